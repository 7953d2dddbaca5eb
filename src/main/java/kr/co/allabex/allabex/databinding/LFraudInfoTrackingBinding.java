/*
 * Declares the data-binding contract for the l_fraud_info_tracking layout. Final fields hold its
 * views and the nested bar binding, and a concrete subclass must implement the setters for the
 * activity and view model. Callers get an instance from inflate or bind, which both use the
 * default binding component, and then set both variables. The getters just return the stored
 * fields.
 */
package kr.co.allabex.allabex.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity;
import kr.co.allabex.allabex.ui.search.result.SearchResultViewModel;

/**
 * Search result binding with the activity and view model as bindable variables; includedBar is
 * itself a nested binding, not a view.
 */
public abstract class LFraudInfoTrackingBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Starts as null and is read back by getActivity. Assigning it directly bypasses setActivity.
   */
  @Bindable
  public SearchResultFraudActivity mActivity;

  @Bindable
  public SearchResultViewModel mViewModel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LayoutEmptyFraudLogBinding includedBar;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView;

  /**
   * The views are stored exactly as passed, so the caller decides which inflated view fills each
   * field.
   */
  public LFraudInfoTrackingBinding(Object _bindingComponent, View _root,
      LinearLayout container, LayoutEmptyFraudLogBinding includedBar, LinearLayout layoutFirst,
      LinearLayout layoutSecond, LinearLayout layoutList, RelativeLayout relativeLayout,
      TextView textView) {
    // Unlike the other bindings here, one local field slot is reserved, so the base class can
    // observe one object whose changes request a rebind.
    super(_bindingComponent, _root, 1);
    this.container = container;
    this.includedBar = includedBar;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutList = layoutList;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
  }

  /**
   * Implemented by the concrete binding. getActivity only reads the field that this setter is
   * meant to fill.
   */
  public abstract void setActivity(@Nullable SearchResultFraudActivity activity);

  public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

  @NonNull
  public static LFraudInfoTrackingBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates l_fraud_info_tracking and returns its generated binding. root and attachToRoot are
    // passed through to the layout inflation.
    return ViewDataBinding.<LFraudInfoTrackingBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.l_fraud_info_tracking, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LFraudInfoTrackingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With a null root and no attaching, the returned view has no parent.
    return inflate(inflater, null, false);
  }

  public static LFraudInfoTrackingBinding bind(@NonNull View view) {
    // Binds a view already inflated from l_fraud_info_tracking and casts the result to this type.
    return (LFraudInfoTrackingBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.l_fraud_info_tracking);
  }

  @Nullable
  public SearchResultFraudActivity getActivity() {
    return mActivity;
  }

  @Nullable
  public SearchResultViewModel getViewModel() {
    return mViewModel;
  }
}
