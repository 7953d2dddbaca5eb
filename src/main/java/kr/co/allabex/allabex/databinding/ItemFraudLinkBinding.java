/*
 * Wraps an inflated item_fraud_link tree and exposes its root LinearLayout and four children as
 * final fields. Both inflate overloads end in bind, which looks up the four children by id one
 * after another. It builds the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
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
 * View binding of item_fraud_link.
 */
public final class ItemFraudLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMain;

  /**
   * Typed as plain View, so any view class may fill this slot in the layout.
   */
  @NonNull
  public final View lineBottom;

  private ItemFraudLinkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout, @NonNull TextView txtDate, @NonNull TextView txtMain, @NonNull View lineBottom) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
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
  public static ItemFraudLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFraudLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added with addView only on request, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fraud_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFraudLinkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order linear_layout, txt_date, txt_main, line_bottom. If only line_bottom
    // is missing, the first three succeed and id still holds line_bottom when the break reaches
    // the error path.
    missingId: {
      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      // The cast requires the layout root to be a LinearLayout.
      return new ItemFraudLinkBinding((LinearLayout) rootView, linearLayout, txtDate, txtMain, lineBottom);
    }
    // Resolves the numeric id to its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
