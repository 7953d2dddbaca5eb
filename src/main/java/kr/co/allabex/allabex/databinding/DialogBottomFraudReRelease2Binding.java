/*
 * Binds a bottom dialog holding a title and a RecyclerView, and sets nothing up on the list
 * itself. Inflating goes through bind, which throws a NullPointerException naming the first
 * required view it cannot find.
 */
package kr.co.allabex.allabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.allabex.allabex.R;

/**
 * View binding of dialog_bottom_fraud_re_release_2.
 */
public final class DialogBottomFraudReRelease2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogBottomFraudReRelease2Binding(@NonNull LinearLayout rootView, @NonNull TextView txtTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomFraudReRelease2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomFraudReRelease2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The addView below does the attaching, and a
    // null parent there throws.
    View root = inflater.inflate(R.layout.dialog_bottom_fraud_re_release_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomFraudReRelease2Binding bind(@NonNull View rootView) {
    int id;
    // With txt_title present but recycler_view absent, id holds recycler_view at the break, and
    // that name goes into the exception.
    missingId: {
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws.
      return new DialogBottomFraudReRelease2Binding((LinearLayout) rootView, txtTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
