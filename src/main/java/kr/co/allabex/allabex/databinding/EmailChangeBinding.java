/*
 * Declares the abstract data-binding class for the activity_email_change layout, exposing the
 * toolbar, the e-mail edit field, its TextInputLayout, a helper TextView and the bindable view
 * model and activity. Several fields are second names for the same two input views, set by the
 * constructor. A subclass must implement both setViewModel overloads and setActivity.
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

import kr.co.allabex.allabex.ui.my.profile.EmailChangeActivity;

public abstract class EmailChangeBinding extends ViewDataBinding {
  /**
   * Read back through getViewModel; only a subclass writes it, because both setViewModel overloads
   * here are abstract.
   */
  @androidx.databinding.Bindable
  public kr.co.allabex.allabex.ui.my.profile.EmailChangeViewModel mViewModel;

  public abstract void setViewModel(@androidx.annotation.Nullable kr.co.allabex.allabex.ui.my.profile.EmailChangeViewModel viewModel);

  @androidx.annotation.Nullable
  public kr.co.allabex.allabex.ui.my.profile.EmailChangeViewModel getViewModel() {
    return mViewModel;
  }


    public static final int NONE;

    static {
        NONE = 0;
    }

    @NonNull
    public final TextInputEditText emailEdit;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final Toolbar toolbar;

    /** The e-mail helper text; the activity's names for the edit and its layout follow. */
    @NonNull
    public final TextView emailCheck;

    /**
     * agreeEdit and editEmail hold the very object passed as emailEdit, and emailInputLayout holds
     * the one passed as emailLayout.
     */
    @NonNull
    public final TextInputEditText agreeEdit;

    @NonNull
    public final TextInputEditText editEmail;

    @NonNull
    public final TextInputLayout emailInputLayout;

    @Bindable
    public EmailChangeActivity mActivity;

    public EmailChangeBinding(Object _bindingComponent, View _root,
        TextInputEditText emailEdit, TextInputLayout emailLayout, Toolbar toolbar, TextView emailCheck) {
        // Zero observable local fields are tracked by this binding.
        super(_bindingComponent, _root, 0);
        this.emailEdit = emailEdit;
        this.emailLayout = emailLayout;
        this.toolbar = toolbar;
        this.emailCheck = emailCheck;
        this.agreeEdit = emailEdit;
        this.editEmail = emailEdit;
        this.emailInputLayout = emailLayout;
    }

    public abstract void setActivity(@Nullable EmailChangeActivity activity);

    /**
     * A no-argument overload that a subclass must implement alongside the nullable setter above.
     */
    public abstract void setViewModel();

  @NonNull
  public static EmailChangeBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<EmailChangeBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_email_change, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmailChangeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached root the caller must attach itself.
    return inflate(inflater, null, false);
  }

  public static EmailChangeBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_email_change instead of inflating a new one.
    return (EmailChangeBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_email_change);
  }

  @Nullable
  public EmailChangeActivity getActivity() {
    return mActivity;
  }
}
