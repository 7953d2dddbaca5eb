/*
 * Declares the data-binding base for the fraud analysis block of a search result. The constructor
 * stores fifteen views and passes 0 observable fields, so rebinds come only from the two abstract
 * setters the subclass supplies. getAnalysisButton exposes fraudAnalysisLayout under a second
 * name, and the getters return the stored view model and activity.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity;
import kr.co.allabex.allabex.ui.search.result.SearchResultViewModel;

/**
 * Abstract binding of l_fraud_analysis: the fraud analysis block of a search result, with three
 * goods rows (layout, icon and name each), the first and last dates, the cost and the cheat-pattern
 * block; the view model and the activity are the variables.
 */
public abstract class FraudAnalysisBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconView1;

  @NonNull
  public final ImageView iconView2;

  @NonNull
  public final ImageView iconView3;

  @NonNull
  public final ImageView sampleImage;

  @NonNull
  public final LinearLayout layoutCheatPattern;

  /**
   * This same LinearLayout is also returned by getAnalysisButton, so a listener set through either
   * name reaches one view.
   */
  @NonNull
  public final LinearLayout fraudAnalysisLayout;

  @NonNull
  public final LinearLayout goodsLayout1;

  @NonNull
  public final LinearLayout goodsLayout2;

  @NonNull
  public final LinearLayout goodsLayout3;

  @NonNull
  public final TextView firstDateText;

  @NonNull
  public final TextView lastDateText;

  @NonNull
  public final TextView goodsNameText1;

  @NonNull
  public final TextView goodsNameText2;

  @NonNull
  public final TextView goodsNameText3;

  @NonNull
  public final TextView costText;

  /**
   * Protected, so code outside the package and its subclasses must use setViewModel and
   * getViewModel.
   */
  @Bindable
  protected SearchResultViewModel mViewModel;

  @Bindable
  protected SearchResultFraudActivity mActivity;

  protected FraudAnalysisBinding(Object _bindingComponent, View _root, ImageView iconView1,
      ImageView iconView2, ImageView iconView3, ImageView sampleImage,
      LinearLayout layoutCheatPattern, LinearLayout fraudAnalysisLayout, LinearLayout goodsLayout1,
      LinearLayout goodsLayout2, LinearLayout goodsLayout3, TextView firstDateText,
      TextView lastDateText, TextView goodsNameText1, TextView goodsNameText2,
      TextView goodsNameText3, TextView costText) {
    // Zero observable local fields, so changing a variable only takes effect through setViewModel
    // or setActivity.
    super(_bindingComponent, _root, 0);
    this.iconView1 = iconView1;
    this.iconView2 = iconView2;
    this.iconView3 = iconView3;
    this.sampleImage = sampleImage;
    this.layoutCheatPattern = layoutCheatPattern;
    this.fraudAnalysisLayout = fraudAnalysisLayout;
    this.goodsLayout1 = goodsLayout1;
    this.goodsLayout2 = goodsLayout2;
    this.goodsLayout3 = goodsLayout3;
    this.firstDateText = firstDateText;
    this.lastDateText = lastDateText;
    this.goodsNameText1 = goodsNameText1;
    this.goodsNameText2 = goodsNameText2;
    this.goodsNameText3 = goodsNameText3;
    this.costText = costText;
  }

  /**
   * Implemented by the generated subclass; null is allowed.
   */
  public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

  public abstract void setActivity(@Nullable SearchResultFraudActivity activity);

  /**
   * An alias for the analysis block: it returns the field itself and runs no lookup.
   */
  public LinearLayout getAnalysisButton() { return fraudAnalysisLayout; }

  @Nullable
  public SearchResultViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Returns null until setActivity has run.
   */
  @Nullable
  public SearchResultFraudActivity getActivity() {
    return mActivity;
  }
}
