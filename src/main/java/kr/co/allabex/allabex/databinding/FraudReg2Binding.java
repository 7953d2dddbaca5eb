/*
 * Binds the fragment_fraud_reg_2 step: input layouts and edit texts for several fields, three
 * checkboxes, a three-button radio group, labels, rows, dividers and six hint texts, plus the
 * FraudReg2ViewModel and FraudReg2Fragment that the layout reads. The constructor receives every
 * view in a fixed order and stores each one in a final field of the same name. A set of getters
 * hands out some of those same views under other names, so one widget can be reached through two
 * accessors, and a change made through either shows on that one widget. Callers inflate or bind,
 * then call setViewModel and setFragment.
 */
package kr.co.allabex.allabex.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.co.allabex.allabex.ui.registration.FraudReg2Fragment;
import kr.co.allabex.allabex.ui.registration.FraudReg2ViewModel;

public abstract class FraudReg2Binding extends androidx.databinding.ViewDataBinding {
  /**
   * Assigned in the static block, so it is not a compile-time constant and callers read it at run
   * time.
   */
  public static final int ZERO;

  @Bindable
  public FraudReg2ViewModel mViewModel;

  @Bindable
  public FraudReg2Fragment mFragment;

  @NonNull
  public final TextInputLayout accountNameInputLayout;

  @NonNull
  public final TextInputLayout accountNumInputLayout;

  @NonNull
  public final TextInputLayout amountMoneyInputLayout;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final MaterialCheckBox checkFirst;

  @NonNull
  public final MaterialCheckBox checkSecond;

  @NonNull
  public final MaterialCheckBox checkThird;

  @NonNull
  public final TextInputLayout cryptoAmountInputLayout;

  @NonNull
  public final TextInputLayout cryptoWalletInputLayout;

  @NonNull
  public final TextInputLayout layoutExtra;

  @NonNull
  public final TextInputEditText editName;

  @NonNull
  public final TextInputEditText editPhone;

  @NonNull
  public final TextInputEditText editBirth;

  @NonNull
  public final TextInputEditText editAddress;

  @NonNull
  public final TextInputEditText editDetail;

  @NonNull
  public final TextInputEditText editExtra;

  @NonNull
  public final TextInputEditText editMemo;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final TextView labelBirth;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelDetail;

  @NonNull
  public final TextView labelExtra;

  @NonNull
  public final TextView labelMemo;

  @NonNull
  public final LinearLayout rowName;

  @NonNull
  public final LinearLayout rowPhone;

  @NonNull
  public final LinearLayout rowBirth;

  @NonNull
  public final LinearLayout rowAddress;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextInputLayout phoneNumInputLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final RadioButton radioUnknown;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final TextView textHint1;

  @NonNull
  public final TextView textHint2;

  @NonNull
  public final TextView textHint3;

  @NonNull
  public final TextView textHint4;

  @NonNull
  public final TextView textHint5;

  @NonNull
  public final TextView textHint6;

  static {
    ZERO = 0;
  }

  /**
   * The arguments must arrive in exactly this order. Seven of them are TextInputEditText and many
   * are TextView, so swapping two of the same type still compiles but stores the wrong widget in a
   * field and in every getter that aliases it.
   */
  public FraudReg2Binding(Object _bindingComponent, View _root,
      TextInputLayout accountNameInputLayout, TextInputLayout accountNumInputLayout, TextInputLayout amountMoneyInputLayout,
      TextView textLabel, MaterialCheckBox checkFirst, MaterialCheckBox checkSecond,
      MaterialCheckBox checkThird, TextInputLayout cryptoAmountInputLayout, TextInputLayout cryptoWalletInputLayout,
      TextInputLayout layoutExtra, TextInputEditText editName, TextInputEditText editPhone,
      TextInputEditText editBirth, TextInputEditText editAddress, TextInputEditText editDetail,
      TextInputEditText editExtra, TextInputEditText editMemo, TextView labelName,
      TextView labelPhone, TextView labelBirth, TextView labelAddress, TextView labelDetail,
      TextView labelExtra, TextView labelMemo, LinearLayout rowName, LinearLayout rowPhone,
      LinearLayout rowBirth, LinearLayout rowAddress, View divider1, View divider2, View divider3,
      TextInputLayout phoneNumInputLayout, RadioGroup radioGroup, RadioButton radioMale, RadioButton radioUnknown,
      RadioButton radioFemale, TextView textHint1, TextView textHint2, TextView textHint3,
      TextView textHint4, TextView textHint5, TextView textHint6) {
    // The 0 means this binding registers no observable fields of its own.
    super(_bindingComponent, _root, 0);
    this.accountNameInputLayout = accountNameInputLayout;
    this.accountNumInputLayout = accountNumInputLayout;
    this.amountMoneyInputLayout = amountMoneyInputLayout;
    this.textLabel = textLabel;
    this.checkFirst = checkFirst;
    this.checkSecond = checkSecond;
    this.checkThird = checkThird;
    this.cryptoAmountInputLayout = cryptoAmountInputLayout;
    this.cryptoWalletInputLayout = cryptoWalletInputLayout;
    this.layoutExtra = layoutExtra;
    this.editName = editName;
    this.editPhone = editPhone;
    this.editBirth = editBirth;
    this.editAddress = editAddress;
    this.editDetail = editDetail;
    this.editExtra = editExtra;
    this.editMemo = editMemo;
    this.labelName = labelName;
    this.labelPhone = labelPhone;
    this.labelBirth = labelBirth;
    this.labelAddress = labelAddress;
    this.labelDetail = labelDetail;
    this.labelExtra = labelExtra;
    this.labelMemo = labelMemo;
    this.rowName = rowName;
    this.rowPhone = rowPhone;
    this.rowBirth = rowBirth;
    this.rowAddress = rowAddress;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.phoneNumInputLayout = phoneNumInputLayout;
    this.radioGroup = radioGroup;
    this.radioMale = radioMale;
    this.radioUnknown = radioUnknown;
    this.radioFemale = radioFemale;
    this.textHint1 = textHint1;
    this.textHint2 = textHint2;
    this.textHint3 = textHint3;
    this.textHint4 = textHint4;
    this.textHint5 = textHint5;
    this.textHint6 = textHint6;
  }

