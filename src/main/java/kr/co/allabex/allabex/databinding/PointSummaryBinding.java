/*
 * Binds a point list item that shows a title, a value and a unit text view. It is fed by two
 * variables, the point-list view model and a point count. Both setters are left to the subclass,
 * and the getters return the stored fields, each of which may be null until it is set.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.my.point.PointListViewModel;

public abstract class PointSummaryBinding extends ViewDataBinding {
    @NonNull
    public final TextView pointTitle;
    @NonNull
    public final TextView pointUnit;
    @NonNull
    public final TextView pointValue;
    @Bindable
    public PointListViewModel mViewModel;
    /**
     * Boxed Integer, so before setPointCount is called, or after it is given null, the count is
     * null rather than 0.
     */
    @Bindable
    public Integer mPointCount;

    public PointSummaryBinding(Object _bindingComponent, View _root, TextView pointTitle, TextView pointValue, TextView pointUnit) {
        super(_bindingComponent, _root, 0);
        this.pointTitle = pointTitle;
        this.pointValue = pointValue;
        this.pointUnit = pointUnit;
    }

    public abstract void setPointCount(@Nullable Integer pointCount);

    public abstract void setViewModel(@Nullable PointListViewModel viewModel);

    @SuppressWarnings("unused")
    public static final int DEFAULT_FLAGS = 0x0;

  @NonNull
  public static PointSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates item_point_list and returns it typed as this binding. With a parent and
    // attachToRoot false, the root takes the parent's layout params without being added to it,
    // which suits list item views.
    return ViewDataBinding.<PointSummaryBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_point_list, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PointSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PointSummaryBinding bind(@NonNull View view) {
    return (PointSummaryBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_point_list);
  }

  @Nullable
  public Integer getPointCount() {
    return mPointCount;
  }

  @Nullable
  public PointListViewModel getViewModel() {
    return mViewModel;
  }
}
