/*
 * Base binding for one grade row. It keeps the four row views and the bound Grade and position,
 * while subclasses supply setItem and setPosition. The static inflate and bind methods resolve
 * item_my_grade_list through the default binding component.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.api.model.Grade;

/**
 * Base for a layout bound to a Grade. Unlike the sibling bases, the constructor takes root first
 * and bindingComponent last, so subclasses must follow that argument order.
 */
public abstract class ItemMyGradeListBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    /**
     * Set through the subclass implementation of setItem.
     */
    @Bindable
    public Grade item;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView priceView;

    public ItemMyGradeListBinding(View root, ImageView iconView, TextView titleView, TextView subtitleView, TextView priceView, Object bindingComponent) {
        // Passes 0 local fields, so no observable is tracked. The binding component arrives as a
        // plain Object.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
    }

    public abstract void setItem(@Nullable Grade item);

    public abstract void setPosition(@Nullable Integer Position);

  @NonNull
  public static ItemMyGradeListBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates to the data binding library with the default component, and the concrete binding
    // built for this layout comes back typed as this base.
    return ViewDataBinding.<ItemMyGradeListBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_my_grade_list, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyGradeListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout id tells the library which binding class to build for a view that is already
   * inflated.
   */
  public static ItemMyGradeListBinding bind(@NonNull View view) {
    return (ItemMyGradeListBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_my_grade_list);
  }

  @Bindable
  protected Integer mPosition;

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
