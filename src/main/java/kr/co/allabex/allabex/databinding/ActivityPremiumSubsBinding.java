/*
 * Declares the data-binding holder for the premium subscription screen. It has a public field for
 * each bound view, the included loading and reconnect bindings, and two bindable variables: a view
 * model and an activity. A subclass supplies the views through the constructor and implements both
 * setters. The static inflate and bind methods create that subclass through the library with the
 * default binding component.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import kr.co.allabex.allabex.ui.my.subscription.PremiumSubsActivity;
import kr.co.allabex.allabex.ui.my.subscription.PremiumSubsViewModel;

/**
 * Abstract binding of activity_premium_subs: the subscription buttons, benefit tables, plan radio
 * buttons and status texts, with the loading and reconnect blocks included; the view model and the
 * activity are the variables.
 */
public abstract class ActivityPremiumSubsBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnGoogle;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final SimpleLinearBinding layoutLoading;

  @NonNull
  public final ReconnectLayoutBinding layoutError;

  /** The activity's names for views held here: the root, both plan buttons and the sections. */
  @NonNull
  public final View layoutMain;

  @NonNull
  public final RadioButton radioPlan;

  @NonNull
  public final RadioButton checkAgree;

  @NonNull
  public final LinearLayout layoutSubscribed;

  @NonNull
  public final LinearLayout layoutNotSubscribed;

  @NonNull
  public final LinearLayout layoutBenefit;

  @NonNull
  public final GridLayout gridPremiumStatus;

  @NonNull
  public final TextView txtPremiumTitle;

  @NonNull
  public final TextView txtPremiumInfo;

  @NonNull
  public final TextView txtPremiumNotice;

  @NonNull
  public final LinearLayout layoutBenefitTable;

  @NonNull
  public final LinearLayout layoutCancelNotice;

  @NonNull
  public final GridLayout layoutPremiumBenefitStatus;

  @NonNull
  public final LinearLayout layoutPremiumOngoing;

  @NonNull
  public final LinearLayout layoutRestartSubscription;

  @NonNull
  public final LinearLayout layoutSubsNone;

  @NonNull
  public final RadioButton radioPremiumMonth;

  @NonNull
  public final RadioButton radioPremiumYear;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtGuide;

  @NonNull
  public final TextView txtCancelNotice;

  @NonNull
  public final TextView txtNickname;

  @NonNull
  public final TextView txtPremiumAdd;

  @NonNull
  public final TextView txtPremiumHeader;

  @NonNull
  public final TextView txtPremiumMonth;

  @NonNull
  public final TextView txtSubsFunc;

  @NonNull
  public final TextView txtSubsStatus;

  @NonNull
  public final TextView txtSubsTable;

  /**
   * Written only by the subclass setters. getViewModel reads it back, so it stays null until
   * setViewModel runs.
   */
  @Bindable
  protected PremiumSubsViewModel mViewModel;

  @Bindable
  protected PremiumSubsActivity mActivity;

  /**
   * The parameter order differs from the field order; for example, layoutBenefitTable comes
   * seventh. Many parameters share a type, so passing two views in swapped positions would still
   * compile.
   */
  protected ActivityPremiumSubsBinding(Object _bindingComponent, View _root, TextView btnGoogle,
      TextView btnRestore, SimpleLinearBinding layoutLoading, ReconnectLayoutBinding layoutError,
      LinearLayout layoutBenefitTable, LinearLayout layoutCancelNotice,
      GridLayout layoutPremiumBenefitStatus, LinearLayout layoutPremiumOngoing,
      LinearLayout layoutRestartSubscription, LinearLayout layoutSubsNone,
      RadioButton radioPremiumMonth, RadioButton radioPremiumYear, Toolbar toolbar,
      TextView txtGuide, TextView txtCancelNotice, TextView txtNickname, TextView txtPremiumAdd,
      TextView txtPremiumHeader, TextView txtPremiumMonth, TextView txtSubsFunc,
      TextView txtSubsStatus, TextView txtSubsTable) {
    // The third argument is the count of observable local fields. Here it is 0, so the library
    // registers no field-change listeners.
    super(_bindingComponent, _root, 0);
    // These aliases are the same objects as fields set below: radioPlan is the year radio button,
    // checkAgree is the month radio button, and layoutBenefit is layoutBenefitTable. A change made
    // through either name shows in both.
    this.layoutMain = _root;
    this.radioPlan = radioPremiumYear;
    this.checkAgree = radioPremiumMonth;
    this.layoutSubscribed = layoutPremiumOngoing;
    this.layoutNotSubscribed = layoutSubsNone;
    this.layoutBenefit = layoutBenefitTable;
    this.gridPremiumStatus = layoutPremiumBenefitStatus;
    this.txtPremiumTitle = txtPremiumHeader;
    this.txtPremiumInfo = txtSubsFunc;
    this.txtPremiumNotice = txtCancelNotice;
    this.btnGoogle = btnGoogle;
    this.btnRestore = btnRestore;
    this.layoutLoading = layoutLoading;
    this.layoutError = layoutError;
    this.layoutBenefitTable = layoutBenefitTable;
    this.layoutCancelNotice = layoutCancelNotice;
    this.layoutPremiumBenefitStatus = layoutPremiumBenefitStatus;
    this.layoutPremiumOngoing = layoutPremiumOngoing;
    this.layoutRestartSubscription = layoutRestartSubscription;
    this.layoutSubsNone = layoutSubsNone;
    this.radioPremiumMonth = radioPremiumMonth;
    this.radioPremiumYear = radioPremiumYear;
    this.toolbar = toolbar;
    this.txtGuide = txtGuide;
    this.txtCancelNotice = txtCancelNotice;
    this.txtNickname = txtNickname;
    this.txtPremiumAdd = txtPremiumAdd;
    this.txtPremiumHeader = txtPremiumHeader;
    this.txtPremiumMonth = txtPremiumMonth;
    this.txtSubsFunc = txtSubsFunc;
    this.txtSubsStatus = txtSubsStatus;
    this.txtSubsTable = txtSubsTable;
  }

  public abstract void setViewModel(@Nullable PremiumSubsViewModel viewModel);

  public abstract void setActivity(@Nullable PremiumSubsActivity activity);

  @Nullable
  public PremiumSubsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Stays null until setActivity runs.
   */
  @Nullable
  public PremiumSubsActivity getActivity() {
    return mActivity;
  }

  /**
   * inflateInternal inflates activity_premium_subs and returns the binding the library maps to
   * that layout. With attachToRoot false, the root only supplies layout params.
   */
  @NonNull
  public static ActivityPremiumSubsBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityPremiumSubsBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_premium_subs, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPremiumSubsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityPremiumSubsBinding bind(@NonNull View view) {
    // The view must be the root of an activity_premium_subs layout. The cast relies on the library
    // returning this binding type for that layout id.
    return (ActivityPremiumSubsBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_premium_subs);
  }
}
