/*
 * Holds the views of an input row: a RelativeLayout root containing an image, a title, an EditText
 * for input and a status text. The constructor only stores these references, and getRoot returns
 * the root for ViewBinding users.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeLayoutEditBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView statusText;

  public RelativeLayoutEditBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull EditText inputEdit,
      @NonNull TextView statusText) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.inputEdit = inputEdit;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
