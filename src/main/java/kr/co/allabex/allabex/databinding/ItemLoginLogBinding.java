/*
 * Declares the base for the login log row. It keeps the text view and exposes the view model and
 * position as bindable fields, read through getters. The subclass created by inflate or bind
 * implements the two setters that fill those fields, while this class only stores views and
 * returns the fields.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.my.webLogin.LoginLogViewModel;

/**
 * Base for the login log row binding. Subclasses store viewModel and position and schedule a
 * rebind.
 */
public abstract class ItemLoginLogBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  /**
   * Public and bindable, so it can be read directly as well as through getViewModel, and both give
   * the same reference.
   */
  @Bindable
  public LoginLogViewModel mViewModel;

  @Bindable
  public Integer mPosition;

  @NonNull
  public final TextView txtView;

  public ItemLoginLogBinding(Object _bindingComponent, View _root, TextView txtView) {
    // 0 is the count of observable local fields, so this binding reacts to no field changes.
    super(_bindingComponent, _root, 0);
    this.txtView = txtView;
  }

  /**
   * Left abstract so the layout's generated subclass decides how a new value marks the binding for
   * a rebind.
   */
  public abstract void setViewModel(@Nullable LoginLogViewModel viewModel);

  public abstract void setPosition(@Nullable Integer position);

  @NonNull
  public static ItemLoginLogBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemLoginLogBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_login_log, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLoginLogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false.
    return inflate(inflater, null, false);
  }

  public static ItemLoginLogBinding bind(@NonNull View view) {
    return (ItemLoginLogBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_login_log);
  }

  @Nullable
  public LoginLogViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
