package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import kr.co.allabex.allabex.ui.login.FindPwKakaoActivity;

/**
 * Holds the email and password inputs and the toolbar. The activity variable and refresh belong to
 * a subclass.
 */
public abstract class FindPwKakaoBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final Toolbar toolbar;

  public FindPwKakaoBinding(Object _bindingComponent, View _root,
      TextInputEditText emailInput, TextInputEditText passwordInput, Toolbar toolbar) {
    // 0 means no observable fields are tracked by this binding.
    super(_bindingComponent, _root, 0);
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(@Nullable FindPwKakaoActivity activity);

  @Bindable
  public FindPwKakaoActivity mActivity;

  public abstract void refresh();
}
