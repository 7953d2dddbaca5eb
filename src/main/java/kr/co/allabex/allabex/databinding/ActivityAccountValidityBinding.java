package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import kr.co.allabex.allabex.ui.search.validity.AccountValidityActivity;

/**
 * Base for the account-validity screen binding. The view fields are fixed at construction, and
 * mActivity changes only through the subclass's setActivity.
 */
public abstract class ActivityAccountValidityBinding extends ViewDataBinding {
  public static final int NONE;

  @Bindable
  public AccountValidityActivity mActivity;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputEditText editKeyword;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final View divider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView thirdText;

  static {
    NONE = 0;
  }

  public ActivityAccountValidityBinding(Object _bindingComponent, View _root, TextInputEditText editEmail,
      TextInputEditText editKeyword, TextView firstText, TextView secondText, View divider, Toolbar toolbar,
      TextView thirdText) {
    // The 0 is the local field count, so no per-field change listeners are registered for this
    // layout.
    super(_bindingComponent, _root, 0);
    this.editEmail = editEmail;
    this.editKeyword = editKeyword;
    this.firstText = firstText;
    this.secondText = secondText;
    this.divider = divider;
    this.toolbar = toolbar;
    this.thirdText = thirdText;
  }

  /**
   * Takes null as well as an activity.
   */
  /** The account number input (edit_keyword), under the name the activity gives it. */
  @NonNull
  public TextInputEditText getAccountEdit() {
    return editKeyword;
  }

  public abstract void setActivity(@Nullable AccountValidityActivity activity);

  public abstract void refreshState();

  @Nullable
  public AccountValidityActivity getActivity() {
    return mActivity;
  }
}
