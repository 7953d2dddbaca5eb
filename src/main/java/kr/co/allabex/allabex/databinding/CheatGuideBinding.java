package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.help.guide.CheatGuideActivity;

/**
 * Base binding for the cheat guide screen: its toolbar, plus the owning activity as a bindable
 * variable.
 */
public abstract class CheatGuideBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Bindable
  public CheatGuideActivity mActivity;

  @NonNull
  public final Toolbar toolbar;

  static {
    DEFAULT_VALUE = 0;
  }

  public CheatGuideBinding(Object _bindingComponent, View _root, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
  }

  /**
   * Abstract here, so each concrete binding decides how the activity is applied.
   */
  public abstract void setActivity(@Nullable CheatGuideActivity activity);
}
