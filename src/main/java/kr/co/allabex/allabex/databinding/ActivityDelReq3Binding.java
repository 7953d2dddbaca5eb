/*
 * Declares the base data binding for the third deletion request screen: a toolbar, title and
 * subtitle texts, five text inputs, three of their layouts, and a bindable activity. A concrete
 * subclass supplies setActivity. inflate and bind build instances from activity_del_req_3 through
 * ViewDataBinding with the default component, and three getters hand back the stored layouts under
 * other names.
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

import kr.co.allabex.allabex.ui.help.deleteRequest.DeleteReq3Activity;

/**
 * Five text inputs, but only name, phone and memo expose their TextInputLayout. Layout-level state
 * such as error text for other inputs cannot go through this class.
 */
public abstract class ActivityDelReq3Binding extends ViewDataBinding {
  /**
   * Set in the static block rather than at declaration, so other classes read it at run time
   * instead of inlining it.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputEditText detailInput;

  @NonNull
  public final TextInputEditText memoInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout memoLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setActivity is called. It may be set back to null.
   */
  @Bindable
  public DeleteReq3Activity mActivity;

  public ActivityDelReq3Binding(Object _bindingComponent, View _root,
      TextView titleText, TextView subtitleText, TextInputEditText nameInput,
      TextInputEditText phoneInput, TextInputEditText addressInput, TextInputEditText detailInput,
      TextInputEditText memoInput, TextInputLayout nameLayout, TextInputLayout phoneLayout,
      TextInputLayout memoLayout, Toolbar toolbar) {
    // 0 means no observable local fields are registered for this binding.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.detailInput = detailInput;
    this.memoInput = memoInput;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
    this.memoLayout = memoLayout;
    this.toolbar = toolbar;
  }

  /**
   * The subclass decides how a new activity is stored and rebound. getActivity reads mActivity.
   */
  public abstract void setActivity(@Nullable DeleteReq3Activity activity);

  /** The keyword, phone and auth input layouts under their view ids' names. */
  @NonNull
  public TextInputLayout getTextFieldKeyword() {
    // Callers get phoneLayout itself, so anything set through this getter, such as error text,
    // shows on the phone input's layout.
    return phoneLayout;
  }

  @NonNull
  public TextInputLayout getTextFieldPhone() {
    // Changes made through this getter land on the memo input's layout, not on the phone input's.
    return memoLayout;
  }

  @NonNull
  public TextInputLayout getTextFieldAuth() {
    // Hands back nameLayout, so changes made through this getter apply to the name input.
    return nameLayout;
  }

  @NonNull
  public static ActivityDelReq3Binding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and returns its binding. It attaches to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityDelReq3Binding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_del_req_3, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDelReq3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDelReq3Binding bind(@NonNull View view) {
    // Looks up the binding for view against activity_del_req_3 and casts the result to this type.
    return (ActivityDelReq3Binding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_del_req_3);
  }

  @Nullable
  public DeleteReq3Activity getActivity() {
    return mActivity;
  }
}
