/*
 * Provides the base binding for the fragment_sign_up1 layout, whose content comes from an included
 * StageAddBinding reached through contentBinding. The fragment variable's setter is left to
 * subclasses, and getFragment returns mFragment. The inflate and bind methods resolve the layout
 * through DataBindingUtil's default component.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.login.SignUp1Fragment;

public abstract class SignUp1Binding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final StageAddBinding contentBinding;

  @Bindable
  public SignUp1Fragment mFragment;

  public SignUp1Binding(Object _bindingComponent, View _root,
      StageAddBinding contentBinding) {
    // 0 observable fields are registered.
    super(_bindingComponent, _root, 0);
    this.contentBinding = contentBinding;
  }

  public abstract void setFragment(@Nullable SignUp1Fragment fragment);

  @NonNull
  public static SignUp1Binding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SignUp1Binding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_sign_up1, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignUp1Binding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against a container until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  public static SignUp1Binding bind(@NonNull View view) {
    return (SignUp1Binding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_sign_up1);
  }

  @Nullable
  public SignUp1Fragment getFragment() {
    return mFragment;
  }
}
