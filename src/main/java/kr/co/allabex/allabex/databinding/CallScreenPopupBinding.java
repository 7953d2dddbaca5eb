/*
 * Holds typed references to the views of the call_screen_popup layout: two RelativeLayout panels,
 * two close ImageViews and four TextViews. inflate builds the layout without a parent and looks up
 * each child by id in a fixed order. It either returns a fully populated binding or throws an
 * exception naming the first id it could not find. Once built, every field is final and read
 * directly, and getRoot and getRootLayout both return the same RelativeLayout root.
 */
package kr.co.allabex.allabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.allabex.allabex.R;

public final class CallScreenPopupBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  // fields
  @NonNull
  public final ImageView btnCloseHelpCenter;
  @NonNull
  public final ImageView btnCloseScam;
  @NonNull
  public final TextView btnDetail;
  @NonNull
  public final RelativeLayout layoutHelpCenter;
  @NonNull
  public final RelativeLayout layoutScam;
  @NonNull
  public final TextView txtMsgHelpCenter;
  @NonNull
  public final TextView txtNum;
  @NonNull
  public final TextView txtTitle;

  public CallScreenPopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCloseHelpCenter,
      @NonNull ImageView btnCloseScam, @NonNull TextView btnDetail, @NonNull RelativeLayout layoutHelpCenter,
      @NonNull RelativeLayout layoutScam, @NonNull TextView txtMsgHelpCenter, @NonNull TextView txtNum,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;

    this.btnCloseHelpCenter = btnCloseHelpCenter;
    this.btnCloseScam = btnCloseScam;
    this.btnDetail = btnDetail;
    this.layoutHelpCenter = layoutHelpCenter;
    this.layoutScam = layoutScam;
    this.txtMsgHelpCenter = txtMsgHelpCenter;
    this.txtNum = txtNum;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** The root under the name the overlay's touch listeners use. */
  @NonNull
  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CallScreenPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's XML layout params are not applied to
    // any container, so the caller must add getRoot() to a window or view itself.
    View rootView = inflater.inflate(R.layout.call_screen_popup, null, false);
    // The id is declared outside the labeled block so the code after the block can report which
    // lookup failed.
    int id;
    // Each failed lookup breaks out of this block instead of returning, so reaching the end of the
    // block means all eight views were found. For example, if txt_num is absent, id still holds
    // R.id.txt_num when control leaves the block.
    missingId: {
      id = R.id.btn_close_help_center;
      ImageView btnCloseHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseHelpCenter == null) {
        break missingId;
      }

      id = R.id.btn_close_scam;
      ImageView btnCloseScam = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseScam == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.layout_help_center;
      RelativeLayout layoutHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelpCenter == null) {
        break missingId;
      }

      id = R.id.layout_scam;
      RelativeLayout layoutScam = ViewBindings.findChildViewById(rootView, id);
      if (layoutScam == null) {
        break missingId;
      }

      id = R.id.txt_msg_help_center;
      TextView txtMsgHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgHelpCenter == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new CallScreenPopupBinding((RelativeLayout) rootView, btnCloseHelpCenter,
          btnCloseScam, btnDetail, layoutHelpCenter, layoutScam, txtMsgHelpCenter, txtNum, txtTitle);
    }
    // getResourceName turns the numeric id into its readable resource name, so the exception
    // message names the missing view rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
