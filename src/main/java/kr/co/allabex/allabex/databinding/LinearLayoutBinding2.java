package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public LinearLayoutBinding2(@NonNull LinearLayout root) {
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
  public static LinearLayoutBinding2 bind(@NonNull View rootView) {
    // A null root fails here with a named exception rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LinearLayoutBinding2((LinearLayout) rootView);
  }
}
