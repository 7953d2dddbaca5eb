/*
 * Declares the views and bindable state of an article row and creates the binding from the
 * item_community_thank_you_history layout. The inflate and bind factories both go through
 * ViewDataBinding with the default binding component and return this abstract type. The subclass
 * supplies the setters and decides which values reach the views and the header binding.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.api.model.ArticleItem;
import kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel;
import kr.co.allabex.allabex.ui.community.main.CustomImageView;

/**
 * Abstract base for an article row. headerLayout is a nested binding, so its views are reached
 * through it.
 */
public abstract class ItemCommunityThankYouHistoryBinding extends ViewDataBinding {

	@NonNull
	public final StringValueBinding headerLayout;
	@NonNull
	public final CustomImageView thumbnailImage;
	@NonNull
	public final LinearLayout contentLayout;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView countText;


	@Bindable
	public ArticleItem item;
	@Bindable
	public ArticleListViewModel viewModel;

	public ItemCommunityThankYouHistoryBinding(Object bindingComponent, View root,
								   StringValueBinding headerLayout,
								   CustomImageView thumbnailImage,
								   LinearLayout contentLayout,
								   TextView titleText,
								   TextView countText) {
		// Reserves one local observable field slot, where the sibling bindings here reserve none.
		super(bindingComponent, root, 1);
		this.headerLayout = headerLayout;
		this.thumbnailImage = thumbnailImage;
		this.contentLayout = contentLayout;
		this.titleText = titleText;
		this.countText = countText;
	}

	public static final int layoutVersion = 0;

	/**
	 * The subclass shown ignores this value, so mPosition is never assigned there and getPosition
	 * returns null.
	 */
	public abstract void setPosition(@Nullable Integer v);

	public abstract void setViewModel(@Nullable ArticleListViewModel v);

	public abstract void setItem(@Nullable ArticleItem v);
	

  @NonNull
  public static ItemCommunityThankYouHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so a parent given with false is used only for
    // sizing and the view is not added to it.
    return ViewDataBinding.<ItemCommunityThankYouHistoryBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_community_thank_you_history, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommunityThankYouHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container until one adds
    // it.
    return inflate(inflater, null, false);
  }

  public static ItemCommunityThankYouHistoryBinding bind(@NonNull View view) {
    // The cast holds only if the view is the root of this layout, since the lookup is by that
    // layout id.
    return (ItemCommunityThankYouHistoryBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_community_thank_you_history);
  }

  @Bindable
  protected Integer mPosition;

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
