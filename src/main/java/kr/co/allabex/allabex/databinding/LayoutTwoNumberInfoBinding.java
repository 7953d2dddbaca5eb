package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.search.result.SearchResultViewModel;

/**
 * Abstract binding of l_fraud_info_twonum (default and layout-w580dp): the two-number block of a
 * search result, with its sample image, tooltip, message and status; the view model is the variable.
 */
public abstract class LayoutTwoNumberInfoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgSampleTwoNum;

  @NonNull
  public final LinearLayout layoutTooltip;

  @NonNull
  public final LinearLayout layoutTwonumberMain;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTwonumberMsg;

  @Bindable
  protected SearchResultViewModel mViewModel;

  protected LayoutTwoNumberInfoBinding(Object _bindingComponent, View _root,
      ImageView imgSampleTwoNum, LinearLayout layoutTooltip, LinearLayout layoutTwonumberMain,
      TextView txtStatus, TextView txtTwonumberMsg) {
    super(_bindingComponent, _root, 0);
    this.imgSampleTwoNum = imgSampleTwoNum;
    this.layoutTooltip = layoutTooltip;
    this.layoutTwonumberMain = layoutTwonumberMain;
    this.txtStatus = txtStatus;
    this.txtTwonumberMsg = txtTwonumberMsg;
  }

  public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

  // The screens name the tooltip and the main section after their click actions.
  public LinearLayout getFirstButton() { return layoutTooltip; }
  public LinearLayout getSecondButton() { return layoutTwonumberMain; }
  public LinearLayout getBtnTwoNumberInfo() { return layoutTooltip; }
  public LinearLayout getBtnTwoNumberDetail() { return layoutTwonumberMain; }

  @Nullable
  public SearchResultViewModel getViewModel() {
    return mViewModel;
  }
}
