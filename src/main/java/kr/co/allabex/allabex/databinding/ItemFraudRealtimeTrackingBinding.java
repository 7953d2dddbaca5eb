/*
 * Wraps the item_fraud_realtime_tracking layout in a view binding. Inflate creates the row and
 * hands it to bind, which looks up each required child by id and builds the object only when all
 * five are found. The root must be a LinearLayout, because bind casts it. Only the final view
 * references are kept, so a binding does not change once it is created.
 */
package kr.co.allabex.allabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.allabex.allabex.R;

/**
 * View binding of item_fraud_realtime_tracking.
 */
public final class ItemFraudRealtimeTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMain;

  @NonNull
  public final View lineBottom;

  private ItemFraudRealtimeTrackingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout, @NonNull TextView txtHeader, @NonNull TextView txtDate, @NonNull TextView txtMain, @NonNull View lineBottom) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.txtHeader = txtHeader;
    this.txtDate = txtDate;
    this.txtMain = txtMain;
    this.lineBottom = lineBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFraudRealtimeTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFraudRealtimeTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real parent is passed with attach set to false so that the parent supplies layout
    // params. The view is added to the parent separately below, so bind gets the same root either
    // way.
    View root = inflater.inflate(R.layout.item_fraud_realtime_tracking, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFraudRealtimeTrackingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing view in
    // the error.
    int id;
    missingId: {
      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_main;
      TextView txtMain = ViewBindings.findChildViewById(rootView, id);
      if (txtMain == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemFraudRealtimeTrackingBinding((LinearLayout) rootView, linearLayout, txtHeader, txtDate, txtMain, lineBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
