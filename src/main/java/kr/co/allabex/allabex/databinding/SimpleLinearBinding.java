/*
 * Wraps a LinearLayout root that has no child views. getRoot and every loading-related getter
 * return that same root, so code that expects a separate loading view works with this layout. bind
 * is the only factory; it casts the view it is given.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleLinearBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  public SimpleLinearBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** The loading layer is this layout itself; screens name it imgLoading. */
  @NonNull
  public final View getImgLoading() {
    return rootView;
  }

  @NonNull
  public final View getLoadingView() {
    return rootView;
  }

  @NonNull
  public final View getProgressBar() {
    return rootView;
  }

  @NonNull
  public final View getLayoutProgress() {
    return rootView;
  }

  @NonNull
  public final View getLoadingMask() {
    return rootView;
  }

  @NonNull
  public static SimpleLinearBinding bind(@NonNull View rootView) {
    // A null view is rejected with a message naming the parameter. A view that is not a
    // LinearLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SimpleLinearBinding((LinearLayout) rootView);
  }
}
