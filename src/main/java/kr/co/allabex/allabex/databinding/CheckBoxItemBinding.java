/*
 * Holds direct references to a check-box row's root LinearLayout and its CheckBox, so callers skip
 * view lookups; getRoot returns the layout.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CheckBoxItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Only the root and the check box are stored; the five TextView arguments are accepted but not
   * kept, so they cannot be reached through this object.
   */
  public CheckBoxItemBinding(@NonNull final LinearLayout rootView, @NonNull final CheckBox checkBox,
      @NonNull final TextView tvTitle, @NonNull final TextView tvSource, @NonNull final TextView tvLevel1Title,
      @NonNull final TextView tvLevel2Title, @NonNull final TextView tvLevel3Title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
