package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with an icon and three texts: title, subtitle and value.
 */
public abstract class IconTextPairBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtValue;

  static {
    DEFAULT_VALUE = 0;
  }

  public IconTextPairBinding(Object _bindingComponent, View _root, ImageView imgIcon,
      TextView txtTitle, TextView txtSubtitle, TextView txtValue) {
    // The final 0 is the count of observable local fields, so none are tracked.
    super(_bindingComponent, _root, 0);
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
    this.txtSubtitle = txtSubtitle;
    this.txtValue = txtValue;
  }

}
