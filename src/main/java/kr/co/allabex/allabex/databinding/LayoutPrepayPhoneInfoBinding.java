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
 * Abstract binding of l_fraud_info_prepay_phone (default and layout-w580dp): the prepaid-phone
 * block of a search result, with its sample image, tooltip, info text and status; the view model is
 * the variable.
 */
public abstract class LayoutPrepayPhoneInfoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgSamplePrepayPhone;

  @NonNull
  public final LinearLayout layoutPrepayPhoneMain;

  @NonNull
  public final LinearLayout layoutTooltip;

  @NonNull
  public final TextView txtPrepayPhoneInfo;

  @NonNull
  public final TextView txtStatus;

  @Bindable
  public SearchResultViewModel viewModel;

  protected LayoutPrepayPhoneInfoBinding(Object _bindingComponent, View _root,
      ImageView imgSamplePrepayPhone, LinearLayout layoutPrepayPhoneMain, LinearLayout layoutTooltip,
      TextView txtPrepayPhoneInfo, TextView txtStatus) {
    super(_bindingComponent, _root, 0);
    this.imgSamplePrepayPhone = imgSamplePrepayPhone;
    this.layoutPrepayPhoneMain = layoutPrepayPhoneMain;
    this.layoutTooltip = layoutTooltip;
    this.txtPrepayPhoneInfo = txtPrepayPhoneInfo;
    this.txtStatus = txtStatus;
  }

  public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

  // The screens name the tooltip and the main section after their click actions.
  public LinearLayout getFirstButton() { return layoutTooltip; }
  public LinearLayout getSecondButton() { return layoutPrepayPhoneMain; }
  public LinearLayout getBtnPrepayDetail() { return layoutTooltip; }
  public LinearLayout getBtnPrepayInfo() { return layoutPrepayPhoneMain; }
}
