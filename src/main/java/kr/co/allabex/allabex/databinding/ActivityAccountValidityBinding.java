/*
 * Holds the views of the account-validity screen (two text inputs, a message, a title, a divider,
 * a toolbar and a footer), along with the activity and view model bound to them. The constructor
 * only stores the views it is handed. setActivity and refreshState are left to a subclass, while
 * the view model is held in this class. getAccountEdit and getPasswordEdit return the same two
 * inputs as editEmail and editKeyword under other names.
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

import kr.co.allabex.allabex.ui.search.validity.AccountValidityActivity;
import kr.co.allabex.allabex.ui.search.validity.AccountValidityViewModel;

public abstract class ActivityAccountValidityBinding extends ViewDataBinding {
  public static final int NONE;

  @Bindable
  public AccountValidityActivity mActivity;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputEditText editKeyword;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView footerText;

  static {
    NONE = 0;
  }

  public ActivityAccountValidityBinding(Object _bindingComponent, View _root, TextInputEditText editEmail,
      TextInputEditText editKeyword, TextView messageText, TextView titleText, View divider, Toolbar toolbar,
      TextView footerText) {
    // The 0 tells the base class that this layout has no local observable fields, so no
    // field-change tracking is set up.
    super(_bindingComponent, _root, 0);
    this.editEmail = editEmail;
    this.editKeyword = editKeyword;
    this.messageText = messageText;
    this.titleText = titleText;
    this.divider = divider;
    this.toolbar = toolbar;
    this.footerText = footerText;
  }

  /** The email input (edit_email), under the name the activity gives it. */
  @NonNull
  public TextInputEditText getAccountEdit() {
    return editEmail;
  }

  /** The account number input (edit_keyword), under the name the activity gives it. */
  @NonNull
  public TextInputEditText getPasswordEdit() {
    return editKeyword;
  }

  @Bindable
  protected AccountValidityViewModel mViewModel;

  /**
   * Only stores the reference, with no notify and no rebind; getViewModel returns exactly what was
   * last set here, including null.
   */
  public void setViewModel(@Nullable AccountValidityViewModel viewModel) {
    mViewModel = viewModel;
  }

  @Nullable
  public AccountValidityViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setActivity(@Nullable AccountValidityActivity activity);

  public abstract void refreshState();

  @Nullable
  public AccountValidityActivity getActivity() {
    return mActivity;
  }
}
