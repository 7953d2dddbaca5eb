/*
 * Abstract binding for the point-list activity layout, exposing its recycler view, toolbar and
 * point text along with bindable view-model and activity fields. A concrete subclass implements
 * both setters. inflate and bind build it through the library's default component and cast the
 * result to this type.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.ui.my.point.PointListActivity;
import kr.co.allabex.allabex.ui.my.point.PointListViewModel;

public abstract class PointListBinding extends ViewDataBinding {
  /**
   * Public, so it can be read directly as well as through getViewModel; either returns null until
   * a value is stored.
   */
  @androidx.databinding.Bindable
  public kr.co.allabex.allabex.ui.my.point.PointListViewModel mViewModel;

  @androidx.annotation.Nullable
  public kr.co.allabex.allabex.ui.my.point.PointListViewModel getViewModel() {
    return mViewModel;
  }

  public static final int rootIndex = 0;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView pointText;
  @Bindable
  public PointListActivity activity;

  public PointListBinding(Object bindingComponent, View root, RecyclerView recyclerView,
                          Toolbar toolbar, TextView pointText) {
    // rootIndex, which is 0, is passed as the observable local field count, so no local fields are
    // tracked.
    super(bindingComponent, root, rootIndex);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.pointText = pointText;
  }

  public abstract void setViewModel(@Nullable PointListViewModel viewModel);

  public abstract void setActivity(@Nullable PointListActivity activity);

  @NonNull
  public static PointListBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<PointListBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_point_list, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PointListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the caller must place the root itself, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  public static PointListBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from activity_point_list.
    return (PointListBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_point_list);
  }
}
