/*
 * Binds the dialog_bottom_cert layout. Inflate creates its root, and bind resolves a title, an
 * image, body text and a button, returning a binding of final view references or throwing a
 * NullPointerException that names the first view not found.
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
 * View binding of dialog_bottom_cert.
 */
public final class DialogBottomCertBinding implements ViewBinding {
  /**
   * Private, and getRoot returns it typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final TextView txtMain;

  @NonNull
  public final TextView btnFull;

  private DialogBottomCertBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTitle, @NonNull ImageView imgMain, @NonNull TextView txtMain, @NonNull TextView btnFull) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.imgMain = imgMain;
    this.txtMain = txtMain;
    this.btnFull = btnFull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is the explicit addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_bottom_cert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCertBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null, so with img_main absent the message
    // names img_main even if txt_main is also missing.
    missingId: {
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.img_main;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.txt_main;
      TextView txtMain = ViewBindings.findChildViewById(rootView, id);
      if (txtMain == null) {
        break missingId;
      }

      id = R.id.btn_full;
      TextView btnFull = ViewBindings.findChildViewById(rootView, id);
      if (btnFull == null) {
        break missingId;
      }

      // Because of this cast, bind also fails, with a ClassCastException, when handed a root that
      // is not a LinearLayout.
      return new DialogBottomCertBinding((LinearLayout) rootView, txtTitle, imgMain, txtMain, btnFull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
