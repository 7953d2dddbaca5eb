/*
 * Abstract data-binding class for the activity_fraud_url_detail layout. It holds references to the
 * layout's views and to its included bindings: a header, a footer and seven article-info rows. A
 * subclass builds the constructor arguments and implements the abstract setViewModel and
 * onBindViews. The view model is kept in the bindable mViewModel field, which getViewModel reads.
 * The static inflate and bind methods create instances through ViewDataBinding with the default
 * binding component.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.co.allabex.allabex.ui.search.fraudDetail.FraudUrlDetailViewModel;

/**
 * Abstract binding for the detail screen: header and footer includes, seven article info rows and
 * a view model variable.
 */
public abstract class ActivityFraudUrlDetailBinding extends ViewDataBinding {
  /**
   * This is a blank final assigned in the static block, so it is not a compile-time constant and
   * is not inlined into other classes.
   */
  public static final int INIT_MARKER;

  @NonNull
  public final SimpleLinearBinding includedHeader;

  @NonNull
  public final ReconnectLayoutBinding includedFooter;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ArticleInfoBinding itemOne;

  @NonNull
  public final ArticleInfoBinding itemTwo;

  @NonNull
  public final ArticleInfoBinding itemThree;

  @NonNull
  public final ArticleInfoBinding itemFour;

  @NonNull
  public final ArticleInfoBinding itemFive;

  @NonNull
  public final ArticleInfoBinding itemSix;

  @NonNull
  public final ArticleInfoBinding itemSeven;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  /**
   * The field is public and starts as null. Subclass code sets it, and getViewModel returns it.
   */
  @Bindable
  public FraudUrlDetailViewModel mViewModel;

  static {
    INIT_MARKER = 0;
  }

  public ActivityFraudUrlDetailBinding(Object _bindingComponent, View _root,
      SimpleLinearBinding includedHeader, ReconnectLayoutBinding includedFooter,
      CoordinatorLayout coordinator, LinearLayout content, ArticleInfoBinding itemOne,
      ArticleInfoBinding itemTwo, ArticleInfoBinding itemThree, ArticleInfoBinding itemFour,
      ArticleInfoBinding itemFive, ArticleInfoBinding itemSix, ArticleInfoBinding itemSeven,
      SwipeRefreshLayout refreshLayout, Toolbar toolbar, TextView titleText, TextView subtitleText,
      TextView statusText) {
    // 7 is the number of locally observed field slots. It must stay in step with the local field
    // ids the subclass handles in onFieldChange.
    super(_bindingComponent, _root, 7);
    // The header and footer are stored as child binding objects, not raw views, so their own views
    // are reached through these fields.
    this.includedHeader = includedHeader;
    this.includedFooter = includedFooter;
    this.coordinator = coordinator;
    this.content = content;
    // The seven rows are separate fields, and they are stored in the same one-to-seven order as
    // the parameters.
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.itemSix = itemSix;
    this.itemSeven = itemSeven;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
  }

  /**
   * Only the subclass stores a model here. This class writes nothing to mViewModel itself.
   */
  public abstract void setViewModel(@Nullable FraudUrlDetailViewModel viewModel);

  public abstract void onBindViews();

  @Nullable
  public FraudUrlDetailViewModel getViewModel() {
    // This returns null until a view model has been stored.
    return mViewModel;
  }

  @NonNull
  public static ActivityFraudUrlDetailBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityFraudUrlDetailBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_fraud_url_detail, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFraudUrlDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout params are left unresolved.
    return inflate(inflater, null, false);
  }

  public static ActivityFraudUrlDetailBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_fraud_url_detail layout, because the
    // result is cast to this type.
    return (ActivityFraudUrlDetailBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_fraud_url_detail);
  }
}
