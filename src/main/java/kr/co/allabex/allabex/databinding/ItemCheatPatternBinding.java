/*
 * Binds the item_cheat_pattern layout by finding its header text, fraud-type image and fraud-type
 * text by id and keeping them as fields. Both inflate overloads end in bind, which either returns
 * a complete binding or throws an exception naming the first view it could not find.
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
 * View binding of item_cheat_pattern.
 */
public final class ItemCheatPatternBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final ImageView imgFraudType;

  @NonNull
  public final TextView txtFraudType;

  private ItemCheatPatternBinding(@NonNull LinearLayout rootView, @NonNull TextView txtHeader, @NonNull ImageView imgFraudType, @NonNull TextView txtFraudType) {
    this.rootView = rootView;
    this.txtHeader = txtHeader;
    this.imgFraudType = imgFraudType;
    this.txtFraudType = txtFraudType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheatPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheatPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the parent only supplies layout params. Attaching happens
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cheat_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheatPatternBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the missing view.
    int id;
    // Any null lookup leaves this block early. The return inside runs only when all three views
    // exist.
    missingId: {
      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.img_fraud_type;
      ImageView imgFraudType = ViewBindings.findChildViewById(rootView, id);
      if (imgFraudType == null) {
        break missingId;
      }

      id = R.id.txt_fraud_type;
      TextView txtFraudType = ViewBindings.findChildViewById(rootView, id);
      if (txtFraudType == null) {
        break missingId;
      }

      // The cast needs the root of the layout to be a LinearLayout.
      return new ItemCheatPatternBinding((LinearLayout) rootView, txtHeader, imgFraudType, txtFraudType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
