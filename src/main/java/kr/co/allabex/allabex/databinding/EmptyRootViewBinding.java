package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a view with nothing to look up. getRoot returns the view passed in.
 */
public final class EmptyRootViewBinding implements ViewBinding {
  @NonNull
  public final View root;

  public EmptyRootViewBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
