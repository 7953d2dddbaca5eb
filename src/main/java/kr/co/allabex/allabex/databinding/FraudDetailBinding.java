/*
 * Holds the views of the activity_fraud_detail layout as final fields, along with a bindable
 * activity and view model. Two of the fields are bindings for included layouts rather than plain
 * views. Instances come from the static inflate and bind methods, which let the data binding
 * library find every view and call the constructor. The activity and view model are then supplied
 * through the abstract setters and read back through the getters. One extra getter returns
 * dateText under a header name.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.ui.search.fraudDetail.FraudDetailActivity;
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudDetailViewModel;

public abstract class FraudDetailBinding extends ViewDataBinding {
    /**
     * Bindable variables read by the layout expressions. They stay null until the setters are
     * called.
     */
    @Bindable public FraudDetailActivity mActivity;
    @Bindable public FraudDetailViewModel mViewModel;
    @NonNull public final ImageView thumbnailImage;
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final LinearLayout infoLayout;
    @NonNull public final ImageView statusIcon;
    @NonNull public final TextView nameText;
    @NonNull public final EditText searchInput;
    @NonNull public final LinearLayout resultLayout;
    /**
     * These two are bindings of their own rather than views, so the views inside them are reached
     * through their fields.
     */
    @NonNull public final SimpleLinearBinding loadingLayout;
    @NonNull public final ReconnectLayoutBinding emptyLayout;
    @NonNull public final ImageView closeButton;
    @NonNull public final ImageView searchButton;
    @NonNull public final CoordinatorLayout rootCoordinator;
    @NonNull public final LinearLayout bottomLayout;
    @NonNull public final View divider;
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final RecyclerView listView;
    @NonNull public final RecyclerView historyList;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView dateText;
    @NonNull public final TextView valueText;

    /**
     * Each located view is stored once. Because every field is final, the set of views cannot
     * change after construction.
     */
    public FraudDetailBinding(Object component, View root, ImageView thumbnailImage,
                                 LinearLayout rootLayout, LinearLayout infoLayout,
                                 ImageView statusIcon, TextView nameText, EditText searchInput,
                                 LinearLayout resultLayout, SimpleLinearBinding loadingLayout,
                                 ReconnectLayoutBinding emptyLayout, ImageView closeButton,
                                 ImageView searchButton, CoordinatorLayout rootCoordinator,
                                 LinearLayout bottomLayout, View divider, NestedScrollView scrollView,
                                 RecyclerView listView, RecyclerView historyList, Toolbar toolbar,
                                 TextView dateText, TextView valueText) {
        // The 0 means the base class tracks no observable fields for this binding.
        super(component, root, 0);
        this.thumbnailImage = thumbnailImage;
        this.rootLayout = rootLayout;
        this.infoLayout = infoLayout;
        this.statusIcon = statusIcon;
        this.nameText = nameText;
        this.searchInput = searchInput;
        this.resultLayout = resultLayout;
        this.loadingLayout = loadingLayout;
        this.emptyLayout = emptyLayout;
        this.closeButton = closeButton;
        this.searchButton = searchButton;
        this.rootCoordinator = rootCoordinator;
        this.bottomLayout = bottomLayout;
        this.divider = divider;
        this.scrollView = scrollView;
        this.listView = listView;
        this.historyList = historyList;
        this.toolbar = toolbar;
        this.dateText = dateText;
        this.valueText = valueText;
    }

    /**
     * Abstract, so the concrete binding decides how a new activity is applied. A null argument is
     * allowed.
     */
    public abstract void setActivity(@Nullable FraudDetailActivity activity);

    /**
     * Abstract like setActivity. Passing null is allowed and leaves the layout without a view
     * model to read from.
     */
    public abstract void setViewModel(@Nullable FraudDetailViewModel viewModel);

  @NonNull
  public static FraudDetailBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates activity_fraud_detail with the default binding component. With attachToRoot false,
    // root only lends layout parameters.
    return ViewDataBinding.<FraudDetailBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_fraud_detail, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraudDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached anywhere and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  public static FraudDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_fraud_detail. The cast relies on the library
    // returning this binding type for that layout id.
    return (FraudDetailBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_fraud_detail);
  }

  /** The main text (txt_main), which shows the decoded title. */
  @NonNull
  public TextView getHeaderTextView() {
    // Returns the same object as the dateText field, so text set through either reference lands on
    // one TextView.
    return dateText;
  }

  @Nullable
  public FraudDetailActivity getActivity() {
    // Returns null until an activity has been set.
    return mActivity;
  }

  @Nullable
  public FraudDetailViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }
}
