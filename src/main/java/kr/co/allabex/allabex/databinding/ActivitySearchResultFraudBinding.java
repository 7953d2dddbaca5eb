/*
 * Declares the view and include references for the fraud search result screen, plus two bindable
 * variables whose setters a concrete subclass implements. The constructor fills every reference
 * once, by argument position, so they never change afterwards. The static inflate and bind methods
 * ask the data binding library for the concrete binding of activity_search_result_fraud. The
 * getters give layout-based names to the same include bindings that the fields hold.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity;
import kr.co.allabex.allabex.ui.search.result.SearchResultViewModel;

/**
 * Abstract binding for the fraud search result screen. It holds the view model and the activity,
 * and exposes eight included layouts as their own bindings.
 */
public abstract class ActivitySearchResultFraudBinding extends ViewDataBinding {

    /**
     * The field is only stored here; setViewModel is abstract, so writing the field directly skips
     * whatever the subclass setter does.
     */
    @Bindable
    public SearchResultViewModel viewModel;

    /**
     * The same rule applies as for viewModel: change it through setFraudActivity.
     */
    @Bindable
    public SearchResultFraudActivity fraudActivity;

    @NonNull
    public final TextView header;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final RelativeLayout topContainer;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final View divider;

    /**
     * Include field names do not match their content; headerInclude holds the fraud analysis
     * section, and the getters below map each of the eight to its layout name.
     */
    @NonNull
    public final FraudAnalysisBinding headerInclude;

    @NonNull
    public final LFraudInfoCallRecBinding tabInclude;

    @NonNull
    public final FraudInformationBinding menuInclude;

    /**
     * Typed SearchResultBinding, this is the section that getLayoutFraudLink returns.
     */
    @NonNull
    public final SearchResultBinding buttonInclude;

    @NonNull
    public final LFraudInfoOnetransferBinding phoneInclude;

    @NonNull
    public final LFraudInfoTrackingBinding contentInclude;

    @NonNull
    public final LinearLayout footer;

    /**
     * Declared as the base type, so any LayoutPrepayPhoneInfoBinding subclass, such as
     * SearchResultPrepayBinding, can fill it.
     */
    @NonNull
    public final LayoutPrepayPhoneInfoBinding prepayInclude;

    @NonNull
    public final RelativeLayout overlay;

    /**
     * actionInclude holds the two-number info section, not an action bar.
     */
    @NonNull
    public final LayoutTwoNumberInfoBinding actionInclude;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView addressText;

    /**
     * Arguments are assigned by position. Six TextViews run in a row at the end, so a swap
     * compiles and shows data in the wrong view.
     */
    public ActivitySearchResultFraudBinding(
            Object bindingComponent,
            View root,
            TextView header,
            LinearLayout infoContainer,
            RelativeLayout topContainer,
            TextView subtitle,
            TextView titleText,
            CollapsingToolbarLayout collapsingToolbar,
            LinearLayout bottomBar,
            View divider,
            FraudAnalysisBinding headerInclude,
            LFraudInfoCallRecBinding tabInclude,
            FraudInformationBinding menuInclude,
            SearchResultBinding buttonInclude,
            LFraudInfoOnetransferBinding phoneInclude,
            LFraudInfoTrackingBinding contentInclude,
            LinearLayout footer,
            LayoutPrepayPhoneInfoBinding prepayInclude,
            RelativeLayout overlay,
            LayoutTwoNumberInfoBinding actionInclude,
            Toolbar toolbar,
            TextView scoreText,
            TextView countText,
            TextView dateText,
            TextView priceText,
            TextView nameText,
            TextView addressText) {
        // Eight observed local fields, where the other screens here use none; a subclass can
        // register observables only in slots 0 to 7.
        super(bindingComponent, root, 8);
        // No argument is checked for null, so each @NonNull mark here relies on the caller passing
        // views that were actually found.
        this.header = header;
        this.infoContainer = infoContainer;
        this.topContainer = topContainer;
        this.subtitle = subtitle;
        this.titleText = titleText;
        this.collapsingToolbar = collapsingToolbar;
        this.bottomBar = bottomBar;
        this.divider = divider;
        // Include bindings are stored as passed; none of their variables are set here.
        this.headerInclude = headerInclude;
        this.tabInclude = tabInclude;
        this.menuInclude = menuInclude;
        this.buttonInclude = buttonInclude;
        this.phoneInclude = phoneInclude;
        this.contentInclude = contentInclude;
        this.footer = footer;
        this.prepayInclude = prepayInclude;
        this.overlay = overlay;
        this.actionInclude = actionInclude;
        this.toolbar = toolbar;
        this.scoreText = scoreText;
        this.countText = countText;
        this.dateText = dateText;
        this.priceText = priceText;
        this.nameText = nameText;
        this.addressText = addressText;
    }

    /**
     * Implemented by the concrete binding; callers pass null to clear the variable.
     */
    public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

    public abstract void setFraudActivity(@Nullable SearchResultFraudActivity fraudActivity);

    // The screen names the included sections after their layouts.
    public FraudAnalysisBinding getLayoutFraudAnalysis() { return headerInclude; }
    /**
     * Each getter returns its field itself, so the getter and the field always give the same
     * binding object.
     */
    public LayoutPrepayPhoneInfoBinding getLayoutPrepayPhoneInfo() { return prepayInclude; }
    public LayoutTwoNumberInfoBinding getLayoutTwoNumberInfo() { return actionInclude; }
    public FraudInformationBinding getLayoutFraudInfo() { return menuInclude; }
    public LFraudInfoTrackingBinding getLayoutFraudRealtimeTracking() { return contentInclude; }
    public SearchResultBinding getLayoutFraudLink() { return buttonInclude; }
    public LFraudInfoCallRecBinding getLayoutFraudCallRecord() { return tabInclude; }
    public LFraudInfoOnetransferBinding getLayoutFraudOneTransfer() { return phoneInclude; }

    public static final int bindingId = 0;

  @NonNull
  public static ActivitySearchResultFraudBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The layout id picks the concrete binding the library creates, and the result is returned as
    // this abstract type.
    return ViewDataBinding.<ActivitySearchResultFraudBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_search_result_fraud, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchResultFraudBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With no parent and attachToRoot false, the view comes back detached.
    return inflate(inflater, null, false);
  }

  public static ActivitySearchResultFraudBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from activity_search_result_fraud.
    return (ActivitySearchResultFraudBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_search_result_fraud);
  }
}
