package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a single TextView with no observed fields. Text reaches the view only through
 * setText.
 */
public abstract class StringValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  public String text;

  public StringValueBinding(Object _bindingComponent, View _root, TextView textView) {
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }

  public abstract void setText(@Nullable String text);
}
