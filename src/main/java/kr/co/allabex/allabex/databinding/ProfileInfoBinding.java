/*
 * Abstract data-binding base for the activity_profile_info layout, holding fifteen views plus
 * nullable view model and activity variables. Six more fields are aliases: the constructor stores
 * the same view objects a second time under other names, so a write through an alias changes the
 * view held by a primary field. Subclasses implement setViewModel and setActivity, and the single
 * inflate method creates the binding without a parent.
 */
package kr.co.allabex.allabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.my.profile.ProfileInfoActivity;
import kr.co.allabex.allabex.ui.my.profile.ProfileInfoViewModel;

public abstract class ProfileInfoBinding extends ViewDataBinding {

    @Nullable
    @Bindable
    public ProfileInfoViewModel mViewModel;

    @Nullable
    @Bindable
    public ProfileInfoActivity mActivity;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final ImageView iconRight;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout profileLayout;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView hintText;
    /** The activity's names for views held above: the photo, nickname, e-mail, phone, greeting and member text. */
    @NonNull
    public final ImageView ivProfile;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvMemberTxt;

    public ProfileInfoBinding(Object _bindingComponent, View _root, TextView textTitle, TextView textName, TextInputEditText inputName, TextView textPhone, TextInputEditText inputPhone, TextInputEditText inputEmail, ImageView imgStar, ImageView imgType, ProgressBar progress, RelativeLayout profile, TextInputLayout textfieldPhone, Toolbar toolbar, TextView phoneTitle, TextView phoneText, TextView textEmailInfo) {
        // The 0 means this binding tracks no observable local fields.
        super(_bindingComponent, _root, 0);
        // Parameter names do not match the field names: textName becomes subtitleText, textPhone
        // becomes labelText, imgStar becomes iconLeft and textEmailInfo becomes hintText.
        this.titleText = textTitle;
        this.subtitleText = textName;
        this.nameInput = inputName;
        this.labelText = textPhone;
        this.phoneInput = inputPhone;
        this.emailInput = inputEmail;
        this.iconLeft = imgStar;
        this.iconRight = imgType;
        this.progressBar = progress;
        this.profileLayout = profile;
        this.inputLayout = textfieldPhone;
        this.toolbar = toolbar;
        this.captionText = phoneTitle;
        this.valueText = phoneText;
        this.hintText = textEmailInfo;
        // The alias pairs are: ivProfile is iconRight, tvName is hintText, tvEmail is nameInput,
        // tvPhone is emailInput, tvMsg is labelText and tvMemberTxt is captionText. For example,
        // tvEmail.setText changes the text in the name input field.
        this.ivProfile = imgType;
        this.tvName = textEmailInfo;
        this.tvEmail = inputName;
        this.tvPhone = inputEmail;
        this.tvMsg = textPhone;
        this.tvMemberTxt = phoneTitle;
    }

    public abstract void setViewModel(@Nullable ProfileInfoViewModel viewModel);

    public abstract void setActivity(@Nullable ProfileInfoActivity activity);

    @NonNull
    public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the only factory, and there is no bind method, so the returned view is always
        // detached until the caller attaches getRoot().
        return (ProfileInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile_info, null, false, DataBindingUtil.getDefaultComponent());
    }

  @Nullable
  public ProfileInfoViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ProfileInfoActivity getActivity() {
    return mActivity;
  }
}
