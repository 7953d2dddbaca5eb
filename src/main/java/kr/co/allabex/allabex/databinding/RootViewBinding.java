package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps an already inflated view with no child lookups. getRoot returns the view it was built
 * with.
 */
public final class RootViewBinding implements ViewBinding {
  @NonNull
  public final View root;

  public RootViewBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
