package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Holds only the toolbar. With no variables and 0 observable fields, it has nothing to rebind.
 */
public abstract class ToolbarBinding5 extends ViewDataBinding {

  public static final int NONE;

  // fields
  @NonNull
  public final Toolbar toolbar;

  static {
    NONE = 0;
  }

  public ToolbarBinding5(Object _bindingComponent, View _root,
      Toolbar toolbar) {
    super(_bindingComponent, _root, 0);

    this.toolbar = toolbar;
  }
}
