/*
 * Declares the data-binding contract for l_premium_info_market_rank. A pie chart, an empty-state
 * image, a no-result area and a content area are fixed at construction, and a concrete subclass
 * implements the setters for the activity and view model. Unlike the other abstract bindings here,
 * it has no getters, so callers read the two public fields directly.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;

import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity;
import kr.co.allabex.allabex.ui.search.result.SearchResultViewModel;

/**
 * Holds the chart, empty-state and content views of the no-result screen, plus the activity and
 * view model it binds.
 */
public abstract class LPremiumInfoMarketRankBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final PieChart chart;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RelativeLayout layoutNoResult;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Meant to be set through the abstract setters below. Assigning the field directly triggers no
   * rebind.
   */
  @Bindable
  public SearchResultNoneActivity activity;

  /**
   * Like activity, this field is null until set, and writing it directly skips setViewModel.
   */
  @Bindable
  public SearchResultViewModel viewModel;

  public LPremiumInfoMarketRankBinding(Object _bindingComponent, View _root,
      LinearLayout layoutRoot, PieChart chart, ImageView imgEmpty, RelativeLayout layoutNoResult,
      LinearLayout layoutContent) {
    // The final 0 is the count of observable local fields, so this base tracks none.
    super(_bindingComponent, _root, 0);
    this.layoutRoot = layoutRoot;
    this.chart = chart;
    this.imgEmpty = imgEmpty;
    this.layoutNoResult = layoutNoResult;
    this.layoutContent = layoutContent;
  }

  /**
   * Implemented by the concrete binding. This is the path the activity field's comment asks
   * callers to use.
   */
  public abstract void setActivity(@Nullable SearchResultNoneActivity activity);

  public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

  @NonNull
  public static LPremiumInfoMarketRankBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates the layout through the default binding component. root and attachToRoot pass
    // through unchanged.
    return ViewDataBinding.<LPremiumInfoMarketRankBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.l_premium_info_market_rank, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LPremiumInfoMarketRankBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Creates a detached view, with no root and no attaching.
    return inflate(inflater, null, false);
  }

  public static LPremiumInfoMarketRankBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout and casts the returned binding to this type.
    return (LPremiumInfoMarketRankBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.l_premium_info_market_rank);
  }
}
