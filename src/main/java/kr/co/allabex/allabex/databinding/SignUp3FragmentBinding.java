package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.co.allabex.allabex.ui.login.SignUp3Fragment;
import kr.co.allabex.allabex.ui.login.SignUpViewModel;

/**
 * Base binding for the third sign-up step. Generated subclasses supply both setters. Every view
 * field is final and assigned once in the constructor.
 */
public abstract class SignUp3FragmentBinding extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextInputEditText nameEdit;

    @NonNull
    public final TextInputEditText phoneEdit;

    @NonNull
    public final TextInputEditText emailEdit;

    @NonNull
    public final TextInputEditText passwordEdit;

    @NonNull
    public final TextInputEditText confirmEdit;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final StageAddBinding stageAdd;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    @Bindable
    public SignUpViewModel mViewModel;

    @Bindable
    public SignUp3Fragment mFragment;

    public SignUp3FragmentBinding(Object _bindingComponent, View _root,
        TextInputLayout inputLayout, TextView titleText, TextView subtitleText,
        TextInputEditText nameEdit, TextInputEditText phoneEdit, TextInputEditText emailEdit,
        TextInputEditText passwordEdit, TextInputEditText confirmEdit,
        TextInputLayout passwordLayout, StageAddBinding stageAdd, TextInputLayout nameLayout,
        TextInputLayout phoneLayout, TextInputLayout emailLayout) {
        // Zero observable local fields, so this layout only rebinds when setViewModel or
        // setFragment is called.
        super(_bindingComponent, _root, 0);
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.emailEdit = emailEdit;
        this.passwordEdit = passwordEdit;
        this.confirmEdit = confirmEdit;
        this.passwordLayout = passwordLayout;
        this.stageAdd = stageAdd;
        this.nameLayout = nameLayout;
        this.phoneLayout = phoneLayout;
        this.emailLayout = emailLayout;
    }

    /**
     * Subclasses store the model and schedule a rebind. Null is allowed.
     */
    public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

    public abstract void setFragment(@Nullable SignUp3Fragment fragment);

  @NonNull
  public static SignUp3FragmentBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SignUp3FragmentBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_sign_up3, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignUp3FragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SignUp3FragmentBinding bind(@NonNull View view) {
    return (SignUp3FragmentBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_sign_up3);
  }
}
