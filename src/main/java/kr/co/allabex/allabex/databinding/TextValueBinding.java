/*
 * Provides the base binding for the item_article_notice row, holding a title TextView and two
 * bindable variables, an ArticleItem and an Integer count, whose setters subclasses supply.
 * getItem and getCount return mItem and mCount. Both fields are protected, so only subclasses and
 * classes in this package can write them directly. The inflate and bind methods resolve the layout
 * through DataBindingUtil's default component.
 */
package kr.co.allabex.allabex.databinding;

import androidx.databinding.Bindable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.api.model.ArticleItem;

public abstract class TextValueBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final TextView titleText;

  public TextValueBinding(Object _bindingComponent, View _root,
      TextView titleText) {
    // 0 observable fields are registered.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
  }

  public abstract void setItem(@Nullable ArticleItem item);

  public abstract void setCount(@Nullable Integer count);

  @NonNull
  public static TextValueBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TextValueBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_article_notice, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextValueBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TextValueBinding bind(@NonNull View view) {
    return (TextValueBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_article_notice);
  }

  @Bindable
  protected ArticleItem mItem;

  @Nullable
  public ArticleItem getItem() {
    return mItem;
  }

  @Bindable
  protected Integer mCount;

  @Nullable
  public Integer getCount() {
    return mCount;
  }
}
