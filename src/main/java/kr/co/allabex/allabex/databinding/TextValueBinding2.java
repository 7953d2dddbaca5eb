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
public abstract class TextValueBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @Bindable
  public String mText;

  public TextValueBinding2(Object _bindingComponent, View _root, TextView label) {
    // 0 means no locally observed field slots.
    super(_bindingComponent, _root, 0);
    this.label = label;
  }

  public abstract void setText(@Nullable String text);
}
