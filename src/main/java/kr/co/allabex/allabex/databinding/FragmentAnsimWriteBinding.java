/*
 * Base binding for the ansim write screen. It holds the nine views of fragment_ansim_write, the
 * fragment and the view model, with abstract setters left to a subclass. bankName and
 * accountNumber are extra names, not extra views: the constructor points bankName at the same
 * TextView as submitText and accountNumber at the same TextInputEditText as inputField. A change
 * made through either name therefore shows under both. inflate and bind use the default binding
 * component, and the one-argument inflate returns a detached view.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import kr.co.allabex.allabex.ui.my.ansim.AnsimListViewModel;
import kr.co.allabex.allabex.ui.my.ansim.AnsimWriteFragment;

public abstract class FragmentAnsimWriteBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel; getViewModel returns this same field.
   */
  @androidx.databinding.Bindable
  public kr.co.allabex.allabex.ui.my.ansim.AnsimListViewModel mViewModel;

  @androidx.annotation.Nullable
  public kr.co.allabex.allabex.ui.my.ansim.AnsimListViewModel getViewModel() {
    return mViewModel;
  }

  public static final int INIT_MARKER;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView submitText;

  /**
   * Written by the subclass's setFragment and returned by getFragment; null until a fragment is
   * set.
   */
  @Bindable
  public AnsimWriteFragment mFragment;

  /** The fragment's names for the bank name text and the account number field. */
  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextInputEditText accountNumber;

  static {
    INIT_MARKER = 0;
  }

  /**
   * Arguments must follow the layout's order from titleText to submitText; six of them are
   * TextViews, so swapping two of those still compiles.
   */
  public FragmentAnsimWriteBinding(Object _bindingComponent, View _root,
      TextView titleText, TextView descriptionText, MaterialCheckBox checkBox,
      TextInputEditText inputField, TextView helperText, TextView counterText, View divider,
      TextView errorText, TextView submitText) {
    // 0 observed field slots, so changes to the checkbox or the input never reach this binding's
    // onFieldChange.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.checkBox = checkBox;
    this.inputField = inputField;
    this.helperText = helperText;
    this.counterText = counterText;
    this.divider = divider;
    this.errorText = errorText;
    this.submitText = submitText;
    this.bankName = submitText;
    this.accountNumber = inputField;
  }

  public abstract void setFragment(@Nullable AnsimWriteFragment fragment);

  public abstract void setViewModel(@Nullable AnsimListViewModel viewModel);

  @NonNull
  public static FragmentAnsimWriteBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentAnsimWriteBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_ansim_write, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAnsimWriteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAnsimWriteBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_ansim_write; the result is cast to this base type.
    return (FragmentAnsimWriteBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_ansim_write);
  }

  @Nullable
  public AnsimWriteFragment getFragment() {
    return mFragment;
  }
}
