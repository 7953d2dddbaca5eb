/*
 * Declares the binding for one item_vision_search row: an image and a text, plus two bindable
 * inputs, a position and a view model. Concrete subclasses implement the two setters, and the
 * getters return the stored fields. Instances come from the static inflate overloads or from bind
 * on an existing view.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.search.capture.VisionResultViewModel;

public abstract class VisionResultBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @Bindable
    public Integer mPosition;
    @Bindable
    public VisionResultViewModel mViewModel;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public VisionResultBinding(Object bindingComponent, View root, ImageView imageView, TextView textView) {
        // Zero observable fields, matching LOCAL_FIELD_COUNT.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.textView = textView;
    }

    /**
     * Left to subclasses, which decide how a position change reaches the views.
     */
    public abstract void setPosition(@Nullable Integer position);

    public abstract void setViewModel(@Nullable VisionResultViewModel viewModel);

  @NonNull
  public static VisionResultBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates item_vision_search with the default binding component; root and attachToRoot behave
    // as in LayoutInflater.inflate.
    return ViewDataBinding.<VisionResultBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_vision_search, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VisionResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return inflate(inflater, null, false);
  }

  public static VisionResultBinding bind(@NonNull View view) {
    // The view must be the root of an item_vision_search layout, because the result is cast to
    // this type.
    return (VisionResultBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_vision_search);
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public VisionResultViewModel getViewModel() {
    return mViewModel;
  }
}
