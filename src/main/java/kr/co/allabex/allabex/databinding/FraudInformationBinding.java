/*
 * Declares the data-binding base for the fraud information block of a search result. The
 * constructor stores the grid, the sample image, the tooltip button and the four count texts, and
 * it passes 0 observable fields. Only the subclass's setViewModel and setActivity can change the
 * bound variables, which the getters return.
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
import androidx.gridlayout.widget.GridLayout;

import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity;
import kr.co.allabex.allabex.ui.search.result.SearchResultViewModel;

/**
 * Abstract binding of l_fraud_information: the fraud information block of a search result, with the
 * phone, id, suspect and account counts, its sample image and tooltip button; the view model and
 * the activity are the variables.
 */
public abstract class FraudInformationBinding extends ViewDataBinding {

  /**
   * This GridLayout comes from the androidx gridlayout library, not from android.widget.
   */
  @NonNull
  public final GridLayout mainLayout;

  @NonNull
  public final ImageView sampleImage;

  @NonNull
  public final LinearLayout tooltipButton;

  @NonNull
  public final TextView accountCountText;

  @NonNull
  public final TextView idCountText;

  @NonNull
  public final TextView phoneCountText;

  @NonNull
  public final TextView suspectCountText;

  @Bindable
  protected SearchResultViewModel mViewModel;

  @Bindable
  protected SearchResultFraudActivity mActivity;

  protected FraudInformationBinding(Object _bindingComponent, View _root, GridLayout mainLayout,
      ImageView sampleImage, LinearLayout tooltipButton, TextView accountCountText,
      TextView idCountText, TextView phoneCountText, TextView suspectCountText) {
    // Zero observable local fields, so rebinds come only from the two setters.
    super(_bindingComponent, _root, 0);
    this.mainLayout = mainLayout;
    this.sampleImage = sampleImage;
    this.tooltipButton = tooltipButton;
    this.accountCountText = accountCountText;
    this.idCountText = idCountText;
    this.phoneCountText = phoneCountText;
    this.suspectCountText = suspectCountText;
  }

  /**
   * Implemented by the generated subclass; null is allowed.
   */
  public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

  public abstract void setActivity(@Nullable SearchResultFraudActivity activity);

  /**
   * Returns null until setViewModel has run.
   */
  @Nullable
  public SearchResultViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public SearchResultFraudActivity getActivity() {
    return mActivity;
  }
}
