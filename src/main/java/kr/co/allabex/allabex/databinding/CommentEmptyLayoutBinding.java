/*
 * Wraps a LinearLayout the caller has already inflated as a plain view binding. It does no
 * inflation or view lookup of its own, so the caller must pass the layout's real root.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root layout, and getRoot returns it.
 */
public final class CommentEmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public CommentEmptyLayoutBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
