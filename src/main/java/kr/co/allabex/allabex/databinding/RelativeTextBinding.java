package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the container and title views. The 0 passed up means no observable fields are tracked.
 */
public abstract class RelativeTextBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  public RelativeTextBinding(Object _bindingComponent, View _root,
      RelativeLayout container, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.titleText = titleText;
  }
}
