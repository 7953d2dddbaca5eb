/*
 * Abstract binding for the photo article row, item_article_photo: thumbnail, title, subtitle and
 * value views, plus a bindable ArticleItem and a position. The concrete subclass implements
 * setItem and setPosition and is obtained through the static inflate or bind methods.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.api.model.ArticleItem;

public abstract class ItemInfoBinding extends ViewDataBinding  {

	@NonNull
	public final ImageView thumbnailImage;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView valueText;

	@Bindable
	public ArticleItem item;

	/**
	 * Takes the root first and the binding component last, then hands both to ViewDataBinding in
	 * its own order, with 0 observed fields.
	 */
	public ItemInfoBinding(View v, ImageView thumb, TextView title, TextView subtitle, TextView value, Object bindingComponent) {
		super(bindingComponent, v, 0);
		this.thumbnailImage = thumb;
		this.titleText = title;
		this.subtitleText = subtitle;
		this.valueText = value;
	}

	public static final int layoutVersion = 0;

	public abstract void setPosition(@Nullable Integer v);

	public abstract void setItem(@Nullable ArticleItem v);

  @NonNull
  public static ItemInfoBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemInfoBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_article_photo, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With a null parent, the row is not attached, so a list adapter can add it itself.
    return inflate(inflater, null, false);
  }

  public static ItemInfoBinding bind(@NonNull View view) {
    return (ItemInfoBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_article_photo);
  }

  /**
   * Readable only through getPosition; writing it is left to the subclass's setPosition.
   */
  @Bindable
  protected Integer mPosition;

  @Nullable
  public Integer getPosition() {
    // Null when no position has been stored.
    return mPosition;
  }
}
