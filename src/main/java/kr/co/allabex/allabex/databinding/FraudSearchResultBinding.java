/*
 * Drives the one-transfer fraud result screen from a SearchResultViewModel and a
 * SearchResultFraudActivity. It also embeds an included layout_empty_fraud_log binding. The flag
 * bits are 0x1 for a change reported by the included binding, 0x2 for the activity, 0x4 for the
 * view model and 0x8 for a full refresh. executeBindings snapshots and clears these bits under a
 * lock. With mask 0xc it applies the view model's visibilities, empty message and result count.
 * With mask 0xa it wires the tooltip click listener onto fourthSection. It then runs the included
 * binding's pending work, so each refresh of this binding also carries the included layout.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public final  class FraudSearchResultBinding extends kr.co.allabex.allabex.databinding.LFraudInfoOnetransferBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the outer LinearLayout, 1 to 5 are views passed to the superclass, 6 is
        // the included binding, and 7 to 9 are the views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The include sits inside the container at index 4, and its binding object is stored at
        // index 6.
        sIncludes.setIncludes(4, 
            new String[] {"layout_empty_fraud_log"},
            new int[] {6},
            new int[] {kr.co.allabex.allabex.R.layout.layout_empty_fraud_log});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.allabex.allabex.R.id.txt_title, 7);
        sViewsWithIds.put(kr.co.allabex.allabex.R.id.layout_list, 8);
        sViewsWithIds.put(kr.co.allabex.allabex.R.id.img_sample, 9);
    }
    // listeners
    public FraudClickListener mToolTipOneTransferClickListenerAndroidXAndroidXOverrideAndroidViewViewToShowOneTransferTooltipViewAndroid;

    public FraudSearchResultBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills the ten slots by walking the view tree with sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FraudSearchResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in this order: indices 2, 6, 4, 5, 8, 1, 3; the
        // constructor below then clears tags on the fields named root, firstSection,
        // secondSection, fourthSection and titleText.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[2]
            , (kr.co.allabex.allabex.databinding.LayoutEmptyFraudLogBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registers the included binding as contained in this one.
        setContainedBinding(this.includedLayout);
        this.root.setTag(null);
        this.firstSection.setTag(null);
        this.secondSection.setTag(null);
        this.fourthSection.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so a full refresh redraws the empty-log layout
        // as well.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here, even when this
        // binding's own flags are zero.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setActivity((kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity) variable);
        }
        else if (20 == variableId) {
            setViewModel((kr.co.allabex.allabex.ui.search.result.SearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setActivity(@Nullable kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 is in the 0xa mask, so a new activity only re-wires the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable kr.co.allabex.allabex.ui.search.result.SearchResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in the 0xc mask, so a new view model re-reads every visibility and both
            // texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included LayoutEmptyFraudLogBinding; any other id is
                // ignored and returns false.
                return onChangeMboundView6((kr.co.allabex.allabex.databinding.LayoutEmptyFraudLogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView6(kr.co.allabex.allabex.databinding.LayoutEmptyFraudLogBinding MboundView6, int fieldId) {
        // Only field id 0 sets a flag. Bit 0x1 falls outside both masks in executeBindings, so it
        // marks the binding pending without re-reading any view model value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.allabex.allabex.ui.search.result.SearchResultViewModel viewModel = mViewModel;
        int viewModelGetResultSize = 0;
        java.lang.String viewModelGetEmptyFraudAccount1w = null;
        kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity activity = mActivity;
        FraudClickListener activityToolTipOneTransferClickListenerAndroidXAndroidXOverrideAndroidViewViewToShowOneTransferTooltipViewAndroid = null;
        int viewModelGetLayoutVisibilityKrCoAllaBexAllabexRIDLayoutFraudOneTransferEmpty = 0;
        java.lang.String resultSizeToString = null;
        int viewModelGetLayoutVisibilityKrCoAllaBexAllabexRIDLayoutFraudOneTransferMain = 0;
        int viewModelGetLayoutVisibilityKrCoAllaBexAllabexRIDLayoutFraudOneTransferSample = 0;
        int viewModelGetLayoutVisibilityKrCoAllaBexAllabexRIDLayoutFraudOneTransferCaseNum = 0;

        // 0xc is 0x4 | 0x8: the view model changed or a full refresh is due.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null view model every visibility stays 0 (View.VISIBLE) and titleText gets
                // null text, not "0".
                if (viewModel != null) {
                    // read viewModel.getEmptyMessage(@id/layout_fraud_one_transfer_empty)
                    viewModelGetEmptyFraudAccount1w = viewModel.getEmptyMessage(kr.co.allabex.allabex.R.id.layout_fraud_one_transfer_empty);
                    // read viewModel.getLayoutVisibility(@id/layout_fraud_one_transfer_empty)
                    viewModelGetLayoutVisibilityKrCoAllaBexAllabexRIDLayoutFraudOneTransferEmpty = viewModel.getLayoutVisibility(kr.co.allabex.allabex.R.id.layout_fraud_one_transfer_empty);
                    // read viewModel.resultData
                    kr.co.allabex.allabex.api.model.SearchContent viewModelGetResultDataGetValue = viewModel.getResultData().getValue();
                    // read viewModel.getResultData().getValue().getAccount1WonInfo()
                    kr.co.allabex.allabex.api.model.Account1wonInfo viewModelGetResultDataGetValueGetAccount1WonInfo = null;
                    List<?> viewModelGetResultDataGetValueGetAccount1WonInfoGetAccount1wonList = null;

                    // Each step of the chain result value → account-1-won info → list is
                    // null-checked, and the first null leaves the count text at "0".
                    if (viewModelGetResultDataGetValue != null) {
                        // read viewModel.getResultData().getValue().getAccount1WonInfo()
                        viewModelGetResultDataGetValueGetAccount1WonInfo = viewModelGetResultDataGetValue.getAccount1WonInfo();
                    }

                    if (viewModelGetResultDataGetValueGetAccount1WonInfo != null) {
                        viewModelGetResultDataGetValueGetAccount1WonInfoGetAccount1wonList = viewModelGetResultDataGetValueGetAccount1WonInfo.getAccount1wonList();
                    }

                    if (viewModelGetResultDataGetValueGetAccount1WonInfoGetAccount1wonList != null) {
                        // read viewModel.getResultData().getValue().getAccount1WonInfo().getAccount1wonList().size()
                        viewModelGetResultSize = viewModelGetResultDataGetValueGetAccount1WonInfoGetAccount1wonList.size();
                        // Example: a list of three entries gives viewModelGetResultSize 3 and
                        // titleText "3"; an empty list gives "0".
                        resultSizeToString = java.lang.Integer.valueOf(viewModelGetResultSize).toString();
                    } else {
                        // no result list yet
                        resultSizeToString = "0";
                    }
                    // read viewModel.getLayoutVisibility(@id/layout_fraud_one_transfer_main)
                    viewModelGetLayoutVisibilityKrCoAllaBexAllabexRIDLayoutFraudOneTransferMain = viewModel.getLayoutVisibility(kr.co.allabex.allabex.R.id.layout_fraud_one_transfer_main);
                    // read viewModel.getLayoutVisibility(@id/layout_fraud_one_transfer_sample)
                    viewModelGetLayoutVisibilityKrCoAllaBexAllabexRIDLayoutFraudOneTransferSample = viewModel.getLayoutVisibility(kr.co.allabex.allabex.R.id.layout_fraud_one_transfer_sample);
                    // read viewModel.getLayoutVisibility(@id/layout_fraud_one_transfer_case_num)
                    viewModelGetLayoutVisibilityKrCoAllaBexAllabexRIDLayoutFraudOneTransferCaseNum = viewModel.getLayoutVisibility(kr.co.allabex.allabex.R.id.layout_fraud_one_transfer_case_num);
                }
        }
        // 0xa is 0x2 | 0x8: the activity changed or a full refresh is due.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null activity the local stays null, and the click listener on fourthSection
                // is cleared further down.
                if (activity != null) {
                    // reuse one click listener and point it at the current activity
                    if (mToolTipOneTransferClickListenerAndroidXAndroidXOverrideAndroidViewViewToShowOneTransferTooltipViewAndroid == null) {
                        // Created on first use only; later passes reuse the same instance and just
                        // repoint its value field.
                        mToolTipOneTransferClickListenerAndroidXAndroidXOverrideAndroidViewViewToShowOneTransferTooltipViewAndroid = new FraudClickListener();
                    }
                    activityToolTipOneTransferClickListenerAndroidXAndroidXOverrideAndroidViewViewToShowOneTransferTooltipViewAndroid = mToolTipOneTransferClickListenerAndroidXAndroidXOverrideAndroidViewViewToShowOneTransferTooltipViewAndroid;
                    activityToolTipOneTransferClickListenerAndroidXAndroidXOverrideAndroidViewViewToShowOneTransferTooltipViewAndroid.value = activity;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Each container takes the visibility the view model reports for its layout id:
            // root for case_num, the include root for empty, firstSection for main, secondSection for
            // sample.
            this.root.setVisibility(viewModelGetLayoutVisibilityKrCoAllaBexAllabexRIDLayoutFraudOneTransferCaseNum);
            this.includedLayout.getRoot().setVisibility(viewModelGetLayoutVisibilityKrCoAllaBexAllabexRIDLayoutFraudOneTransferEmpty);
            // Pushes the view model's empty message into the included layout, which shows it
            // through its own bindings.
            this.includedLayout.setText(viewModelGetEmptyFraudAccount1w);
            this.firstSection.setVisibility(viewModelGetLayoutVisibilityKrCoAllaBexAllabexRIDLayoutFraudOneTransferMain);
            this.secondSection.setVisibility(viewModelGetLayoutVisibilityKrCoAllaBexAllabexRIDLayoutFraudOneTransferSample);
            // titleText shows the count as a string, not the list itself.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, resultSizeToString);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.fourthSection.setOnClickListener(activityToolTipOneTransferClickListenerAndroidXAndroidXOverrideAndroidViewViewToShowOneTransferTooltipViewAndroid);
        }
        // Runs after this binding's own updates, so text set on the included binding above is
        // applied in the same pass.
        executeBindingsOn(includedLayout);
    }
    /**
     * Forwards a click to value.showOneTransferTooltip, passing the clicked view.
     */
    public static final class FraudClickListener implements android.view.View.OnClickListener{
        /**
         * Set in executeBindings each time the activity bit or the full-refresh bit is set.
         */
        public kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity value;
        @Override
        public final void onClick(android.view.View arg0) { 
            this.value.showOneTransferTooltip(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
