/*
 * Binds the dialog_blue_two_button_agree layout with plain view binding. inflate looks up five
 * child views by id and hands them, with the root cast to LinearLayout, to the constructor. If any
 * lookup returns null, the labelled block is left early and the method throws an exception naming
 * the missing view's resource. getRoot returns that root.
 */
package kr.co.allabex.allabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.allabex.allabex.R;

public final class DialogBlueTwoButtonAgreeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final EditText agreeEdit;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  public DialogBlueTwoButtonAgreeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leftButton, @NonNull TextView rightButton, @NonNull EditText agreeEdit,
      @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.agreeEdit = agreeEdit;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @SuppressWarnings("LongMethod")
  @NonNull
  public static DialogBlueTwoButtonAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attach is false, so the caller must attach the returned view.
    View root_ = inflater.inflate(R.layout.dialog_blue_two_button_agree, null, false);

    // id is assigned before every lookup, so after a break it still holds the id that failed. For
    // example, if txt_main is absent, id equals R.id.txt_main when the message is built.
    int id;
    missingId: {
      id = R.id.btn_left;
      TextView leftButton = ViewBindings.findChildViewById(root_, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView rightButton = ViewBindings.findChildViewById(root_, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.edit_agree;
      EditText agreeEdit = ViewBindings.findChildViewById(root_, id);
      if (agreeEdit == null) {
        break missingId;
      }

      id = R.id.txt_main;
      TextView messageText = ViewBindings.findChildViewById(root_, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(root_, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The cast assumes the layout's root
      // element is a LinearLayout.
      return new DialogBlueTwoButtonAgreeBinding((LinearLayout) root_, leftButton, rightButton,
          agreeEdit, messageText, titleText);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = root_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
