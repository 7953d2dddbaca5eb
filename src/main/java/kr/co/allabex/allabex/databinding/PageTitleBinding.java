/*
 * Abstract data-binding holder for a page title, exposing a single title text view and the
 * bindable `item` and `count` variables. Subclasses implement both setters and store into the
 * protected fields that the getters return.
 */
package kr.co.allabex.allabex.databinding;

import androidx.databinding.Bindable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.api.model.ArticleItem;

public abstract class PageTitleBinding extends ViewDataBinding {

    public static final int titleCount = 0;
    @NonNull
    public final TextView titleView;

    public PageTitleBinding(Object bindingComponent, View root, TextView titleView) {
        // `titleCount` is zero, so the base binding tracks no locally observed fields.
        super(bindingComponent, root, titleCount);
        this.titleView = titleView;
    }

    public abstract void setItem(@Nullable ArticleItem item);
    public abstract void setCount(@Nullable Integer count);

  /**
   * Null until a subclass's setItem stores a value, and getItem returns it as is.
   */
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
