/*
 * Binds the certificate image screen: a toolbar, a generated image and a bottom text button under
 * a CoordinatorLayout root. inflate inflates activity_cert_image and passes the view to bind,
 * which looks up each required child in turn and builds the binding only when all three are found.
 * The constructor is private, so bind is the only way to get an instance.
 */
package kr.co.allabex.allabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.allabex.allabex.R;

/**
 * View binding of activity_cert_image.
 */
public final class ActivityCertImageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView imgCertGenerated;

  @NonNull
  public final TextView btnBottom;

  private ActivityCertImageBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView imgCertGenerated, @NonNull TextView btnBottom) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.imgCertGenerated = imgCertGenerated;
    this.btnBottom = btnBottom;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The same object bind received, already typed as CoordinatorLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityCertImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the add below is explicit. A null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_cert_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertImageBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the block is left with id still set to that view's id. If
    // img_cert_generated is absent, for example, btn_bottom is never looked up and the message
    // names img_cert_generated.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.img_cert_generated;
      ImageView imgCertGenerated = ViewBindings.findChildViewById(rootView, id);
      if (imgCertGenerated == null) {
        break missingId;
      }

      id = R.id.btn_bottom;
      TextView btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      return new ActivityCertImageBinding((CoordinatorLayout) rootView, toolbar, imgCertGenerated, btnBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
