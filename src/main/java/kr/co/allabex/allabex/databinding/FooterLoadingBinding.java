/*
 * Wraps a loading-footer layout, keeping only its root LinearLayout. bind checks that the footer
 * layout and its progress bar exist under the given view before wrapping it, and otherwise throws
 * with the missing view's resource name.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.allabex.allabex.R;

public final class FooterLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FooterLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** The loading footer is this layout itself; the fraud list names it loadingView. */
  @NonNull
  public final LinearLayout getLoadingView() {
    return rootView;
  }

  @NonNull
  public static FooterLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footer_internet_loading_layout;
      LinearLayout footerInternetLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerInternetLoadingLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar_profile;
      ProgressBar progressBarProfile = ViewBindings.findChildViewById(rootView, id);
      if (progressBarProfile == null) {
        break missingId;
      }

      // The children found above only confirm the layout is complete; callers reach them through
      // rootView.
      return new FooterLoadingBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
