/*
 * Binds a click listener and three visibilities on a statistics panel to an activity and a view
 * model held in the parent binding class. Each setter sets a dirty bit (1 for the activity, 2 for
 * the view model) and requests a rebind. executeBindings then takes and clears the bits under a
 * lock and applies only the parts whose bits are set. invalidateAll, called from the constructor,
 * sets bit 4, which attaches the click listener and refreshes the visibilities. Clicks go through
 * one ClickCallback that asks the current activity to show a tooltip.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.generated.callback.ClickCallback;
import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity;
import kr.co.allabex.allabex.ui.search.result.SearchResultViewModel;

public final class SearchStatisticsBinding extends LPremiumInfoMarketRankBinding implements ClickCallback.ClickCallbackListener {

    /**
     * Maps the chart's id to slot 5 of the mapped view array, which the private constructor casts
     * to PieChart.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.chart, 5);
    }

    public long mDirtyFlags = -1L;

    @Nullable
    public final ClickCallback mCallback1;

    public SearchStatisticsBinding(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Collects 6 views from the layout. Ids listed in viewsWithIds land at their given slots,
        // and tagged views fill the other slots.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, SearchStatisticsBinding.viewsWithIds));
    }

    private SearchStatisticsBinding(View view, DataBindingComponent dataBindingComponent, Object[] mapBindings) {
        super(dataBindingComponent, view, (LinearLayout) mapBindings[1], (PieChart) mapBindings[5], (ImageView) mapBindings[3], (RelativeLayout) mapBindings[4], (LinearLayout) mapBindings[2]);
        // Tags used for mapping are cleared once the views are held in fields.
        this.layoutRoot.setTag(null);
        this.imgEmpty.setTag(null);
        this.layoutNoResult.setTag(null);
        this.layoutContent.setTag(null);
        ((LinearLayout) mapBindings[0]).setTag(null);
        this.setRootTag(view);
        // Id 1 comes back to _internalCallbackOnClick as n. That method ignores n, since there is
        // only one callback.
        this.mCallback1 = new ClickCallback(this, 1);
        // Sets the dirty flags to 4, so the first executeBindings attaches the listener and
        // applies the visibilities.
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        // The activity is read at click time, so the listener attached once still reaches an
        // activity set later. With no activity set, the click does nothing.
        final SearchResultNoneActivity mActivity = this.activity;
        if (mActivity != null) {
            mActivity.showTooltip("searchStatistics");
        }
    }

    @Override
    public final void setActivity(@Nullable final SearchResultNoneActivity mActivity) {
        super.activity = mActivity;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 19 is the id for the activity variable, the same id setVariable routes to this setter.
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable final SearchResultViewModel mViewModel) {
        super.viewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SearchResultViewModel mViewModel = this.viewModel;
        // The 0x6 mask covers the view model bit 2 and the full-refresh bit 4. For example, after
        // setViewModel the flags are 2, and 2 & 6 = 2, so the three visibilities are applied.
        // After setActivity alone the flags are 1, and 1 & 6 = 0, so no view changes.
        final long viewModelDirty = 0x6L & dirtyFlags;
        int sampleVisibility;
        int mainVisibility;
        int emptyVisibility;
        if (viewModelDirty != 0L && mViewModel != null) {
            sampleVisibility = mViewModel.getLayoutVisibility(R.id.img_sample_market_rank);
            mainVisibility = mViewModel.getLayoutVisibility(R.id.layout_market_rank_main);
            emptyVisibility = mViewModel.getLayoutVisibility(R.id.layout_market_rank_empty);
        } else {
            // With no view model, all three views get 0, which is View.VISIBLE.
            sampleVisibility = 0;
            emptyVisibility = 0;
            mainVisibility = 0;
        }
        // Only a full refresh attaches the listener. It never needs resetting, because the
        // callback reads the activity on each click.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.layoutRoot.setOnClickListener(this.mCallback1);
        }
        if (viewModelDirty != 0L) {
            this.imgEmpty.setVisibility(sampleVisibility);
            this.layoutNoResult.setVisibility(emptyVisibility);
            this.layoutContent.setVisibility(mainVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits 1 and 2 are dropped. Nothing is lost: bit 4
            // already passes the 0x6 mask, and the activity bit drives no view.
            this.mDirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int n, @Nullable final Object o) {
        boolean b = false;
        // Returns true only for ids 19 and 20. A value of the wrong type fails the cast with
        // ClassCastException.
        if (19 == n) {
            this.setActivity((SearchResultNoneActivity) o);
            b = true;
        } else if (20 == n) {
            this.setViewModel((SearchResultViewModel) o);
            b = true;
        }
        return b;
    }
}
