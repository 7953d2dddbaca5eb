/*
 * Holds the login screen's title, container, id input and password input, with the activity and
 * view model as bound variables. It is built by inflating activity_login or by binding an existing
 * view, both with the default binding component. The two setters are abstract and are filled in by
 * a subclass.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.login.LoginActivity;
import kr.co.allabex.allabex.ui.login.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  public static final int NONE;

  @Bindable
  public LoginActivity mActivity;

  @Bindable
  public LoginViewModel mViewModel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText editId;

  @NonNull
  public final EditText passwordText;

  static {
    NONE = 0;
  }

  public ActivityLoginBinding(Object _bindingComponent, View _root, TextView titleText,
      LinearLayout container, EditText editId, EditText passwordText) {
    // The 2 reserves two local observable field slots in the base class, unlike the other bindings
    // here, which pass 0.
    super(_bindingComponent, _root, 2);
    this.titleText = titleText;
    this.container = container;
    this.editId = editId;
    this.passwordText = passwordText;
  }

  public abstract void setActivity(@Nullable LoginActivity activity);

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_login, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and attachToRoot false.
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return (ActivityLoginBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_login);
  }

  @Nullable
  public LoginActivity getActivity() {
    return mActivity;
  }

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }
}
