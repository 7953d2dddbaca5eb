/*
 * Abstract data binding for the activity_login_main layout that links a login screen's activity
 * and view model to five views: sign-up and hint texts, a back control and two login sections.
 * Generated subclasses fill the view fields through the constructor and implement the variable
 * setters. The static inflate and bind helpers delegate to the data binding runtime with the
 * default component.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.login.LoginSocialActivity;
import kr.co.allabex.allabex.ui.login.LoginSocialViewModel;

/**
 * Abstract binding of activity_login_main: the sign-up, hint and back views and the two login
 * blocks; the activity and its view model are the variables.
 */
public abstract class LoginSocialActivityBinding extends ViewDataBinding {

  /**
   * Stays null until a subclass assigns it; unlike the other data bindings here, it has no getter.
   */
  @Bindable
  public LoginSocialActivity activity;

  @Bindable
  public LoginSocialViewModel viewModel;

  @NonNull
  public final TextView signupText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final LinearLayout kakaoLoginLayout;

  @NonNull
  public final LinearLayout otherLoginLayout;

  /**
   * Protected, so only a subclass can build this binding; each view argument is stored exactly as
   * given.
   */
  protected LoginSocialActivityBinding(Object _bindingComponent, View _root, TextView signupText,
      TextView hintText, LinearLayout backButton, LinearLayout kakaoLoginLayout,
      LinearLayout otherLoginLayout) {
    super(_bindingComponent, _root, 0);
    this.signupText = signupText;
    this.hintText = hintText;
    this.backButton = backButton;
    this.kakaoLoginLayout = kakaoLoginLayout;
    this.otherLoginLayout = otherLoginLayout;
  }

  public abstract void setActivity(@Nullable LoginSocialActivity activity);

  public abstract void setViewModel();

  @NonNull
  public static LoginSocialActivityBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LoginSocialActivityBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_login_main, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginSocialActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which leaves placement to the caller.
    return inflate(inflater, null, false);
  }

  public static LoginSocialActivityBinding bind(@NonNull View view) {
    return (LoginSocialActivityBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_login_main);
  }
}
