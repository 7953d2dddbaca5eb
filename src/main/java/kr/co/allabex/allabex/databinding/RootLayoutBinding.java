/*
 * Wraps a layout whose root is a single RelativeLayout. bind casts the given view, so passing a
 * view of any other type throws ClassCastException.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RootLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  public RootLayoutBinding(@NonNull RelativeLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RootLayoutBinding bind(@NonNull View rootView) {
    return new RootLayoutBinding((RelativeLayout) rootView);
  }
}
