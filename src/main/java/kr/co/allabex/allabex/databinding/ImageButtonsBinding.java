/*
 * Abstract binding for the image-attachment item layout, holding the left and right icons and the
 * root layout. Position and refresh are left to a subclass. inflate and bind go through the
 * library's default component and cast the result to this type.
 */
package kr.co.allabex.allabex.databinding;

import androidx.databinding.Bindable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonsBinding extends ViewDataBinding {
  public static final int rootIndex = 0;
  @NonNull
  public final ImageView leftIcon;
  @NonNull
  public final ImageView rightIcon;
  @NonNull
  public final RelativeLayout rootLayout;


  public ImageButtonsBinding(Object bindingComponent, View root, ImageView leftIcon,
                             ImageView rightIcon, RelativeLayout rootLayout) {
    // rootIndex, which is 0, is passed as the number of observable local fields.
    super(bindingComponent, root, rootIndex);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.rootLayout = rootLayout;
  }

  /**
   * The value lives in mPosition below, and getPosition returns null until an implementation of
   * this setter stores one.
   */
  public abstract void setPosition(@Nullable Integer position);

  /**
   * Takes no arguments and returns nothing; what a refresh does is left to the subclass.
   */
  public abstract void onRefresh();

  @NonNull
  public static ImageButtonsBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ImageButtonsBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_write_image_attach, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageButtonsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // The returned root has no parent, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  public static ImageButtonsBinding bind(@NonNull View view) {
    return (ImageButtonsBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_write_image_attach);
  }

  @Bindable
  protected Integer mPosition;

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
