/*
 * Binds the big image screen's views once, by looking them up under the root and keeping them in
 * final fields. Both inflate overloads lead to bind, which finds the image view and then the
 * toolbar, and stops at the first one that is missing.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.github.piasy.biv.view.BigImageView;

/**
 * View binding for the image viewer screen. imageView is a BigImageView from an external library,
 * not a platform ImageView.
 */
public final class ActivityBigImageBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final BigImageView imageView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Public, so a caller that already holds the three views can build the binding without the id
     * lookup in bind.
     */
    public ActivityBigImageBinding(@NonNull CoordinatorLayout rootLayout, @NonNull BigImageView imageView, @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The CoordinatorLayout is the root that callers attach.
        return rootLayout;
    }

  @NonNull
  public static ActivityBigImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigImageBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be generated. Adding to it happens below,
    // so attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(kr.co.allabex.allabex.R.layout.activity_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBigImageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of the block names the view that was
    // missing. For example, a missing toolbar puts the resource name of R.id.toolbar in the
    // message.
    missingId: {
      id = kr.co.allabex.allabex.R.id.image_view;
      BigImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = kr.co.allabex.allabex.R.id.toolbar;
      Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The root itself must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityBigImageBinding((CoordinatorLayout) rootView, imageView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
