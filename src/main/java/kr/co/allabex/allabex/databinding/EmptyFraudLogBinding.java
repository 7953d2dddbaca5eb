/*
 * Wraps a layout whose root is a LinearLayout holding one TextView, exposing both as fields.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyFraudLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  public EmptyFraudLogBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, so code written against ViewBinding
   * can attach it.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
