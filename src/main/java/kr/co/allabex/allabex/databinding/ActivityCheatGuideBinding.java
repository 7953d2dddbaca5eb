/*
 * Declares the base data binding for the cheat guide screen: the toolbar and a bindable activity
 * variable, with setActivity left to the concrete binding. Both inflate overloads and bind go
 * through ViewDataBinding helpers with the default component and the activity_cheat_guide layout.
 */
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
public abstract class ActivityCheatGuideBinding extends ViewDataBinding {
  /**
   * Assigned in the static block, so it is not a compile-time constant and is read at run time
   * instead of being inlined into other classes.
   */
  public static final int DEFAULT_VALUE;

  @Bindable
  public CheatGuideActivity mActivity;

  @NonNull
  public final Toolbar toolbar;

  static {
    DEFAULT_VALUE = 0;
  }

  public ActivityCheatGuideBinding(Object _bindingComponent, View _root, Toolbar toolbar) {
    // 0 is the number of observable local fields this binding registers.
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
  }

  /**
   * Abstract here, so each concrete binding decides how the activity is applied.
   */
  public abstract void setActivity(@Nullable CheatGuideActivity activity);

  @NonNull
  public static ActivityCheatGuideBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityCheatGuideBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_cheat_guide, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCheatGuideBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCheatGuideBinding bind(@NonNull View view) {
    return (ActivityCheatGuideBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_cheat_guide);
  }

  @Nullable
  public CheatGuideActivity getActivity() {
    // Whatever was last stored in mActivity; null before anything is.
    return mActivity;
  }
}
