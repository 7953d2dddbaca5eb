/*
 * Finds the five children of item_won_transfer, among them an inner LinearLayout and a plain View,
 * and keeps them with the LinearLayout root. inflate always inflates unattached, adds the view to
 * the parent only when asked, and then runs bind. bind reports the first absent id by its resource
 * name.
 */
package kr.co.allabex.allabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.allabex.allabex.R;

/**
 * View binding of item_won_transfer.
 */
public final class ItemWonTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView txtMain;

  @NonNull
  public final ImageView imgCallType;

  @NonNull
  public final TextView txtDate;

  /**
   * Typed as a plain View, so a view of any class under line_bottom binds.
   */
  @NonNull
  public final View lineBottom;

  private ItemWonTransferBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout, @NonNull TextView txtMain,
      @NonNull ImageView imgCallType, @NonNull TextView txtDate, @NonNull View lineBottom) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.txtMain = txtMain;
    this.imgCallType = imgCallType;
    this.txtDate = txtDate;
    this.lineBottom = lineBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWonTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWonTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached still applies the parent's layout params. Attaching afterwards makes a
    // non-null parent a requirement whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_won_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWonTransferBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out with id naming that view and skips the constructor. The
    // return runs only when all five views exist.
    missingId: {
      id = R.id.linear_layout;
      // findChildViewById searches below the root, so the id must belong to a descendant, not to
      // the root itself.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.txt_main;
      TextView txtMain = ViewBindings.findChildViewById(rootView, id);
      if (txtMain == null) {
        break missingId;
      }

      id = R.id.img_call_type;
      ImageView imgCallType = ViewBindings.findChildViewById(rootView, id);
      if (imgCallType == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      return new ItemWonTransferBinding((LinearLayout) rootView, linearLayout, txtMain, imgCallType, txtDate, lineBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
