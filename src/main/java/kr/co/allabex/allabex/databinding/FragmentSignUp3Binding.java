/*
 * Declares the data-binding base for the third sign-up step. The static inflate and bind methods
 * go through ViewDataBinding with the default component and the fragment_sign_up3 layout, and they
 * return whichever concrete binding data binding creates for it. The constructor takes the views
 * in a fixed order and passes 0 observable fields to the superclass. The view model and the
 * fragment are stored in bindable fields that the getters read back.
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

import kr.co.allabex.allabex.ui.login.SignUp3Fragment;
import kr.co.allabex.allabex.ui.login.SignUpViewModel;

/**
 * Base binding for the third sign-up step. Generated subclasses supply both setters. Every view
 * field is final and assigned once in the constructor.
 */
public abstract class FragmentSignUp3Binding extends ViewDataBinding {

    /**
     * Because it is assigned in a static block and not inline, this is not a compile-time
     * constant, so other classes read its value of 0 at run time instead of copying it in.
     */
    public static final int NONE;

    static {
        NONE = 0;
    }

    @NonNull
    public final TextInputLayout authInputLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextInputEditText editAuth;

    @NonNull
    public final TextInputEditText editEmail;

    @NonNull
    public final TextInputEditText editName;

    @NonNull
    public final TextInputEditText editPhone;

    @NonNull
    public final TextInputEditText editPw;

    @NonNull
    public final TextInputLayout passwordLayout;

    /**
     * A binding for an included layout, not a view, so its own views are reached through this
     * object.
     */
    @NonNull
    public final StageAddBinding layoutStage;

    @NonNull
    public final TextInputLayout termsLayout;

    @NonNull
    public final TextInputLayout phoneNumInputLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    /**
     * Public, so it can be assigned without calling setViewModel; getViewModel returns whatever
     * was stored last either way.
     */
    @Bindable
    public SignUpViewModel mViewModel;

    @Bindable
    public SignUp3Fragment mFragment;

    public FragmentSignUp3Binding(Object _bindingComponent, View _root,
        TextInputLayout authInputLayout, TextView titleText, TextView subtitleText,
        TextInputEditText editAuth, TextInputEditText editEmail, TextInputEditText editName,
        TextInputEditText editPhone, TextInputEditText editPw,
        TextInputLayout passwordLayout, StageAddBinding layoutStage, TextInputLayout termsLayout,
        TextInputLayout phoneNumInputLayout, TextInputLayout emailLayout) {
        // Zero observable local fields, so this layout only rebinds when setViewModel or
        // setFragment is called.
        super(_bindingComponent, _root, 0);
        this.authInputLayout = authInputLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.editAuth = editAuth;
        this.editEmail = editEmail;
        this.editName = editName;
        this.editPhone = editPhone;
        this.editPw = editPw;
        this.passwordLayout = passwordLayout;
        this.layoutStage = layoutStage;
        this.termsLayout = termsLayout;
        this.phoneNumInputLayout = phoneNumInputLayout;
        this.emailLayout = emailLayout;
    }

    /**
     * Subclasses store the model and schedule a rebind. Null is allowed.
     */
    public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

    /**
     * Null is allowed here, as with setViewModel; getFragment then returns null.
     */
    public abstract void setFragment(@Nullable SignUp3Fragment fragment);

  @NonNull
  public static FragmentSignUp3Binding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_sign_up3. When attachToRoot is false, root only supplies layout parameters
    // and the new view is not added to it.
    return ViewDataBinding.<FragmentSignUp3Binding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_sign_up3, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSignUp3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With no parent, the layout's root view gets no parent-based layout parameters until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static FragmentSignUp3Binding bind(@NonNull View view) {
    // Binds a view that was already inflated from fragment_sign_up3. The cast relies on data
    // binding having created this class's subtype for that layout id.
    return (FragmentSignUp3Binding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_sign_up3);
  }

  @Nullable
  public SignUpViewModel getViewModel() {
    // Null until a view model is set.
    return mViewModel;
  }

  @Nullable
  public SignUp3Fragment getFragment() {
    return mFragment;
  }
}
