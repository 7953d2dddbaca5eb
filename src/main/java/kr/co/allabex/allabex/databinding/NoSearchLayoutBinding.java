package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NoSearchLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public NoSearchLayoutBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /**
   * Accepts only a view that is itself a LinearLayout. There are no child lookups, so nothing else
   * can be missing.
   */
  @NonNull
  public static NoSearchLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with a named exception rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new NoSearchLayoutBinding((LinearLayout) rootView);
  }
}
