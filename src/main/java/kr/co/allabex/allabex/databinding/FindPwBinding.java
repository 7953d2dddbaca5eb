/*
 * Declares the binding contract for the activity_find_pw layout. It exposes the input field and
 * toolbar and holds the view model and activity variables with getters. Their setters and refresh
 * are left to a concrete subclass. The static inflate and bind helpers tie it to that layout
 * through the default binding component.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import kr.co.allabex.allabex.ui.login.FindPwActivity;

public abstract class FindPwBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  public kr.co.allabex.allabex.ui.login.FindPwViewModel mViewModel;

  public abstract void setViewModel(@androidx.annotation.Nullable kr.co.allabex.allabex.ui.login.FindPwViewModel viewModel);

  @androidx.annotation.Nullable
  public kr.co.allabex.allabex.ui.login.FindPwViewModel getViewModel() {
    return mViewModel;
  }

  public static final int DEFAULT_VALUE;

  @Bindable
  public FindPwActivity mActivity;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final Toolbar toolbar;

  static {
    DEFAULT_VALUE = 0;
  }

  public FindPwBinding(Object _bindingComponent, View _root, TextInputEditText inputField,
      Toolbar toolbar) {
    // The trailing 0 declares no observed local fields, so no field-change listeners are
    // registered.
    super(_bindingComponent, _root, 0);
    this.inputField = inputField;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(@Nullable FindPwActivity activity);

  public abstract void refresh();

  @NonNull
  public static FindPwBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FindPwBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_find_pw, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FindPwBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, null, false);
  }

  public static FindPwBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated; the cast expects that view to come from
    // activity_find_pw.
    return (FindPwBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_find_pw);
  }

  @Nullable
  public FindPwActivity getActivity() {
    return mActivity;
  }
}
