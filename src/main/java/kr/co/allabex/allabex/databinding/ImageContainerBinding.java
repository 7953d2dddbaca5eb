/*
 * Binds the item_comment_image_attach layout, an image inside a RelativeLayout container, to an
 * index passed through setIndex. The body of setIndex lives in a concrete subclass. Instances come
 * from inflate or bind, and the class declares no getter for the index.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageContainerBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    // views
    @NonNull
    public final ImageView image;
    @NonNull
    public final RelativeLayout container;

    public ImageContainerBinding(Object _bindingComponent, View _root
        , ImageView image, RelativeLayout container
        ) {
        // The 0 matches LOCAL_FIELD_COUNT: no observable local fields are registered.
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.container = container;
    }
    public abstract void setIndex(@Nullable java.lang.Integer Index);

  @NonNull
  public static ImageContainerBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ImageContainerBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_comment_image_attach, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageContainerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageContainerBinding bind(@NonNull View view) {
    // Expects a view inflated from item_comment_image_attach and casts the result to this type.
    return (ImageContainerBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_comment_image_attach);
  }
}
