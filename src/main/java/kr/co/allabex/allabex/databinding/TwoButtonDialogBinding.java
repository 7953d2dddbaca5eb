/*
 * Binds the dialog_blue_image_twobutton layout: a title, a main text, an image, and left and right
 * button texts inside a RelativeLayout root. inflate inflates the layout without a parent, then
 * looks up each required child by id in a fixed order. It builds the binding only if every child
 * is found, and the first missing id aborts with an exception that names that id.
 */
package kr.co.allabex.allabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.allabex.allabex.R;

public final class TwoButtonDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView dialogBtnLeft;

  @NonNull
  public final TextView dialogBtnRight;

  @NonNull
  public final TextView dialogMain;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView dialogTwoButtonImg;

  /**
   * The constructor takes the image first and the root second, which differs from the field order,
   * so positional callers must follow the parameter list.
   */
  public TwoButtonDialogBinding(@NonNull ImageView dialogTwoButtonImg,
      @NonNull RelativeLayout rootView,
      @NonNull TextView dialogBtnLeft, @NonNull TextView dialogBtnRight,
      @NonNull TextView dialogMain, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogBtnLeft = dialogBtnLeft;
    this.dialogBtnRight = dialogBtnRight;
    this.dialogMain = dialogMain;
    this.dialogTitle = dialogTitle;
    this.dialogTwoButtonImg = dialogTwoButtonImg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.dialog_blue_image_twobutton, null, false);
    int id;
    // The labeled block lets any failed lookup jump past the return while id still holds the id
    // being looked up. For example, if dialog_main is absent, id equals R.id.dialog_main when the
    // block exits.
    missingId: {
      id = R.id.custom_note_confirm;
      // custom_note_confirm must exist in the layout for inflate to succeed.
      LinearLayout customNoteConfirm = ViewBindings.findChildViewById(view, id);
      if (customNoteConfirm == null) {
        break missingId;
      }
      id = R.id.dialog_btn_left;
      TextView dialogBtnLeft = ViewBindings.findChildViewById(view, id);
      if (dialogBtnLeft == null) {
        break missingId;
      }
      id = R.id.dialog_btn_right;
      TextView dialogBtnRight = ViewBindings.findChildViewById(view, id);
      if (dialogBtnRight == null) {
        break missingId;
      }
      id = R.id.dialog_main;
      TextView dialogMain = ViewBindings.findChildViewById(view, id);
      if (dialogMain == null) {
        break missingId;
      }
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(view, id);
      if (dialogTitle == null) {
        break missingId;
      }
      id = R.id.dialog_twobutton_img;
      ImageView dialogTwoButtonImg = ViewBindings.findChildViewById(view, id);
      if (dialogTwoButtonImg == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. Any other root type fails
      // here with ClassCastException.
      return new TwoButtonDialogBinding(dialogTwoButtonImg, (RelativeLayout) view, dialogBtnLeft,
          dialogBtnRight, dialogMain, dialogTitle);
    }
    // getResourceName returns the full package:type/entry name, so the exception message
    // identifies exactly which id was absent.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
