/*
 * Declares the binding contract for a badge block of ten views: a main linear layout, a sample
 * image, a grid and seven badge texts. The subclass constructor hands all ten in, and they stay
 * fixed as final fields. Two bindable variables, a search-result view model and a search-result
 * activity, are read back through getters, while their setters are left abstract for the subclass.
 * getBtnBadgeInfo exposes the main layout under a second name.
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

import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity;
import kr.co.allabex.allabex.ui.search.result.SearchResultViewModel;

/**
 * Abstract binding of l_badge_info: the member badge block of a search result, with its sample
 * image, badge grid and the seven badge texts; the view model and the activity are the variables.
 */
public abstract class BadgeInfoBinding extends ViewDataBinding {

  /**
   * getBtnBadgeInfo returns this same instance, so a listener set through either name lands on one
   * view.
   */
  @NonNull
  public final LinearLayout layoutBadgeMain;

  @NonNull
  public final ImageView imgSampleBadgeInfo;

  @NonNull
  public final GridLayout layoutBadgeInfo;

  @NonNull
  public final TextView txtBadgeGift;

  @NonNull
  public final TextView txtBadgeIdentify;

  @NonNull
  public final TextView txtBadgeJoinPeriod;

  @NonNull
  public final TextView txtBadgeProfile;

  @NonNull
  public final TextView txtBadgeReviewer;

  @NonNull
  public final TextView txtBadgeSmsAuth;

  @NonNull
  public final TextView txtBadgeWriter;

  /**
   * Nothing in this class assigns these two fields, so the getters return whatever a subclass has
   * stored, or null if it has stored nothing.
   */
  @Bindable
  protected SearchResultViewModel mViewModel;

  @Bindable
  protected SearchResultNoneActivity mActivity;

  protected BadgeInfoBinding(Object _bindingComponent, View _root, LinearLayout layoutBadgeMain,
      ImageView imgSampleBadgeInfo, GridLayout layoutBadgeInfo, TextView txtBadgeGift,
      TextView txtBadgeIdentify, TextView txtBadgeJoinPeriod, TextView txtBadgeProfile,
      TextView txtBadgeReviewer, TextView txtBadgeSmsAuth, TextView txtBadgeWriter) {
    // Zero observed fields, so only the variable setters can schedule a rebind, never a change
    // inside the view model itself.
    super(_bindingComponent, _root, 0);
    this.layoutBadgeMain = layoutBadgeMain;
    this.imgSampleBadgeInfo = imgSampleBadgeInfo;
    this.layoutBadgeInfo = layoutBadgeInfo;
    this.txtBadgeGift = txtBadgeGift;
    this.txtBadgeIdentify = txtBadgeIdentify;
    this.txtBadgeJoinPeriod = txtBadgeJoinPeriod;
    this.txtBadgeProfile = txtBadgeProfile;
    this.txtBadgeReviewer = txtBadgeReviewer;
    this.txtBadgeSmsAuth = txtBadgeSmsAuth;
    this.txtBadgeWriter = txtBadgeWriter;
  }

  public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

  public abstract void setActivity(@Nullable SearchResultNoneActivity activity);

  /** The badge section, tapped for the badge details. */
  public LinearLayout getBtnBadgeInfo() { return layoutBadgeMain; }

  @Nullable
  public SearchResultViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public SearchResultNoneActivity getActivity() {
    return mActivity;
  }
}
