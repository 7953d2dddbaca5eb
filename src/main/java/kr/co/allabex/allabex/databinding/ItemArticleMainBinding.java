/*
 * Declares the abstract row binding for item_article_main, implemented by
 * ItemArticleMainBindingImpl, with the included info block, two images, two texts and bindable
 * view model, item and position. Static inflate and bind build it through the default binding
 * component and cast the result to this type. The implementation's setters store the item and view
 * model and request a rebind, while the position is dropped.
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

/**
 * Base binding for an article list row, with thumbnail, icon, title, date and an included two-line
 * text block.
 */
public abstract class ItemArticleMainBinding extends ViewDataBinding {
    /**
     * Initialized at declaration, so it is a compile-time constant that Java inlines into callers.
     */
    public static final int rootIndex = 0;
    @NonNull
    public final TwoLineTextBinding layoutInfo;
    @NonNull
    public final ImageView thumbView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView timeText;
    @Bindable
    public ArticleListViewModel viewModel;
    @Bindable
    public ArticleItem item;

    /**
     * Parameter order is layout info, thumbnail, icon, title, time; ItemArticleMainBindingImpl
     * passes its binding slots 5, 4, 2, 8 and 1 in that order.
     */
    public ItemArticleMainBinding(Object bindingComponent, View root, TwoLineTextBinding layoutInfo,
                                   ImageView thumbView, ImageView iconView, TextView titleText,
                                   TextView timeText) {
        // One observable slot (index 0) is tracked.
        super(bindingComponent, root, 1);
        this.layoutInfo = layoutInfo;
        this.thumbView = thumbView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.timeText = timeText;
    }

    public abstract void setViewModel(@Nullable ArticleListViewModel viewModel);

    public abstract void setItem(@Nullable ArticleItem item);

    public abstract void setPosition(@Nullable Integer position);

  @NonNull
  public static ItemArticleMainBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemArticleMainBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_article_main, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemArticleMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemArticleMainBinding bind(@NonNull View view) {
    return (ItemArticleMainBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_article_main);
  }

  /**
   * setPosition in ItemArticleMainBindingImpl has an empty body, so this stays null and
   * getPosition returns null unless the field is assigned directly.
   */
  @Bindable
  protected Integer mPosition;

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
