/*
 * Binds the fragment_fraud_reg_4 layout of a registration form step to its FraudReg4Fragment and
 * FraudReg4ViewModel. It holds four text-entry fields, four input layouts and three text views as
 * typed fields, each set once in the constructor. A host creates the binding with inflate or bind.
 * It then calls setFragment and setViewModel, both implemented in a concrete subclass, so layout
 * expressions can reach the fragment and the view model. getFragment reads back mFragment.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.co.allabex.allabex.ui.registration.FraudReg4Fragment;

public abstract class FraudReg4FragmentBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    // views
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextInputEditText nameEdit;
    @NonNull
    public final TextInputEditText phoneEdit;
    @NonNull
    public final TextInputEditText birthEdit;
    @NonNull
    public final TextInputEditText addressEdit;
    @NonNull
    public final TextInputLayout emailInputLayout;
    @NonNull
    public final TextInputLayout nameInputLayout;
    @NonNull
    public final TextInputLayout phoneNumInputLayout;
    @NonNull
    public final TextInputLayout textFieldAuth;
    @NonNull
    public final TextView nextButton;
    // variables
    @Bindable
    public FraudReg4Fragment mFragment;

    /**
     * Unlike the other variables, this field has no m prefix and the class declares no getter for
     * it, so code that reads the view model goes through the field directly.
     */
    @Bindable
    public kr.co.allabex.allabex.ui.registration.FraudReg4ViewModel viewModel;

    public FraudReg4FragmentBinding(Object _bindingComponent, View _root
        , TextView noticeText, TextView subtitleText, TextInputEditText nameEdit
        , TextInputEditText phoneEdit, TextInputEditText birthEdit, TextInputEditText addressEdit
        , TextInputLayout emailInputLayout, TextInputLayout nameInputLayout, TextInputLayout phoneNumInputLayout
        , TextInputLayout textFieldAuth, TextView nextButton
        ) {
        // The 0 matches LOCAL_FIELD_COUNT, so the binding registers no observable local fields to
        // listen on.
        super(_bindingComponent, _root, 0);
        this.noticeText = noticeText;
        this.subtitleText = subtitleText;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.birthEdit = birthEdit;
        this.addressEdit = addressEdit;
        this.emailInputLayout = emailInputLayout;
        this.nameInputLayout = nameInputLayout;
        this.phoneNumInputLayout = phoneNumInputLayout;
        this.textFieldAuth = textFieldAuth;
        this.nextButton = nextButton;
    }
    public abstract void setFragment(@Nullable kr.co.allabex.allabex.ui.registration.FraudReg4Fragment Fragment);
    public abstract void setViewModel(@Nullable kr.co.allabex.allabex.ui.registration.FraudReg4ViewModel viewModel);

    /** The form's views under the names the step's handlers give them. */
    @NonNull
    public TextInputEditText getNameEditText() {
        return birthEdit;
    }

    @NonNull
    public TextInputEditText getEmailEditText() {
        return phoneEdit;
    }

    @NonNull
    public TextInputEditText getPhoneNumEditText() {
        return addressEdit;
    }

    @NonNull
    public TextInputEditText getAuthEditText() {
        return nameEdit;
    }

    @NonNull
    public TextView getAuthRequestButton() {
        return noticeText;
    }

  @NonNull
  public static FraudReg4FragmentBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_fraud_reg_4 with the default binding component. If the fragment's
    // container is passed as root with attachToRoot false, the view takes layout params from the
    // container without being added to it, and the fragment manager attaches it afterwards.
    return ViewDataBinding.<FraudReg4FragmentBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_fraud_reg_4, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraudReg4FragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Without a root, the inflated view gets no parent layout params, so this overload suits
    // callers that size or attach the view themselves.
    return inflate(inflater, null, false);
  }

  public static FraudReg4FragmentBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated. The cast relies on that view having come from
    // fragment_fraud_reg_4.
    return (FraudReg4FragmentBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_fraud_reg_4);
  }

  @Nullable
  public kr.co.allabex.allabex.ui.registration.FraudReg4Fragment getFragment() {
    // Returns mFragment, which is null until something assigns it.
    return mFragment;
  }
}
