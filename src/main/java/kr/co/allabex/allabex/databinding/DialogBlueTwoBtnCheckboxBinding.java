/*
 * Binds a dialog layout with title and body text, a checkbox with its notice text, and two
 * buttons. The inflate overloads create the root and delegate to bind, which resolves the six
 * views in layout order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first missing id. Nothing changes after construction, since the
 * fields are final references into the inflated view tree.
 */
package kr.co.allabex.allabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.allabex.allabex.R;

/**
 * View binding of dialog_blue_two_btn_checkbox.
 */
public final class DialogBlueTwoBtnCheckboxBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView dialogMain;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView noticeTxtCheckbox;

  @NonNull
  public final TextView dialogBtnLeft;

  @NonNull
  public final TextView dialogBtnRight;

  private DialogBlueTwoBtnCheckboxBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTitle, @NonNull TextView dialogMain, @NonNull CheckBox checkbox, @NonNull TextView noticeTxtCheckbox, @NonNull TextView dialogBtnLeft, @NonNull TextView dialogBtnRight) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.dialogMain = dialogMain;
    this.checkbox = checkbox;
    this.noticeTxtCheckbox = noticeTxtCheckbox;
    this.dialogBtnLeft = dialogBtnLeft;
    this.dialogBtnRight = dialogBtnRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlueTwoBtnCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params for the root, and attaching is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlueTwoBtnCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach and the add is done by hand, so the view joins
    // parent only when asked; a null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.dialog_blue_two_btn_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlueTwoBtnCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw with id still set to the failing lookup. For
    // example, if notice_txt_checkbox is missing, the message names it and the two buttons are not
    // searched.
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_main;
      TextView dialogMain = ViewBindings.findChildViewById(rootView, id);
      if (dialogMain == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.notice_txt_checkbox;
      TextView noticeTxtCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (noticeTxtCheckbox == null) {
        break missingId;
      }

      id = R.id.dialog_btn_left;
      TextView dialogBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnLeft == null) {
        break missingId;
      }

      id = R.id.dialog_btn_right;
      TextView dialogBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnRight == null) {
        break missingId;
      }

      return new DialogBlueTwoBtnCheckboxBinding((LinearLayout) rootView, dialogTitle, dialogMain, checkbox, noticeTxtCheckbox, dialogBtnLeft, dialogBtnRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
