package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding: an outer RelativeLayout and one inner RelativeLayout. It has no variables
 * and never rebinds.
 */
public final class DualLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout firstLayout;

  public DualLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout firstLayout) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
