/*
 * Declares the abstract data-binding class for the item_article_tracking layout, with fields for
 * its views and two bindable variables, an ArticleItem and an Integer position. Instances come
 * from inflate or bind, which both go through DataBindingUtil's default component, and the
 * concrete class implements the abstract setters. The getters return the stored mItem and
 * mPosition fields.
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

public abstract class ResultInfoBinding extends ViewDataBinding {
  public static final int INIT_MARKER;

  @NonNull
  public final ValueTextBinding includedHeader;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @Bindable
  public ArticleItem mItem;

  static {
    INIT_MARKER = 0;
  }

  public ResultInfoBinding(Object _bindingComponent, View _root,
      ValueTextBinding includedHeader, LinearLayout container, TextView label, View topDivider,
      View bottomDivider) {
    // The 1 is the local field count handed to ViewDataBinding, the number of observable slots it
    // reserves for this binding.
    super(_bindingComponent, _root, 1);
    this.includedHeader = includedHeader;
    this.container = container;
    this.label = label;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  public abstract void setItem(@Nullable ArticleItem item);

  public abstract void setPosition(@Nullable Integer position);

  @NonNull
  public static ResultInfoBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ResultInfoBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_article_tracking, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResultInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Passes a null root and false, so the view is inflated without a parent and is not attached.
    return inflate(inflater, null, false);
  }

  public static ResultInfoBinding bind(@NonNull View view) {
    return (ResultInfoBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_article_tracking);
  }

  @Nullable
  public ArticleItem getItem() {
    return mItem;
  }

  @Bindable
  protected Integer mPosition;

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
