/*
 * Wraps a RelativeLayout that holds a play button image and a YoutubeThumbnailView. bind looks up
 * both children and builds the binding, or fails with the resource name of the missing view.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.community.main.YoutubeThumbnailView;

public final class YoutubeThumbnailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final YoutubeThumbnailView youtubeThumbnailView;

  public YoutubeThumbnailBinding(@NonNull RelativeLayout root,
      @NonNull YoutubeThumbnailView youtubeThumbnailView) {
    this.root = root;
    this.youtubeThumbnailView = youtubeThumbnailView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static YoutubeThumbnailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_youtube;
      // The button must exist for bind to succeed, yet only the thumbnail view is kept.
      ImageView btnYoutube = ViewBindings.findChildViewById(rootView, id);
      if (btnYoutube == null) {
        break missingId;
      }

      id = R.id.youtube_thumbnail_view;
      YoutubeThumbnailView youtubeThumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeThumbnailView == null) {
        break missingId;
      }

      // A root of any other type makes this cast throw.
      return new YoutubeThumbnailBinding((RelativeLayout) rootView, youtubeThumbnailView);
    }
    // The search stops at the first miss, so if both views are missing, id names the button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
