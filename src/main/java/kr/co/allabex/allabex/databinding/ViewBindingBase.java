/*
 * Data binding for the item_radio_spinner layout. The inflate overloads create the views and their
 * binding together, and bind wraps views already inflated from that layout.
 */
package kr.co.allabex.allabex.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {
    public ViewBindingBase(Object bindingComponent, View root) {
        // The 0 is the local field count, so this binding tracks no observable fields.
        super(bindingComponent, root, 0);
    }

  @NonNull
  public static ViewBindingBase inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ViewBindingBase>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_radio_spinner, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBindingBase inflate(@NonNull android.view.LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the new tree stays detached from any parent.
    return inflate(inflater, null, false);
  }

  public static ViewBindingBase bind(@NonNull View view) {
    // The layout id tells the default component which binding to build for this view.
    return (ViewBindingBase) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_radio_spinner);
  }
}
