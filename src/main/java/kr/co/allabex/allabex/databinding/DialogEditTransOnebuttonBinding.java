/*
 * Binds a one-button dialog with a title, an editable text field, a clear icon and an OK button.
 * getInput returns the same EditText as the dialogEdit field, so either reference may be used.
 * Both inflate overloads delegate to bind, which resolves the four views in order and throws a
 * NullPointerException naming the first one missing.
 */
package kr.co.allabex.allabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.allabex.allabex.R;

/**
 * View binding of dialog_edit_trans_onebutton.
 */
public final class DialogEditTransOnebuttonBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText dialogEdit;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final TextView dialogBtnOk;

  private DialogEditTransOnebuttonBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTitle, @NonNull EditText dialogEdit, @NonNull ImageView btnClear, @NonNull TextView dialogBtnOk) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.dialogEdit = dialogEdit;
    this.btnClear = btnClear;
    this.dialogBtnOk = dialogBtnOk;
  }

  /** The clear button's handler names the edit field input. */
  @NonNull
  public EditText getInput() {
    // Same object as the public dialogEdit field, with no copy or lookup made.
    return dialogEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTransOnebuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTransOnebuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params while leaving attaching to the addView
    // below; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_edit_trans_onebutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTransOnebuttonBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup so the throw below reports the right one: if btn_clear
    // is absent, the message names btn_clear and dialog_btn_ok is not searched.
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_edit;
      EditText dialogEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogEdit == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.dialog_btn_ok;
      TextView dialogBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnOk == null) {
        break missingId;
      }

      // Returning from inside the labeled block skips the throw, so only a break reaches it.
      return new DialogEditTransOnebuttonBinding((LinearLayout) rootView, dialogTitle, dialogEdit, btnClear, dialogBtnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
