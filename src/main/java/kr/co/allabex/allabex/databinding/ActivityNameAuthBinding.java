/*
 * Abstract data binding for the activity_name_auth layout. It exposes typed fields for its labels,
 * consent check boxes, text inputs and their input layouts, divider views, toolbar and action
 * texts, plus two bindable variables: a NameAuthViewModel and a NameAuthActivity.
 * ActivityNameAuthBindingImpl builds it by passing views picked out of a mapBindings array to the
 * constructor, and implements setActivity and both setViewModel overloads. In that subclass,
 * setActivity marks the binding dirty and requests a rebind. executeBindings then attaches click
 * listeners whose handlers read the activity when a click arrives.
 */
package kr.co.allabex.allabex.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.co.allabex.allabex.ui.my.profile.NameAuthActivity;

/**
 * Name authentication binding. Holds the name, birth and phone inputs with their TextInputLayouts,
 * seven consent check boxes and six divider views; the activity is the only bindable variable.
 */
public abstract class ActivityNameAuthBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Stored as given by the Impl's setViewModel, which requests no rebind. setVariable routes id 20
   * here.
   */
  @androidx.databinding.Bindable
  public kr.co.allabex.allabex.ui.my.profile.NameAuthViewModel mViewModel;

  public abstract void setViewModel(@androidx.annotation.Nullable kr.co.allabex.allabex.ui.my.profile.NameAuthViewModel viewModel);

  @androidx.annotation.Nullable
  public kr.co.allabex.allabex.ui.my.profile.NameAuthViewModel getViewModel() {
    return mViewModel;
  }

  public static final int ZERO;

  /**
   * The Impl's setActivity stores this and requests a rebind. The click handlers read the field
   * when a click arrives, so a replaced activity is used without rewiring the callbacks.
   */
  @Bindable
  public NameAuthActivity mActivity;

  @NonNull
  public final TextInputLayout authNumInputLayout;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView birthLabel;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView carrierLabel;

  @NonNull
  public final TextView agreeLabel;

  @NonNull
  public final TextView termsLabel;

  /**
   * The Impl's complete handler requires checkAll through checkThirdParty to be checked. It also
   * requires checkIdentity when the view model's resendCount is 3, 4 or 5, and otherwise shows a
   * toast.
   */
  @NonNull
  public final MaterialCheckBox checkAll;

  @NonNull
  public final MaterialCheckBox checkTerms;

  @NonNull
  public final MaterialCheckBox checkPrivacy;

  @NonNull
  public final MaterialCheckBox checkMarketing;

  @NonNull
  public final MaterialCheckBox checkThirdParty;

  @NonNull
  public final MaterialCheckBox checkIdentity;

  @NonNull
  public final MaterialCheckBox checkSms;

  /**
   * The Impl fills this from the edit_auth_num slot. The complete handler sends its text as the
   * auth number and flags an error when it is empty.
   */
  @NonNull
  public final TextInputEditText editName;

  @NonNull
  public final TextInputEditText editBirth;

  /**
   * Its text is sent only when it has at least 10 characters. For example, a 9-character entry
   * stops the request and a 10-character one passes.
   */
  @NonNull
  public final TextInputEditText editPhone;

  @NonNull
  public final LinearLayout layoutTerms;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputLayout phoneNumInputLayout;

  /** The helper-text function's name for the phone number layout. */
  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textSubmit;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textNotice;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textCount;

  static {
    // ZERO is always 0, set once in this static block.
    ZERO = 0;
  }

  /**
   * Views must be passed in the same order as the fields are declared. Many share a type, so a
   * swap still compiles but wires the wrong view. Each is stored as given, with no check.
   */
  public ActivityNameAuthBinding(Object _bindingComponent, View _root,
      TextInputLayout authNumInputLayout, TextView nameLabel, TextView birthLabel, TextView genderLabel,
      TextView phoneLabel, TextView carrierLabel, TextView agreeLabel, TextView termsLabel,
      MaterialCheckBox checkAll, MaterialCheckBox checkTerms, MaterialCheckBox checkPrivacy,
      MaterialCheckBox checkMarketing, MaterialCheckBox checkThirdParty,
      MaterialCheckBox checkIdentity, MaterialCheckBox checkSms, TextInputEditText editName,
      TextInputEditText editBirth, TextInputEditText editPhone, LinearLayout layoutTerms,
      View divider1, View divider2, View divider3, View divider4, View divider5, View divider6,
      TextInputLayout nameInputLayout, TextInputLayout phoneNumInputLayout, Toolbar toolbar, TextView textSubmit,
      TextView textCancel, TextView textNotice, TextView textHint, TextView textError,
      TextView textCount) {
    // A local field count of 0 means no object in this layout triggers a rebind on its own.
    super(_bindingComponent, _root, 0);
    // In the Impl these arguments come from binding slots; for example, slot 33 feeds
    // authNumInputLayout and the companion map ties it to R.id.authNumInputLayout.
    this.authNumInputLayout = authNumInputLayout;
    this.nameLabel = nameLabel;
    this.birthLabel = birthLabel;
    this.genderLabel = genderLabel;
    this.phoneLabel = phoneLabel;
    this.carrierLabel = carrierLabel;
    this.agreeLabel = agreeLabel;
    this.termsLabel = termsLabel;
    this.checkAll = checkAll;
    this.checkTerms = checkTerms;
    this.checkPrivacy = checkPrivacy;
    this.checkMarketing = checkMarketing;
    this.checkThirdParty = checkThirdParty;
    this.checkIdentity = checkIdentity;
    this.checkSms = checkSms;
    this.editName = editName;
    this.editBirth = editBirth;
    this.editPhone = editPhone;
    this.layoutTerms = layoutTerms;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.nameInputLayout = nameInputLayout;
    this.phoneNumInputLayout = phoneNumInputLayout;
    // phoneLayout gets this same instance, so both fields name one view and changes made through
    // either show on it.
    this.phoneLayout = phoneNumInputLayout;
    this.toolbar = toolbar;
    this.textSubmit = textSubmit;
    this.textCancel = textCancel;
    this.textNotice = textNotice;
    this.textHint = textHint;
    this.textError = textError;
    this.textCount = textCount;
  }

  /**
   * The Impl ORs in dirty bit 2, notifies property 19 and requests a rebind. executeBindings then
   * attaches the SMS-auth listener to nameLabel, or clears it when the activity is null.
   */
  public abstract void setActivity(@Nullable NameAuthActivity activity);

  /**
   * setViewModel has no body in this class; each subclass supplies it.
   */
  public abstract void setViewModel();

  @NonNull
  public static ActivityNameAuthBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates activity_name_auth with the default component and returns the result as this type.
    return ViewDataBinding.<ActivityNameAuthBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_name_auth, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNameAuthBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches to an already inflated activity_name_auth tree rather than creating views. The cast
   * expects the binding found for that view to be of this type.
   */
  public static ActivityNameAuthBinding bind(@NonNull View view) {
    return (ActivityNameAuthBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_name_auth);
  }

  @Nullable
  public NameAuthActivity getActivity() {
    return mActivity;
  }
}
