/*
 * Declares the binding for activity_phone_change. It holds the message text, two text inputs with
 * their TextInputLayouts, the toolbar, and three alias fields that reuse those same view objects.
 * It also carries bindable PhoneChangeActivity and PhoneChangeViewModel variables. The concrete
 * subclass implements the setters and refresh, and the getters only read the bindable fields.
 * inflate and bind defer to the data-binding library for that layout.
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

import kr.co.allabex.allabex.ui.my.profile.PhoneChangeActivity;

public abstract class PhoneChangeActivityBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Bindable
  public PhoneChangeActivity mActivity;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final Toolbar toolbar;

  /** The activity's names for the code field's layout and the phone field's layout. */
  @NonNull
  public final TextInputLayout authPhoneEditContainer;

  @NonNull
  public final TextInputLayout authPhoneCodeContainer;

  @NonNull
  public final TextInputEditText authNumberInput;

  @Bindable
  public kr.co.allabex.allabex.ui.my.profile.PhoneChangeViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public PhoneChangeActivityBinding(Object _bindingComponent, View _root,
      TextView messageText, TextInputEditText phoneInput, TextInputEditText codeInput,
      TextInputLayout phoneLayout, TextInputLayout codeLayout, Toolbar toolbar) {
    // Zero observed fields, so this class registers no change listeners of its own.
    super(_bindingComponent, _root, 0);
    this.messageText = messageText;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.phoneLayout = phoneLayout;
    this.codeLayout = codeLayout;
    this.toolbar = toolbar;
    // The aliases are copied from constructor parameters rather than looked up, so they add no
    // views. Each one is the same object as a field set above, and changes through either name
    // reach one view.
    this.authPhoneEditContainer = codeLayout;
    this.authPhoneCodeContainer = phoneLayout;
    this.authNumberInput = phoneInput;
  }

  public abstract void setViewModel(@Nullable kr.co.allabex.allabex.ui.my.profile.PhoneChangeViewModel viewModel);

  @Nullable
  public kr.co.allabex.allabex.ui.my.profile.PhoneChangeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setActivity(@Nullable PhoneChangeActivity activity);

  /**
   * The concrete class decides what refresh rebinds.
   */
  public abstract void refresh();

  @NonNull
  public static PhoneChangeActivityBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<PhoneChangeActivityBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_phone_change, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneChangeActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static PhoneChangeActivityBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from activity_phone_change, since bind looks up the
    // binding registered for that layout.
    return (PhoneChangeActivityBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_phone_change);
  }

  @Nullable
  public PhoneChangeActivity getActivity() {
    return mActivity;
  }
}
