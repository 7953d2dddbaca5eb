/*
 * Drives the market-rank statistics block of a search result. Three sections are shown or hidden
 * using visibilities that the SearchResultViewModel reports for fixed layout ids. The root layout
 * gets a click listener that asks the activity to show the searchStatistics tooltip. Setters set a
 * dirty bit and request a rebind, and executeBindings snapshots and clears the bits and applies
 * only the work they cover. The activity is read at click time rather than bound into views.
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

public final class SearchResultStatisticsBinding extends LPremiumInfoMarketRankBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 is the activity, 0x2 the view model and 0x4 a full invalidate. The value starts at
     * -1 until the constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final ClickCallback mboundView0androidViewViewOnClickListener;

    static {
        // The chart has an id but no binding tag, so this map places it in slot 5 of the six slots
        // that mapBindings fills.
        sViewsWithIds.put(R.id.chart, 5);
    }

    public SearchResultStatisticsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SearchResultStatisticsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root
                , (LinearLayout) bindings[1]
                , (PieChart) bindings[5]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[4]
                , (LinearLayout) bindings[2]
                );
        this.layoutRoot.setTag(null);
        this.imgEmpty.setTag(null);
        this.layoutNoResult.setTag(null);
        this.layoutContent.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick, which does not inspect it.
        mboundView0androidViewViewOnClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The field is read on each click, so a click before setActivity, or after it is set to
        // null, does nothing.
        SearchResultNoneActivity activity = this.activity;
        if (activity != null) {
            activity.showTooltip("searchStatistics");
        }
    }

    @Override
    public final void setActivity(@Nullable SearchResultNoneActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable SearchResultViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchResultViewModel viewModel = this.viewModel;
        // 0x6 covers the view-model and full-invalidate bits; after setActivity alone the flags
        // are 0x1, so nothing below runs.
        long viewModelFlags = dirtyFlags & 0x6L;
        int viewModelOnImgSampleVisibility = 0;
        int viewModelOnResultVisibility = 0;
        int viewModelOnEmptyVisibility = 0;

        // A null view model leaves all three visibilities at 0, which is View.VISIBLE, so every
        // section is shown.
        if (viewModelFlags != 0L && viewModel != null) {
            viewModelOnImgSampleVisibility = viewModel.getLayoutVisibility(R.id.img_sample_market_rank);
            viewModelOnResultVisibility = viewModel.getLayoutVisibility(R.id.layout_market_rank_main);
            viewModelOnEmptyVisibility = viewModel.getLayoutVisibility(R.id.layout_market_rank_empty);
        }
        // The listener is attached only on a full invalidate, which the constructor guarantees.
        // The listener field is final, so ordinary setter passes skip this step.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.layoutRoot.setOnClickListener(mboundView0androidViewViewOnClickListener);
        }
        if (viewModelFlags != 0L) {
            // The sample image follows the img_sample id, the no-result layout follows the empty
            // id and the content layout follows the main id, each queried separately.
            this.imgEmpty.setVisibility(viewModelOnImgSampleVisibility);
            this.layoutNoResult.setVisibility(viewModelOnEmptyVisibility);
            this.layoutContent.setVisibility(viewModelOnResultVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 19 and 20 map to the activity and the view model. Other ids return false, and a
        // value of the wrong type fails the cast with ClassCastException.
        if (19 == variableId) {
            setActivity((SearchResultNoneActivity) variable);
        }
        else {
            if (20 != variableId) {
                return false;
            }
            setViewModel((SearchResultViewModel) variable);
        }
        return true;
    }
}
