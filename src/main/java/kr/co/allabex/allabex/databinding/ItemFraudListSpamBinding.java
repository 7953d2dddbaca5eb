/*
 * Declares the data-binding base for the spam list row. It keeps the four views the layout
 * assigns, and its static inflate and bind methods build the concrete binding from
 * item_fraud_list_spam through the library. It has no variables or setters, so a subclass only has
 * to map views.
 */
package kr.co.allabex.allabex.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with an icon and three texts: title, subtitle and value.
 */
public abstract class ItemFraudListSpamBinding extends ViewDataBinding {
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

  /**
   * The generated subclass passes the views in after it maps the layout, and this constructor only
   * stores them, so callers must keep the order icon, title, subtitle, value.
   */
  public ItemFraudListSpamBinding(Object _bindingComponent, View _root, ImageView imgIcon,
      TextView txtTitle, TextView txtSubtitle, TextView txtValue) {
    // The final 0 is the count of observable local fields, so none are tracked.
    super(_bindingComponent, _root, 0);
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
    this.txtSubtitle = txtSubtitle;
    this.txtValue = txtValue;
  }

  @NonNull
  public static ItemFraudListSpamBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemFraudListSpamBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_fraud_list_spam, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFraudListSpamBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With a null root and attachToRoot false, the row comes back detached, and no parent supplies
    // its layout params.
    return inflate(inflater, null, false);
  }

  public static ItemFraudListSpamBinding bind(@NonNull View view) {
    return (ItemFraudListSpamBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_fraud_list_spam);
  }
}
