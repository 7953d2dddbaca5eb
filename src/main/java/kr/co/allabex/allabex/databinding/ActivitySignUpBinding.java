/*
 * Abstract binding for the sign-up layout that exposes only its toolbar. Each inflate overload and
 * bind resolve the activity_sign_up layout through the library's default binding component, so
 * callers pass no component of their own.
 */
package kr.co.allabex.allabex.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding that holds just a toolbar; the 0 given to super means it tracks no observable fields.
 */
public abstract class ActivitySignUpBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final Toolbar toolbar;

  static {
    DEFAULT_VALUE = 0;
  }

  public ActivitySignUpBinding(Object _bindingComponent, View _root, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_sign_up, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null parent with attachToRoot false gives a root view that is not yet attached, so the
    // caller adds it to a window or container.
    return inflate(inflater, null, false);
  }

  public static ActivitySignUpBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_sign_up instead of inflating a new one.
    return (ActivitySignUpBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_sign_up);
  }
}
