/*
 * Wraps a single view as a binding. inflate builds a bare View from the inflater's context instead
 * of reading a layout, and attaches it to the parent only on request.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

  /**
   * The category list's spacer rows have no layout file: the root is a bare view.
   */
  @NonNull
  public static EmptyRootViewBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    View root = new View(inflater.getContext());
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws.
      parent.addView(root);
    }
    return new EmptyRootViewBinding(root);
  }
}
