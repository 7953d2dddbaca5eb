/*
 * Holds the views of the password-change screen: the current and new password edit fields, their
 * text input layouts and the toolbar. It also holds two bound variables, the activity and its view
 * model, whose setters and refreshViews the subclass implements. Each text input layout is
 * reachable through two fields, so code written against either naming sees the same view.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.co.allabex.allabex.ui.my.profile.PwChangeActivity;

public abstract class PwChangeBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText currentPasswordEdit;
    @NonNull
    public final TextInputEditText newPasswordEdit;
    @NonNull
    public final TextInputLayout currentPasswordLayout;
    @NonNull
    public final TextInputLayout newPasswordLayout;
    /** The activity's names for the same two layouts. */
    @NonNull
    public final TextInputLayout oldPasswordInputLayout;
    @NonNull
    public final TextInputLayout newPasswordInputLayout;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public PwChangeActivity mActivity;
    @Bindable
    public kr.co.allabex.allabex.ui.my.profile.PwChangeViewModel mVm;

    public PwChangeBinding(Object _bindingComponent, View _root, TextInputEditText currentPasswordEdit, TextInputEditText newPasswordEdit, TextInputLayout currentPasswordLayout, TextInputLayout newPasswordLayout, Toolbar toolbar) {
        // 0 observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.currentPasswordEdit = currentPasswordEdit;
        this.newPasswordEdit = newPasswordEdit;
        this.currentPasswordLayout = currentPasswordLayout;
        this.newPasswordLayout = newPasswordLayout;
        // These are aliases, not copies: both fields hold the one TextInputLayout instance, so an
        // error set through oldPasswordInputLayout shows on currentPasswordLayout. The
        // new-password pair works the same way.
        this.oldPasswordInputLayout = currentPasswordLayout;
        this.newPasswordInputLayout = newPasswordLayout;
        this.toolbar = toolbar;
    }

    public abstract void setActivity(@Nullable PwChangeActivity activity);

    public abstract void refreshViews();

    public abstract void setVm(@Nullable kr.co.allabex.allabex.ui.my.profile.PwChangeViewModel vm);

    @SuppressWarnings("unused")
    public static final int DEFAULT_FLAGS = 0x0;

  @NonNull
  public static PwChangeBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<PwChangeBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_pw_change, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PwChangeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Shorthand for inflating activity_pw_change with no parent and no attaching; the caller
    // places the returned root itself.
    return inflate(inflater, null, false);
  }

  public static PwChangeBinding bind(@NonNull View view) {
    return (PwChangeBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_pw_change);
  }

  @Nullable
  public PwChangeActivity getActivity() {
    return mActivity;
  }

  @Nullable
  public kr.co.allabex.allabex.ui.my.profile.PwChangeViewModel getVm() {
    return mVm;
  }
}
