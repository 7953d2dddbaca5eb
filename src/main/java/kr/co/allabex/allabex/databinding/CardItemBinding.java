/*
 * Holds direct references to the views of a card item, so callers can reach the thumbnail, content
 * layout and title without lookups. The constructor only stores the four views it receives, and
 * getRoot returns the outer RelativeLayout.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  public CardItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView thumbnail,
      @NonNull RelativeLayout contentLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final RelativeLayout getRoot() {
    return rootView;
  }
}
