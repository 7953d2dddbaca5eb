package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtSubtitle;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Arguments run root, icon, title, subtitle, then the binding component last. This differs from
   * both the field order and the superclass call.
   */
  public IconTextBinding(View _root, ImageView imgIcon, TextView txtTitle,
      TextView txtSubtitle, Object _bindingComponent) {
    // 0 observable local fields, so none are tracked.
    super(_bindingComponent, _root, 0);
    this.txtTitle = txtTitle;
    this.imgIcon = imgIcon;
    this.txtSubtitle = txtSubtitle;
  }

  public abstract void setPosition(@Nullable Integer position);

  public abstract void refresh();
}