  /** The step's views under the names the fragment and its handlers give them. */
  @NonNull
  public TextInputEditText getEditSuspect() {
    // Both getEditSuspect and getAccountNameEditText return editName, so text set through either
    // accessor appears in the same input.
    return editName;
  }

  @NonNull
  public TextInputEditText getAccountNameEditText() {
    return editName;
  }

  @NonNull
  public TextInputEditText getEditAccount() {
    // Returns editPhone, so code using getEditAccount and code using the editPhone field work on
    // the same widget.
    return editPhone;
  }

  @NonNull
  public TextInputEditText getEditAmount() {
    // Returns editBirth; keep the two in step when renaming either the getter or the field.
    return editBirth;
  }

  @NonNull
  public TextInputEditText getEditPhoneNum() {
    // Returns editMemo, the same input reached through the editMemo field.
    return editMemo;
  }

  @NonNull
  public TextInputEditText getEditWalletAddress() {
    // getEditWalletAddress returns editDetail, and getEditCryptoAmount below returns editAddress,
    // so the two crypto inputs are the detail and address widgets.
    return editDetail;
  }

  @NonNull
  public TextInputEditText getEditCryptoAmount() {
    return editAddress;
  }

  /**
   * Hands out editExtra under another name, and getLayoutCryptoTag below does the same for
   * layoutExtra.
   */
  @NonNull
  public TextInputEditText getTextWalletMsg() {
    return editExtra;
  }

  @NonNull
  public TextInputLayout getLayoutCryptoTag() {
    // Returns the TextInputLayout itself rather than its edit text, so callers can set things like
    // errors or hints at the layout level.
    return layoutExtra;
  }

  @NonNull
  public TextView getHelperBankName() {
    // The three helper accessors return the label TextViews labelPhone, labelBirth and
    // labelAddress rather than input fields, so callers get a text view to set text on, not an
    // editable input.
    return labelPhone;
  }

  @NonNull
  public TextView getHelperTransferDate() {
    return labelBirth;
  }

  @NonNull
  public TextView getHelperCoinName() {
    return labelAddress;
  }

  /**
   * Storing the view model into mViewModel is left to the implementing subclass, and getViewModel
   * returns null until then.
   */
  public abstract void setViewModel(@Nullable FraudReg2ViewModel viewModel);

  /**
   * Storing the fragment into mFragment is likewise left to the subclass, and getFragment stays
   * null until it is set.
   */
  public abstract void setFragment(@Nullable FraudReg2Fragment fragment);

  @NonNull
  public static FraudReg2Binding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FraudReg2Binding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_fraud_reg_2, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraudReg2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Uses a null root and no attach, so the fragment's view comes back unparented, ready to be
    // returned from the fragment's view creation.
    return inflate(inflater, null, false);
  }

  public static FraudReg2Binding bind(@NonNull View view) {
    // The cast holds only for a view that is the root of a fragment_fraud_reg_2 layout.
    return (FraudReg2Binding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_fraud_reg_2);
  }

  @Nullable
  public FraudReg2ViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public FraudReg2Fragment getFragment() {
    return mFragment;
  }
}
