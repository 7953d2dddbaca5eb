/*
 * Declares the abstract data-binding class for the item_community_utube layout. It holds the
 * layout's views, including two nested bindings, and three bindable variables: item, view model
 * and position. A subclass supplies the setters and binds the variables into the views. Callers
 * get an instance from an inflate method or from bind on an existing view, then pass in the
 * variables through the setters.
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

public abstract class ArticleListFooterBinding extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    @Bindable
    public ArticleItem mItem;

    @Bindable
    public ArticleListViewModel mViewModel;

    @NonNull
    public final TwoLineTextBinding includedBinding;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final YoutubeThumbnailBinding thumbnail;

    public ArticleListFooterBinding(Object _bindingComponent, View _root,
        TwoLineTextBinding includedBinding, LinearLayout contentLayout, TextView countText,
        TextView footerText, YoutubeThumbnailBinding thumbnail) {
        // The last argument tells ViewDataBinding how many observable local fields this binding
        // tracks, here one.
        super(_bindingComponent, _root, 1);
        this.includedBinding = includedBinding;
        this.contentLayout = contentLayout;
        this.countText = countText;
        this.footerText = footerText;
        this.thumbnail = thumbnail;
    }

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setItem(@Nullable ArticleItem item);

    public abstract void setViewModel(@Nullable ArticleListViewModel viewModel);

  @NonNull
  public static ArticleListFooterBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates item_community_utube through the default data-binding component and returns the
    // binding for that layout, typed as this class.
    return ViewDataBinding.<ArticleListFooterBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_community_utube, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArticleListFooterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root view detached, so the caller must add
    // it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static ArticleListFooterBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_community_utube instead of inflating a new one; the
    // cast assumes that layout.
    return (ArticleListFooterBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_community_utube);
  }

  @Nullable
  public ArticleItem getItem() {
    return mItem;
  }

  @Nullable
  public ArticleListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Written by a subclass's setPosition, since the setter is abstract here, and read back through
   * getPosition.
   */
  @Bindable
  protected Integer mPosition;

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
