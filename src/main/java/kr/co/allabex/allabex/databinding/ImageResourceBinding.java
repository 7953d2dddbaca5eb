package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with a single ImageView; the 0 passed to super means it tracks no observable fields.
 */
public abstract class ImageResourceBinding extends ViewDataBinding {
  @Bindable
  public Integer mResourceId;

  @NonNull
  public final ImageView image;

  public ImageResourceBinding(Object _bindingComponent, View _root, ImageView image) {
    super(_bindingComponent, _root, 0);
    this.image = image;
  }

  public abstract void setResourceId(@Nullable Integer resourceId);

  /** The message list's name for the image. */
  @NonNull
  public ImageView getImageView() {
    return image;
  }

  @NonNull
  public static ImageResourceBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ImageResourceBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.layout_empty_list, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageResourceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageResourceBinding bind(@NonNull View view) {
    return (ImageResourceBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.layout_empty_list);
  }

  @Nullable
  public Integer getResourceId() {
    return mResourceId;
  }
}
