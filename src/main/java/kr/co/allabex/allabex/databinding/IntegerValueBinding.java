package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Declares no view fields. The layout is driven only by the bindable count, which may be null.
 */
public abstract class IntegerValueBinding extends ViewDataBinding {
  @Bindable
  public Integer mCount;

  public IntegerValueBinding(Object _bindingComponent, View _root) {
    // Zero locally observed fields, so only setCount leads to a rebind.
    super(_bindingComponent, _root, 0);
  }

  public abstract void setCount(@Nullable Integer count);
}
