/*
 * Exposes the views of the no-result search screen to its activity. The included add rows and
 * result blocks are each held as their own binding object. The constructor stores what it is given
 * and tells the base class to track six local observable fields. Several getters return existing
 * fields under the names the activity uses. getLayoutStatus instead searches the root on each call
 * for a view that has no field. The binding is created only through the single inflate method, and
 * the activity and view model are set through abstract setters.
 */
package kr.co.allabex.allabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity;
import kr.co.allabex.allabex.ui.search.result.SearchResultViewModel;

/**
 * Abstract binding of activity_search_result_none: the collapsing header with the period buttons,
 * the six "add" rows, the included result blocks (badge, grade comment, market rank, prepaid phone,
 * trade analysis, two-number) and the texts around them; the activity and the view model are the
 * variables.
 */
public abstract class ActivitySearchResultNoneBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout addFraudButton;

  @NonNull
  public final TextView btnPeriod3;

  @NonNull
  public final TextView btnPeriod6;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * All six add rows share SearchResultAddRowBinding, so code that sets up one row works for any
   * of them; each row's inner views are reached through its own field.
   */
  @NonNull
  public final SearchResultAddRowBinding layoutAddAccount;

  @NonNull
  public final SearchResultAddRowBinding layoutAddAddress;

  @NonNull
  public final SearchResultAddRowBinding layoutAddCaptureSearch;

  @NonNull
  public final SearchResultAddRowBinding layoutAddFeedback;

  @NonNull
  public final SearchResultAddRowBinding layoutAddReport;

  @NonNull
  public final SearchResultAddRowBinding layoutAddTheotherparty;

  @NonNull
  public final BadgeInfoBinding layoutBadgeInfo;

  @NonNull
  public final LayoutGradeCommentInfoBinding layoutGradeCommentInfo;

  @NonNull
  public final LinearLayout layoutHeaderPremium;

  @NonNull
  public final LPremiumInfoMarketRankBinding layoutMarketRankInfo;

  /**
   * Separate from layoutHeaderPremium: getLayoutHasData returns the header, not this content
   * block.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LayoutPrepayPhoneInfoBinding layoutPrepayPhoneInfo;

  @NonNull
  public final RelativeLayout layoutScrollTooltip;

  @NonNull
  public final LTradeAnalyzeInfoBinding layoutTradeAnalyzeInfo;

  @NonNull
  public final LayoutTwoNumberInfoBinding layoutTwoNumberInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtKeyword;

  @NonNull
  public final TextView txtKeywordDetail;

  @NonNull
  public final TextView txtServerMsg;

  /**
   * Protected, so callers read it through getActivity; it changes only through the abstract
   * setActivity.
   */
  @Bindable
  protected SearchResultNoneActivity mActivity;

  @Bindable
  protected SearchResultViewModel mViewModel;

  protected ActivitySearchResultNoneBinding(Object _bindingComponent, View _root,
      RelativeLayout addFraudButton, TextView btnPeriod3, TextView btnPeriod6,
      CollapsingToolbarLayout collapsingToolbar, SearchResultAddRowBinding layoutAddAccount,
      SearchResultAddRowBinding layoutAddAddress, SearchResultAddRowBinding layoutAddCaptureSearch,
      SearchResultAddRowBinding layoutAddFeedback, SearchResultAddRowBinding layoutAddReport,
      SearchResultAddRowBinding layoutAddTheotherparty, BadgeInfoBinding layoutBadgeInfo,
      LayoutGradeCommentInfoBinding layoutGradeCommentInfo, LinearLayout layoutHeaderPremium,
      LPremiumInfoMarketRankBinding layoutMarketRankInfo, LinearLayout layoutContent,
      LayoutPrepayPhoneInfoBinding layoutPrepayPhoneInfo, RelativeLayout layoutScrollTooltip,
      LTradeAnalyzeInfoBinding layoutTradeAnalyzeInfo,
      LayoutTwoNumberInfoBinding layoutTwoNumberInfo, Toolbar toolbar, TextView txtHeader,
      TextView txtKeyword, TextView txtKeywordDetail, TextView txtServerMsg) {
    // The 6 is the number of local observable field slots the base class keeps for this layout.
    super(_bindingComponent, _root, 6);
    this.addFraudButton = addFraudButton;
    this.btnPeriod3 = btnPeriod3;
    this.btnPeriod6 = btnPeriod6;
    this.collapsingToolbar = collapsingToolbar;
    this.layoutAddAccount = layoutAddAccount;
    this.layoutAddAddress = layoutAddAddress;
    this.layoutAddCaptureSearch = layoutAddCaptureSearch;
    this.layoutAddFeedback = layoutAddFeedback;
    this.layoutAddReport = layoutAddReport;
    this.layoutAddTheotherparty = layoutAddTheotherparty;
    this.layoutBadgeInfo = layoutBadgeInfo;
    this.layoutGradeCommentInfo = layoutGradeCommentInfo;
    this.layoutHeaderPremium = layoutHeaderPremium;
    this.layoutMarketRankInfo = layoutMarketRankInfo;
    this.layoutContent = layoutContent;
    this.layoutPrepayPhoneInfo = layoutPrepayPhoneInfo;
    this.layoutScrollTooltip = layoutScrollTooltip;
    this.layoutTradeAnalyzeInfo = layoutTradeAnalyzeInfo;
    this.layoutTwoNumberInfo = layoutTwoNumberInfo;
    this.toolbar = toolbar;
    this.txtHeader = txtHeader;
    this.txtKeyword = txtKeyword;
    this.txtKeywordDetail = txtKeywordDetail;
    this.txtServerMsg = txtServerMsg;
  }

  /** The 3-month period button (btn_period_3), under the name the activity gives it. */
  @NonNull
  public TextView getBtnAll() {
    // Returns the same object as btnPeriod3. Both names always refer to one view because the field
    // is final.
    return btnPeriod3;
  }

  /** The 6-month period button (btn_period_6), under the name the activity gives it. */
  @NonNull
  public TextView getBtnRecent() {
    return btnPeriod6;
  }

  /** The premium header, shown while the result has data. */
  @NonNull
  public LinearLayout getLayoutHasData() {
    return layoutHeaderPremium;
  }

  /** The premium normal-info block (layout_premium_normal_info), which has no field. */
  public LinearLayout getLayoutStatus() {
    // Not cached: findViewById walks the root's tree on every call and returns null when the id is
    // absent, which is why this getter is not marked @NonNull. The generic return is cast to
    // LinearLayout at this assignment.
    return getRoot().findViewById(kr.co.allabex.allabex.R.id.layout_premium_normal_info);
  }

  /** The first-result tip (layout_scroll_tooltip), which hides itself when tapped. */
  @NonNull
  public RelativeLayout getFeedbackButton() {
    return layoutScrollTooltip;
  }

  public abstract void setActivity(@Nullable SearchResultNoneActivity activity);

  public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

  @Nullable
  public SearchResultNoneActivity getActivity() {
    return mActivity;
  }

  @Nullable
  public SearchResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchResultNoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, using the default binding component, so the
    // root belongs to no view group until the caller places it.
    return ViewDataBinding.<ActivitySearchResultNoneBinding>inflateInternal(inflater,
        R.layout.activity_search_result_none, null, false, DataBindingUtil.getDefaultComponent());
  }
}
