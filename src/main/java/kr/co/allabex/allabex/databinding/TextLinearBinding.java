package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for a title view and a linear container. It has no bindable variables and no observed
 * fields, so it only holds the two view references.
 */
public abstract class TextLinearBinding extends androidx.databinding.ViewDataBinding {
  public static final int ZERO;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout container;

  static {
    ZERO = 0;
  }

  public TextLinearBinding(Object _bindingComponent, View _root,
      TextView titleView, LinearLayout container) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.container = container;
  }
}
