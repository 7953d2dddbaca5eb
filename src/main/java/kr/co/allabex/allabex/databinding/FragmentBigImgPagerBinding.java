/*
 * View binding for the big image pager layout. inflate creates the layout and adds it to parent
 * when asked, and bind then finds the BigImageView by id. bind returns a binding only when that
 * view exists under the given root; otherwise it throws a NullPointerException naming the missing
 * id.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.piasy.biv.view.BigImageView;

/**
 * Wraps a RelativeLayout root and its single BigImageView. getRoot returns that root.
 */
public final class FragmentBigImgPagerBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  // fields
  @NonNull
  public final BigImageView bigImageView;

  public FragmentBigImgPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull BigImageView bigImageView) {
    this.rootView = rootView;

    this.bigImageView = bigImageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** The image view, under the name the image pager fragment gives it. */
  @NonNull
  public BigImageView getImageView() {
    return bigImageView;
  }

  @NonNull
  public static FragmentBigImgPagerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBigImgPagerBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so parent still supplies the
    // layout params while bind receives the layout's own root rather than parent.
    View root = inflater.inflate(kr.co.allabex.allabex.R.layout.fragment_big_img_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBigImgPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = kr.co.allabex.allabex.R.id.big_image_view;
      BigImageView bigImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bigImageView == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a RelativeLayout.
      return new FragmentBigImgPagerBinding((RelativeLayout) rootView, bigImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
