/*
 * Inflates the bottom premium dialog layout without a parent and resolves its seven named children
 * by id into final fields, failing at once if any of them is absent. The lookups run in a fixed
 * order inside a labeled block, so the first missing view decides which id appears in the error.
 * getRoot returns the inflated RelativeLayout.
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

public final class DialogBottomPremiumBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnPremiumFull;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final LinearLayout layoutBottomTwoBtn;

  @NonNull
  public final TextView txtAdditional;

  @NonNull
  public final TextView txtMain;

  @NonNull
  public final TextView txtTitle;

  public DialogBottomPremiumBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnLeft,
      @NonNull TextView btnPremiumFull, @NonNull TextView btnRight,
      @NonNull LinearLayout layoutBottomTwoBtn, @NonNull TextView txtAdditional,
      @NonNull TextView txtMain, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnPremiumFull = btnPremiumFull;
    this.btnRight = btnRight;
    this.layoutBottomTwoBtn = layoutBottomTwoBtn;
    this.txtAdditional = txtAdditional;
    this.txtMain = txtMain;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogBottomPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned tree gets no layout params from a
    // container and must be attached by the caller.
    View rootView = inflater.inflate(R.layout.dialog_bottom_premium, null, false);
    // id always holds the id currently being looked up, so after a break it names exactly the view
    // that was not found.
    int id;
    // Each null lookup breaks out of this block, which skips the constructor call and falls
    // through to the error path below.
    missingId: {
      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_premium_full;
      TextView btnPremiumFull = ViewBindings.findChildViewById(rootView, id);
      if (btnPremiumFull == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.layout_bottom_two_btn;
      LinearLayout layoutBottomTwoBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomTwoBtn == null) {
        break missingId;
      }

      id = R.id.txt_additional;
      TextView txtAdditional = ViewBindings.findChildViewById(rootView, id);
      if (txtAdditional == null) {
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

      // The cast assumes the layout's root is a RelativeLayout; any other root fails here with
      // ClassCastException.
      return new DialogBottomPremiumBinding((RelativeLayout) rootView, btnLeft, btnPremiumFull,
          btnRight, layoutBottomTwoBtn, txtAdditional, txtMain, txtTitle);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message; for
    // example, it ends in id/btn_right when the third lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
