/*
 * Abstract binding for the item_spinner layout, exposing its relative-layout container and title
 * text, with no bindable variables. The static inflate and bind methods obtain the concrete
 * implementation through the data binding library's default component.
 */
package kr.co.allabex.allabex.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeTextBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  public RelativeTextBinding(Object _bindingComponent, View _root,
      RelativeLayout container, TextView titleText) {
    // No observable local fields are registered, so nothing in this binding is watched for
    // changes.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.titleText = titleText;
  }

  @NonNull
  public static RelativeTextBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RelativeTextBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_spinner, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RelativeTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false.
    return inflate(inflater, null, false);
  }

  public static RelativeTextBinding bind(@NonNull View view) {
    return (RelativeTextBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_spinner);
  }
}
