/*
 * Provides the base binding for the activity_fraud_list screen: a toolbar, a NestedScrollView
 * holding a RecyclerView, and two included sub-bindings for the empty and error states. Subclasses
 * supply setViewModel and initBinding, and getViewModel returns mViewModel. The inflate and bind
 * methods resolve the layout through DataBindingUtil's default component.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.ui.search.fraudList.FraudListViewModel;

public abstract class FraudListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * emptyBinding and errorBinding wrap included layouts whose views sit inside this root but are
   * reached through their own binding objects.
   */
  @NonNull
  public final ImageResourceBinding emptyBinding;

  @NonNull
  public final FooterLoadingBinding errorBinding;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public FraudListViewModel mViewModel;

  public FraudListBinding(Object _bindingComponent, View _root,
      ImageResourceBinding emptyBinding, FooterLoadingBinding errorBinding, NestedScrollView scrollView,
      RecyclerView recyclerView, Toolbar toolbar) {
    // Reserves one observable-field slot for the subclass's change tracking.
    super(_bindingComponent, _root, 1);
    this.emptyBinding = emptyBinding;
    this.errorBinding = errorBinding;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable FraudListViewModel viewModel);

  public abstract void initBinding();

  @NonNull
  public static FraudListBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FraudListBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_fraud_list, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraudListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FraudListBinding bind(@NonNull View view) {
    return (FraudListBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_fraud_list);
  }

  @Nullable
  public FraudListViewModel getViewModel() {
    return mViewModel;
  }
}
