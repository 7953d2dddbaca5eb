/*
 * Inflates the bottom feedback-info dialog layout and exposes its root, two buttons and two text
 * views. inflate looks up each required child by id and either returns a fully populated binding
 * or throws an exception naming the first view it could not find.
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

public final class FeedbackInfoDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView txtKeyword;

  @NonNull
  public final TextView txtSub;

  public FeedbackInfoDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnLeft,
      @NonNull TextView btnRight, @NonNull TextView txtKeyword, @NonNull TextView txtSub) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.txtKeyword = txtKeyword;
    this.txtSub = txtSub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and attachToRoot false returns the layout's own root unattached, so
    // the caller must add it to a window or container itself.
    View rootView = inflater.inflate(R.layout.dialog_bottom_feedback_info, null, false);
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id holds the
    // first view that was not found.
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

      // The button container and txt_add must also be present for inflation to succeed, though no
      // field keeps them.
      id = R.id.layout_bottom_two_btn;
      LinearLayout layoutBottomTwoBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomTwoBtn == null) {
        break missingId;
      }

      id = R.id.txt_add;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txt_keyword;
      TextView txtKeyword = ViewBindings.findChildViewById(rootView, id);
      if (txtKeyword == null) {
        break missingId;
      }

      id = R.id.txt_sub;
      TextView txtSub = ViewBindings.findChildViewById(rootView, id);
      if (txtSub == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FeedbackInfoDialogBinding((RelativeLayout) rootView, btnLeft, btnRight, txtKeyword,
          txtSub);
    }
    // For example, if btn_right is absent, the exception message ends with that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
