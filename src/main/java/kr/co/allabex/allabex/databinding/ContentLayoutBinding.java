/*
 * Base binding that exposes one LinearLayout, with static helpers that inflate or bind the
 * item_main_banner layout using the default binding component. Both inflate overloads go through
 * the three-argument form, and bind casts the binding the library returns for that layout to this
 * type.
 */
package kr.co.allabex.allabex.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    public ContentLayoutBinding(Object object, View view, LinearLayout contentLayout) {
        // Passing 0 as the observable-field count means no field listeners are allocated for this
        // binding.
        super(object, view, 0);
        this.contentLayout = contentLayout;
    }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ContentLayoutBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_main_banner, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null root with attachToRoot false gives a view that is not attached to any parent.
    return inflate(inflater, null, false);
  }

  public static ContentLayoutBinding bind(@NonNull View view) {
    return (ContentLayoutBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_main_banner);
  }
}
