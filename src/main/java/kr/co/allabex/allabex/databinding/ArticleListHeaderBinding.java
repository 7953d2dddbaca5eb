/*
 * Typed view handles and bindable state for the item_community_news layout, with a concrete
 * subclass expected to supply the three setters. Callers get an instance through inflate or bind,
 * which both go through the library's default binding component and cast the result to this type.
 * The included value-text binding, the icon and the title are fixed at construction.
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
import kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel;

public abstract class ArticleListHeaderBinding extends ViewDataBinding {
  public static final int rootIndex = 0;
  @NonNull
  public final ValueTextBinding includedLayout;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView titleText;
  @Bindable
  public ArticleListViewModel viewModel;
  @Bindable
  public ArticleItem item;

  public ArticleListHeaderBinding(Object bindingComponent, View root,
                                  ValueTextBinding includedLayout, ImageView iconView,
                                  TextView titleText) {
    // The third argument is the number of observable local fields the binding tracks; this class
    // declares one.
    super(bindingComponent, root, 1);
    this.includedLayout = includedLayout;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable ArticleListViewModel viewModel);

  public abstract void setItem(@Nullable ArticleItem item);

  public abstract void setPosition(@Nullable Integer position);

  @NonNull
  public static ArticleListHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ArticleListHeaderBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_community_news, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArticleListHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached root, so the caller must add it to
    // a parent itself.
    return inflate(inflater, null, false);
  }

  public static ArticleListHeaderBinding bind(@NonNull View view) {
    return (ArticleListHeaderBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_community_news);
  }

  @Bindable
  protected Integer mPosition;

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
