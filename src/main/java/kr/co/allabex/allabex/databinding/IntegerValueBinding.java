/*
 * Provides the base binding for the layout_loading_list layout, carrying only an Integer count
 * variable and no view fields. setCount is left to subclasses, and getCount returns mCount. The
 * inflate and bind methods resolve the layout through DataBindingUtil's default component.
 */
package kr.co.allabex.allabex.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IntegerValueBinding extends ViewDataBinding {
  @Bindable
  public Integer mCount;

  public IntegerValueBinding(Object _bindingComponent, View _root) {
    // 0 observable fields are registered, and no views are captured.
    super(_bindingComponent, _root, 0);
  }

  public abstract void setCount(@Nullable Integer count);

  @NonNull
  public static IntegerValueBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<IntegerValueBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.layout_loading_list, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IntegerValueBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IntegerValueBinding bind(@NonNull View view) {
    return (IntegerValueBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.layout_loading_list);
  }

  @Nullable
  public Integer getCount() {
    return mCount;
  }
}
