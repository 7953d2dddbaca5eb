/*
 * Holds the single ImageView of an article image item, with the ArticleItem and its position as
 * bound variables. It is created from the item_news layout by inflating or by binding. setItem and
 * setPosition are abstract and filled in by a subclass, and the getters read the stored fields.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.api.model.ArticleItem;

public abstract class ItemArticleImageBinding extends ViewDataBinding {
  public static final int NONE;

  @Bindable
  public ArticleItem mItem;

  @NonNull
  public final ImageView imageView;

  static {
    NONE = 0;
  }

  public ItemArticleImageBinding(Object _bindingComponent, View _root, ImageView imageView) {
    // No local observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
  }

  public abstract void setItem(@Nullable ArticleItem item);

  public abstract void setPosition(@Nullable Integer position);

  @NonNull
  public static ItemArticleImageBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemArticleImageBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_news, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemArticleImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemArticleImageBinding bind(@NonNull View view) {
    return (ItemArticleImageBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_news);
  }

  @Nullable
  public ArticleItem getItem() {
    return mItem;
  }

  /**
   * A boxed Integer, so it reads as null until a position has been set.
   */
  @Bindable
  protected Integer mPosition;

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
