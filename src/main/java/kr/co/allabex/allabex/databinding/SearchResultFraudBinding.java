/*
 * Fills the fraud-analysis section of a search result from a SearchResultViewModel: the cheat
 * dates and cost from the current result data, up to three goods names and icons, and the
 * visibility of the section's layouts. setViewModel and invalidateAll record dirty bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those bits
 * and writes the values to the views.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.text.NumberFormat;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.CheatRecord;
import kr.co.allabex.allabex.api.model.FraudAnalysis;
import kr.co.allabex.allabex.api.model.SearchContent;
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters;
import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity;
import kr.co.allabex.allabex.ui.search.result.SearchResultViewModel;
import timber.log.Timber;

public final class SearchResultFraudBinding extends FraudAnalysisBinding {
    @Nullable
    public static final SparseIntArray sViewIdMap;
    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.layout_cheat_pattern, 15);
    }

    public SearchResultFraudBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the layout under root and returns 16 slots, indices 0 to 15, which the
        // private constructor casts to the view types the base class expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewIdMap));
    }

    private SearchResultFraudBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each slot index is cast to the view type the base constructor takes at that position.
        // Slot 15 is the cheat-pattern layout found through sViewIdMap, and slot 0, the root
        // LinearLayout, is not passed on.
        super(bindingComponent, root, (ImageView) bindings[6], (ImageView) bindings[9], (ImageView) bindings[12],
                (ImageView) bindings[14], (LinearLayout) bindings[15], (LinearLayout) bindings[1],
                (LinearLayout) bindings[5], (LinearLayout) bindings[8], (LinearLayout) bindings[11],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[10],
                (TextView) bindings[13], (TextView) bindings[2]);
        this.iconView1.setTag(null);
        this.iconView2.setTag(null);
        this.iconView3.setTag(null);
        this.sampleImage.setTag(null);
        this.fraudAnalysisLayout.setTag(null);
        this.goodsLayout1.setTag(null);
        this.goodsLayout2.setTag(null);
        this.goodsLayout3.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.lastDateText.setTag(null);
        this.firstDateText.setTag(null);
        this.goodsNameText1.setTag(null);
        this.goodsNameText2.setTag(null);
        this.goodsNameText3.setTag(null);
        this.costText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind; without it the views keep their layout defaults until a
        // variable is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x4, which falls inside the 0x5 mask that
                // executeBindings checks, so the next pass rewrites every view. Called from the
                // constructor, this also replaces the all-ones starting value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, even one outside the 0x5 mask, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 20 and 19 route to setViewModel and setActivity. The value is cast first, so a wrong
        // type throws ClassCastException; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (20 == variableId) {
            setViewModel((SearchResultViewModel) variable);
        }
        else if (19 == variableId) {
            setActivity((SearchResultFraudActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable SearchResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void setActivity(@Nullable SearchResultFraudActivity Activity) {
        // the activity is not used by this layout
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change causes a rebind. New result data
        // inside the view model reaches the views through a later setViewModel or invalidateAll.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock keeps any bits set while the views
        // are updated for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchResultViewModel viewModel = mViewModel;
        // Either 0x1 (view model set) or 0x4 (full invalidation) selects the update. For example,
        // 0x1 & 0x5 = 0x1 and 0x4 & 0x5 = 0x4, while 0x2 alone gives 0.
        long viewModelDirtyFlags = dirtyFlags & 0x5L;
        java.lang.String viewModelGoodsName1;
        int viewModelLayoutVisibilityImgSampleFraudAnalysis;
        int viewModelLayoutVisibilityLayoutGoods1;
        int viewModelGoodsPrice3;
        java.lang.String viewModelGoodsName3;
        int viewModelGoodsPrice2;
        java.lang.String cheatLastDate;
        int viewModelLayoutVisibilityLayoutGoods3;
        java.lang.String viewModelGoodsName2;
        java.lang.String cheatFirstDate;
        int viewModelLayoutVisibilityLayoutFraudAnalysisMain;
        int viewModelLayoutVisibilityLayoutGoods2;
        int viewModelGoodsPrice1;
        java.lang.String cheatCostText;

        // Values are read only when a tracked bit is set and a view model exists. A dirty pass
        // with a null view model takes the else branch instead.
        if (viewModelDirtyFlags != 0 && viewModel != null) {
            viewModelGoodsName1 = viewModel.getGoodsName(1);
            viewModelLayoutVisibilityLayoutGoods2 = viewModel.getLayoutVisibility(R.id.layout_goods_2);
            SearchContent resultDataValue = viewModel.getResultData().getValue();
            FraudAnalysis fraudAnalysis;
            CheatRecord cheatRecord;
            Number cheatCost;
            // A missing link in the result, fraud analysis, cheat record or cost yields an empty
            // cost text instead of a NullPointerException.
            if (resultDataValue == null || (fraudAnalysis = resultDataValue.getFraudAnalysis()) == null
                    || (cheatRecord = fraudAnalysis.getFraudAnalysisArray()) == null
                    || (cheatCost = cheatRecord.getCheatCost()) == null) {
                cheatCostText = "";
            } else {
                long cheatCostValue = cheatCost.longValue();
                try {
                    // The cost is turned into digits and parsed back so that NumberFormat receives
                    // a Long. For 1234567, the default number format gives 1,234,567 in a locale
                    // that groups digits with commas.
                    String formattedCost = String.valueOf(cheatCostValue);
                    try {
                        // show the amount with the locale's grouping separators
                        formattedCost = NumberFormat.getNumberInstance()
                                .format(formattedCost != null ? Long.valueOf(Long.parseLong(formattedCost)) : null);
                    } catch (Exception e) {
                        // On a formatting failure the error is logged and the plain digits, such
                        // as 1234567, are shown.
                        Timber.e(e);
                    }
                    cheatCostText = String.valueOf(formattedCost);
                } catch (Exception e) {
                    Timber.e(e);
                    // Any other failure empties the cost text.
                    cheatCostText = "";
                }
            }
            viewModelLayoutVisibilityImgSampleFraudAnalysis = viewModel.getLayoutVisibility(R.id.img_sample_fraud_analysis);
            viewModelLayoutVisibilityLayoutGoods1 = viewModel.getLayoutVisibility(R.id.layout_goods_1);
            viewModelGoodsPrice3 = viewModel.getGoodsPrice(3);
            viewModelGoodsName3 = viewModel.getGoodsName(3);
            viewModelGoodsPrice2 = viewModel.getGoodsPrice(2);
            // Each date re-reads the result data and repeats the null walk; a null anywhere along
            // it, or a null date, gives an empty string.
            SearchContent lastDateResultValue = viewModel.getResultData().getValue();
            FraudAnalysis lastDateFraudAnalysis;
            CheatRecord lastDateCheatRecord;
            if (lastDateResultValue == null || (lastDateFraudAnalysis = lastDateResultValue.getFraudAnalysis()) == null
                    || (lastDateCheatRecord = lastDateFraudAnalysis.getFraudAnalysisArray()) == null
                    || (cheatLastDate = lastDateCheatRecord.getCheatLastDate()) == null) {
                cheatLastDate = "";
            }
            viewModelLayoutVisibilityLayoutGoods3 = viewModel.getLayoutVisibility(R.id.layout_goods_3);
            viewModelGoodsName2 = viewModel.getGoodsName(2);
            SearchContent firstDateResultValue = viewModel.getResultData().getValue();
            FraudAnalysis firstDateFraudAnalysis;
            CheatRecord firstDateCheatRecord;
            if (firstDateResultValue == null || (firstDateFraudAnalysis = firstDateResultValue.getFraudAnalysis()) == null
                    || (firstDateCheatRecord = firstDateFraudAnalysis.getFraudAnalysisArray()) == null
                    || (cheatFirstDate = firstDateCheatRecord.getCheatFirstDate()) == null) {
                cheatFirstDate = "";
            }
            viewModelGoodsPrice1 = viewModel.getGoodsPrice(1);
            viewModelLayoutVisibilityLayoutFraudAnalysisMain = viewModel.getLayoutVisibility(R.id.layout_fraud_analysis_main);
        } else {
            // With no view model every text becomes null and every visibility 0, which is
            // View.VISIBLE, so all layouts show when the pass applies these values.
            viewModelGoodsPrice1 = 0;
            cheatCostText = null;
            viewModelGoodsName1 = null;
            viewModelGoodsName3 = null;
            viewModelGoodsName2 = null;
            cheatLastDate = null;
            cheatFirstDate = null;
            viewModelLayoutVisibilityLayoutFraudAnalysisMain = 0;
            viewModelLayoutVisibilityLayoutGoods2 = 0;
            viewModelLayoutVisibilityImgSampleFraudAnalysis = 0;
            viewModelLayoutVisibilityLayoutGoods1 = 0;
            viewModelGoodsPrice3 = 0;
            viewModelGoodsPrice2 = 0;
            viewModelLayoutVisibilityLayoutGoods3 = 0;
        }
        // Views are written only when a tracked bit was set. The goods prices go to bindImageRes
        // as the icon value, and the remaining values set visibility and text.
        if (viewModelDirtyFlags != 0) {
            ViewBindingAdapters.bindImageRes(this.iconView1, viewModelGoodsPrice1);
            ViewBindingAdapters.bindImageRes(this.iconView2, viewModelGoodsPrice2);
            ViewBindingAdapters.bindImageRes(this.iconView3, viewModelGoodsPrice3);
            this.sampleImage.setVisibility(viewModelLayoutVisibilityImgSampleFraudAnalysis);
            this.fraudAnalysisLayout.setVisibility(viewModelLayoutVisibilityLayoutFraudAnalysisMain);
            this.goodsLayout1.setVisibility(viewModelLayoutVisibilityLayoutGoods1);
            this.goodsLayout2.setVisibility(viewModelLayoutVisibilityLayoutGoods2);
            this.goodsLayout3.setVisibility(viewModelLayoutVisibilityLayoutGoods3);
            TextViewBindingAdapter.setText(this.lastDateText, cheatLastDate);
            TextViewBindingAdapter.setText(this.firstDateText, cheatFirstDate);
            TextViewBindingAdapter.setText(this.goodsNameText1, viewModelGoodsName1);
            TextViewBindingAdapter.setText(this.goodsNameText2, viewModelGoodsName2);
            TextViewBindingAdapter.setText(this.goodsNameText3, viewModelGoodsName3);
            TextViewBindingAdapter.setText(this.costText, cheatCostText);
        }
    }

    // 0x1: viewModel changed, 0x4: everything invalidated
    public long mDirtyFlags = 0xffffffffffffffffL;
}
