/*
 * Inflates the fraud-modify bottom dialog layout and checks that each required child view exists
 * before returning a binding that holds the root and four text views. The lookups run inside a
 * labeled block, and any missing view breaks out to a shared error path that names the id not
 * found. A successful return therefore means every required view was present.
 */
package kr.co.allabex.allabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.allabex.allabex.R;

public final class DialogBottomFraudModifyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtTitle;

  public DialogBottomFraudModifyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull TextView txtHeader,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.txtHeader = txtHeader;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogBottomFraudModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and attachToRoot false leaves the view detached; the caller
    // attaches it, for example as dialog content.
    View rootView = inflater.inflate(R.layout.dialog_bottom_fraud_modify, null, false);
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // This layout must be present for inflate to succeed, even though the binding stores no
      // field for it.
      id = R.id.layout_bottom_two_btn;
      LinearLayout layoutBottomTwoBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomTwoBtn == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new DialogBottomFraudModifyBinding((RelativeLayout) rootView, btnLeft, btnRight,
          txtHeader, txtTitle);
    }
    // Turns the failed id into its resource name, so the message reads like "Missing required view
    // with ID: <package>:id/txt_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** The sheet's root, as the fraud detail screen names it. */
  @NonNull
  public RelativeLayout getRootLayout() {
    // Returns the same object as getRoot, typed as RelativeLayout so callers need no cast.
    return rootView;
  }
}
