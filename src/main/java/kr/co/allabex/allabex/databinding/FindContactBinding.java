/*
 * Declares the binding contract for the contact-finding screen. It holds the eight views of
 * activity_find_contact plus a bindable view model and activity, while concrete subclasses supply
 * the setters. Instances come from inflate or bind, and both go through the runtime's default
 * component with that same layout.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.co.allabex.allabex.ui.login.FindContactActivity;

public abstract class FindContactBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  public kr.co.allabex.allabex.ui.login.FindContactViewModel mViewModel;

  /**
   * A subclass stores the value in mViewModel, which getViewModel returns as is.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable kr.co.allabex.allabex.ui.login.FindContactViewModel viewModel);

  @androidx.annotation.Nullable
  public kr.co.allabex.allabex.ui.login.FindContactViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public FindContactActivity activity;

  public FindContactBinding(Object _bindingComponent, View _root, TextInputLayout inputLayout,
      TextView titleText, TextView subtitleText, TextInputEditText nameInput,
      TextInputEditText phoneInput, TextView helpText, TextView submitText, Toolbar toolbar) {
    // The final 0 tells the runtime that this binding tracks no observable fields locally.
    super(_bindingComponent, _root, 0);
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.helpText = helpText;
    this.submitText = submitText;
    this.toolbar = toolbar;
  }

  public static final int DEFAULT_STATE = 0;

  public abstract void setActivity(@Nullable FindContactActivity activity);

  public abstract void setViewModel();

  @NonNull
  public static FindContactBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The runtime inflates activity_find_contact and returns the binding registered for it. With
    // attachToRoot false, the view is not added to root.
    return ViewDataBinding.<FindContactBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_find_contact, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FindContactBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the root view itself.
    return inflate(inflater, null, false);
  }

  public static FindContactBinding bind(@NonNull View view) {
    // The view must come from activity_find_contact. The cast assumes the runtime returns this
    // type for that layout.
    return (FindContactBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_find_contact);
  }
}
