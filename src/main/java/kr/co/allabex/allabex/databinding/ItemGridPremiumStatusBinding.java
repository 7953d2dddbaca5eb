/*
 * Builds a view binding for item_grid_premium_status. The two inflate methods produce the root
 * view and pass it to bind, which resolves the image, title, status text and tooltip icon by id
 * and throws if any is absent. The references are final and set once in the private constructor,
 * so callers get them only through inflate or bind.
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
 * View binding of item_grid_premium_status.
 */
public final class ItemGridPremiumStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final ImageView btnTooltip;

  private ItemGridPremiumStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMain, @NonNull TextView txtTitle, @NonNull TextView txtStatus, @NonNull ImageView btnTooltip) {
    this.rootView = rootView;
    this.imgMain = imgMain;
    this.txtTitle = txtTitle;
    this.txtStatus = txtStatus;
    this.btnTooltip = btnTooltip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridPremiumStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridPremiumStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attaching is a separate step below.
    View root = inflater.inflate(R.layout.item_grid_premium_status, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridPremiumStatusBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and stop at the first null. For example, if img_main is found
    // but txt_title is not, id still holds R.id.txt_title and the message names that resource.
    missingId: {
      id = R.id.img_main;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.btn_tooltip;
      ImageView btnTooltip = ViewBindings.findChildViewById(rootView, id);
      if (btnTooltip == null) {
        break missingId;
      }

      return new ItemGridPremiumStatusBinding((LinearLayout) rootView, imgMain, txtTitle, txtStatus, btnTooltip);
    }
    // getResourceName turns the numeric id into its "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
