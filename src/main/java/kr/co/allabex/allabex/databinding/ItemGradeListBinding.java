package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for item rows with an image and title, subtitle and date texts. Subclasses decide what
 * setItem and setCount do.
 */
public abstract class ItemGradeListBinding extends ViewDataBinding {
    /**
     * The root comes first and the binding component last, unlike the other bases, so callers must
     * keep this argument order.
     */
    public ItemGradeListBinding(View _root
           ,@NonNull android.widget.ImageView imageView
           ,@NonNull android.widget.TextView titleView
           ,@NonNull android.widget.TextView subtitleView
           ,@NonNull android.widget.TextView dateView
           ,Object _bindingComponent
    ) {
        // No local observable fields are registered, so changes inside the item never trigger a
        // rebind by themselves.
        super(_bindingComponent, _root, 0
            );
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
    }

    public static final int defaultId = 0;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView dateView;
    @Nullable
    @Bindable
    public kr.co.allabex.allabex.api.model.Grade item;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView subtitleView;

    public abstract void setItem(@Nullable kr.co.allabex.allabex.api.model.Grade Item);

    public abstract void setCount(@Nullable Integer Count);

  @NonNull
  public static ItemGradeListBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemGradeListBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_grade_list, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGradeListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGradeListBinding bind(@NonNull View view) {
    return (ItemGradeListBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_grade_list);
  }

  @Bindable
  protected Integer mCount;

  @Nullable
  public Integer getCount() {
    return mCount;
  }
}
