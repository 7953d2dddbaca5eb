package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a single TextView. mText holds the bound string, and subclasses implement
 * setText.
 */
public abstract class ValueTextBinding extends ViewDataBinding {
  @Bindable
  public String mText;

  @NonNull
  public final TextView textView;

  public ValueTextBinding(Object _bindingComponent, View _root, TextView textView) {
    // 0 means no observable local fields.
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }

  public abstract void setText(@Nullable String text);
}
