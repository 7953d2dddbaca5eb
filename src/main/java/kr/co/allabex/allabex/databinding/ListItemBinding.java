/*
 * Holds the views of a list row whose outer LinearLayout is the root, including a nested
 * SingleTextBinding for an included layout.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SingleTextBinding includedLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView thumbnailImage;

  /**
   * The parameters run in a different order from the fields: thumbnailImage comes third, before
   * includedLayout. Both images share a type, so swapping the two image arguments would still
   * compile.
   */
  public ListItemBinding(@NonNull LinearLayout headerLayout, @NonNull ImageView iconImage,
      @NonNull ImageView thumbnailImage, @NonNull SingleTextBinding includedLayout,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.thumbnailImage = thumbnailImage;
    this.includedLayout = includedLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The header layout doubles as the row's root view.
    return headerLayout;
  }
}
