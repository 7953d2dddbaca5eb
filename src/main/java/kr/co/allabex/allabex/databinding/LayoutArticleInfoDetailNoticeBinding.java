/*
 * Abstract data binding for the notice layout: a single label view plus a bindable text value,
 * which a generated subclass applies through setText. The static inflate and bind methods go
 * through ViewDataBinding with the default binding component and cast the result to this type.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding around a single label, with its text supplied through setText. Null is accepted.
 */
public abstract class LayoutArticleInfoDetailNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @Bindable
  public String mText;

  public LayoutArticleInfoDetailNoticeBinding(Object _bindingComponent, View _root, TextView label) {
    // 0 means no locally observed field slots.
    super(_bindingComponent, _root, 0);
    this.label = label;
  }

  public abstract void setText(@Nullable String text);

  @NonNull
  public static LayoutArticleInfoDetailNoticeBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutArticleInfoDetailNoticeBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.layout_article_info_detail_notice, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutArticleInfoDetailNoticeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With no parent, the view is inflated detached, so the caller must add the binding's root to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  public static LayoutArticleInfoDetailNoticeBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from layout_article_info_detail_notice instead of
    // inflating a new one.
    return (LayoutArticleInfoDetailNoticeBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.layout_article_info_detail_notice);
  }

  @Nullable
  public String getText() {
    return mText;
  }
}
