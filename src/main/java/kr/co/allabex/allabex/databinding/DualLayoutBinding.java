/*
 * Binds a layout made of two RelativeLayouts and stores both as given. getRoot returns
 * firstLayout, so secondLayout is reachable only through its own field.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DualLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  public DualLayoutBinding(@NonNull RelativeLayout firstLayout,
      @NonNull RelativeLayout secondLayout) {
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return firstLayout;
  }
}
