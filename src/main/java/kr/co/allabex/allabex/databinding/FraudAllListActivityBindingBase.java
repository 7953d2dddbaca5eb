/*
 * Declares the data-binding base for the fraud list screen. The constructor stores each view and
 * reserves one observable field slot for the subclass. The subclass supplies setViewModel and
 * setActivity. getVm, setVm and getViewModel all go through the single mViewModel field, so the
 * "vm" and "viewModel" names always give the same object.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.ui.search.fraudAllList.FraudAllListActivity;
import kr.co.allabex.allabex.ui.search.fraudAllList.FraudAllListViewModel;

/**
 * Abstract binding of activity_fraud_all_list: the six category tabs, the list in its scroll view,
 * the bottom menu (the report button) and the included progress block; the view model and the
 * activity are the variables.
 */
public abstract class FraudAllListActivityBindingBase extends ViewDataBinding {

  @NonNull
  public final LinearLayout clBottomMenu;

  /**
   * A binding for an included layout, not a ProgressBar view, so the bar itself is reached through
   * this object.
   */
  @NonNull
  public final IntegerValueBinding progressBar;

  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTabReport;

  @NonNull
  public final TextView tvTabNomanners;

  @NonNull
  public final TextView tvTabItems;

  @NonNull
  public final TextView tvTabCoin;

  @NonNull
  public final TextView tvTabWeb;

  @NonNull
  public final TextView tvTabSpamNumber;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected and exposed under two names, getVm and getViewModel, which both read this one field.
   */
  @Bindable
  protected FraudAllListViewModel mViewModel;

  @Bindable
  protected FraudAllListActivity mActivity;

  protected FraudAllListActivityBindingBase(Object _bindingComponent, View _root,
      LinearLayout clBottomMenu, IntegerValueBinding progressBar, NestedScrollView nsContent,
      RecyclerView rvList, TextView tvTabReport, TextView tvTabNomanners, TextView tvTabItems,
      TextView tvTabCoin, TextView tvTabWeb, TextView tvTabSpamNumber, Toolbar toolbar) {
    // The third argument reserves one observable local field, which the subclass watches to
    // trigger rebinds; the other bindings here pass 0.
    super(_bindingComponent, _root, 1);
    this.clBottomMenu = clBottomMenu;
    this.progressBar = progressBar;
    this.nsContent = nsContent;
    this.rvList = rvList;
    this.tvTabReport = tvTabReport;
    this.tvTabNomanners = tvTabNomanners;
    this.tvTabItems = tvTabItems;
    this.tvTabCoin = tvTabCoin;
    this.tvTabWeb = tvTabWeb;
    this.tvTabSpamNumber = tvTabSpamNumber;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable FraudAllListViewModel viewModel);

  public abstract void setActivity(@Nullable FraudAllListActivity activity);

  /**
   * Returns null until setActivity has run.
   */
  @Nullable
  public FraudAllListActivity getActivity() {
    return mActivity;
  }

  /** The view model, under the layout's variable name (vm). */
  @Nullable
  public FraudAllListViewModel getVm() {
    return mViewModel;
  }

  /**
   * Delegates so that the subclass's setter logic runs whichever of the two names a caller or
   * layout uses.
   */
  public void setVm(@Nullable FraudAllListViewModel vm) {
    setViewModel(vm);
  }

  @Nullable
  public FraudAllListViewModel getViewModel() {
    return mViewModel;
  }
}
