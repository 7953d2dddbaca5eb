/*
 * Binding for the layout_article_info_list_time_only layout, with one TextView and a single text
 * variable. A concrete subclass implements setText, while this class supplies the getter and the
 * inflate and bind helpers.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ValueTextBinding extends ViewDataBinding {
  @Bindable
  public String mText;

  @NonNull
  public final TextView textView;

  public ValueTextBinding(Object _bindingComponent, View _root, TextView textView) {
    // No observed local fields, so no field change triggers rebinding.
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }

  public abstract void setText(@Nullable String text);

  @NonNull
  public static ValueTextBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ValueTextBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.layout_article_info_list_time_only, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ValueTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller attaches the root.
    return inflate(inflater, null, false);
  }

  public static ValueTextBinding bind(@NonNull View view) {
    // Expects a view inflated from this same layout, since the result is cast to this type.
    return (ValueTextBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.layout_article_info_list_time_only);
  }

  @Nullable
  public String getText() {
    return mText;
  }
}
