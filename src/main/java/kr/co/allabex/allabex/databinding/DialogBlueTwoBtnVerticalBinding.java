/*
 * Binds the vertical two-button dialog layout by plain view lookup, with no variables and no
 * rebinding. inflate builds the layout with no parent and finds each required child by id in a
 * fixed order. It returns the binding only when all four children are present. getRoot returns the
 * root layout for the dialog to show.
 */
package kr.co.allabex.allabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.allabex.allabex.R;

public final class DialogBlueTwoBtnVerticalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogBtnBottom;

  @NonNull
  public final TextView dialogBtnTop;

  @NonNull
  public final TextView txtMain;

  @NonNull
  public final TextView txtTitle;

  public DialogBlueTwoBtnVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogBtnBottom, @NonNull TextView dialogBtnTop, @NonNull TextView txtMain,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.dialogBtnBottom = dialogBtnBottom;
    this.dialogBtnTop = dialogBtnTop;
    this.txtMain = txtMain;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlueTwoBtnVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_blue_two_btn_vertical, null, false);
    // The layout's root must be a LinearLayout; any other root type fails this cast before any
    // child is looked up.
    LinearLayout rootLayout = (LinearLayout) rootView;
    int id;
    // id is set before each lookup, so on the first miss the break leaves the missing view's id in
    // it. Example: if the top button is found but txt_main is absent, id equals R.id.txt_main when
    // the block is left.
    missingId: {
      id = R.id.dialog_btn_bottom;
      TextView dialogBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnBottom == null) {
        break missingId;
      }

      id = R.id.dialog_btn_top;
      TextView dialogBtnTop = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnTop == null) {
        break missingId;
      }

      id = R.id.txt_main;
      TextView txtMain = ViewBindings.findChildViewById(rootView, id);
      if (txtMain == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogBlueTwoBtnVerticalBinding(rootLayout, dialogBtnBottom,
          dialogBtnTop, txtMain, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException naming the first missing view by its resource name, such as
    // the full name of txt_main in the case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
