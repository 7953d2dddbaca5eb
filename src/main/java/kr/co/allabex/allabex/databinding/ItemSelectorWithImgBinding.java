/*
 * Binding for the item_selector_with_img layout that exposes its image view and text view. It
 * declares no variables, so callers set content on the two views directly.
 */
package kr.co.allabex.allabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.R;

public abstract class ItemSelectorWithImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selectorImage;

  @NonNull
  public final TextView selectorText;

  public ItemSelectorWithImgBinding(Object _bindingComponent, View _root,
      ImageView selectorImage, TextView selectorText) {
    // Zero observed local fields, so nothing here triggers automatic rebinding.
    super(_bindingComponent, _root, 0);
    this.selectorImage = selectorImage;
    this.selectorText = selectorText;
  }

  @NonNull
  public static ItemSelectorWithImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root) {
    // Never attaches to root. When root is given it only supplies layout parameters for the
    // inflated view, the same as the three-argument overload with attachToRoot false.
    return (ItemSelectorWithImgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_selector_with_img,
        root, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectorWithImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemSelectorWithImgBinding>inflateInternal(inflater,
        R.layout.item_selector_with_img, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
