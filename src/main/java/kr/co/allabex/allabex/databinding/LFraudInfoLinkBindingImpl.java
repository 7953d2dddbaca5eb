package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.FraudJointResponseInfo;
import kr.co.allabex.allabex.api.model.FraudJointResponseItem;
import kr.co.allabex.allabex.api.model.SearchContent;
import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity;
import kr.co.allabex.allabex.ui.search.result.SearchResultViewModel;

/**
 * Binds the fraud search result screen to a SearchResultViewModel and a SearchResultFraudActivity.
 * The layout_empty_fraud_log include is exposed as includedHeader.
 */
public final class LFraudInfoLinkBindingImpl extends SearchResultBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 11 binding slots, the same count passed to mapBindings. The include sits
        // inside the view at index 4 and its binding lands in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(4, 
            new String[] {"layout_empty_fraud_log"},
            new int[] {7},
            new int[] {kr.co.allabex.allabex.R.layout.layout_empty_fraud_log});
        // Views with an id but no binding expression are placed in slots 8 to 10 so mapBindings
        // can still find them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 8);
        sViewsWithIds.put(R.id.layout_list, 9);
        sViewsWithIds.put(R.id.img_sample, 10);
    }
    public LFraudInfoLinkBindingImpl.FraudTooltipListener mActivityTooltipShowFraudLinkTooltipAndroidViewViewOnClickListener;
    public LFraudInfoLinkBindingImpl.FraudLinkClickListener mActivityBtnLinkOnClickAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 0x1 is an include field change, 0x2 is viewModel, 0x4 is activity and 0x8 is a
     * full rebind. All bits stay set until the constructor's invalidateAll narrows them to 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public LFraudInfoLinkBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LFraudInfoLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (kr.co.allabex.allabex.databinding.LayoutEmptyFraudLogBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.titleText.setTag(null);
        this.listLayout.setTag(null);
        // Registers the include as a child so it follows this binding.
        setContainedBinding(this.includedHeader);
        this.fraudLayout.setTag(null);
        this.resultLayout.setTag(null);
        this.bottomLayout.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Makes sure the first binding pass evaluates every expression.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes both masks tested in executeBindings (0xa and 0xc), so one full
                // pass rebinds both the viewModel views and the activity views.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Unbound changes in the include also count as pending here.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 20 routes to setViewModel and id 19 to setActivity. Any other id returns false and leaves
     * this binding unchanged.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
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
        this.viewModel = ViewModel;
        synchronized(this) {
            // Checked through mask 0xa, which drives visibility, the empty message and the count.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public final void setActivity(@Nullable SearchResultFraudActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Checked through mask 0xc, which attaches the two click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // only the included header is observed
        if (localFieldId != 0) {
            return false;
        }
        // Returns true only for field 0 of the include, which tells the base class a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during the pass
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelResultDataFraudJointResponseInfoFraudJointResponseInfoListSizeToString = null;
        int viewModelLayoutVisibility2 = 0;
        java.lang.String viewModelEmptyMessage = null;
        SearchResultViewModel viewModel = this.viewModel;
        SearchResultFraudActivity activity = this.activity;
        int viewModelLayoutVisibility3 = 0;
        int viewModelLayoutVisibility1 = 0;
        int viewModelLayoutVisibility1ViewGONE = 0;
        LFraudInfoLinkBindingImpl.FraudTooltipListener tooltipListener = null;
        LFraudInfoLinkBindingImpl.FraudLinkClickListener linkClickListener = null;

        // 0xa is viewModel (0x2) or full invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
                // With a null viewModel every visibility stays 0 (View.VISIBLE), and the message
                // and count stay null, not "0".
                if (viewModel != null) {
                    // read viewModel.getLayoutVisibility(R.id.layout_fraud_link_sample)
                    viewModelLayoutVisibility2 = viewModel.getLayoutVisibility(kr.co.allabex.allabex.R.id.layout_fraud_link_sample);
                    // read viewModel.getLayoutVisibility(R.id.layout_fraud_link_case_num)
                    viewModelLayoutVisibility3 = viewModel.getLayoutVisibility(kr.co.allabex.allabex.R.id.layout_fraud_link_case_num);
                    // read viewModel.getLayoutVisibility(R.id.layout_fraud_link_main)
                    viewModelLayoutVisibility1 = viewModel.getLayoutVisibility(kr.co.allabex.allabex.R.id.layout_fraud_link_main);
                    // read viewModel.getEmptyMessage(R.id.layout_fraud_link_empty)
                    viewModelEmptyMessage = viewModel.getEmptyMessage(kr.co.allabex.allabex.R.id.layout_fraud_link_empty);
                    // read viewModel.getLayoutVisibility(R.id.layout_fraud_link_empty)
                    viewModelLayoutVisibility1ViewGONE = viewModel.getLayoutVisibility(kr.co.allabex.allabex.R.id.layout_fraud_link_empty);
                    // read viewModel.resultData
                    SearchContent viewModelResultDataValue = viewModel.getResultData().getValue();

                    // the count falls back to "0" when any part of the result is missing
                    viewModelResultDataFraudJointResponseInfoFraudJointResponseInfoListSizeToString = "0";
                    // Example: a list of 3 entries shows "3".
                    if (viewModelResultDataValue != null) {
                        FraudJointResponseInfo viewModelResultDataFraudJointResponseInfo = viewModelResultDataValue.getFraudJointResponseInfo();
                        if (viewModelResultDataFraudJointResponseInfo != null) {
                            List<FraudJointResponseItem> viewModelResultDataFraudJointResponseInfoFraudJointResponseInfoList = viewModelResultDataFraudJointResponseInfo.getFraudJointResponseInfoList();
                            if (viewModelResultDataFraudJointResponseInfoFraudJointResponseInfoList != null) {
                                viewModelResultDataFraudJointResponseInfoFraudJointResponseInfoListSizeToString = java.lang.Integer.valueOf(viewModelResultDataFraudJointResponseInfoFraudJointResponseInfoList.size()).toString();
                            }
                        }
                    }
                }
        }
        // 0xc is activity (0x4) or full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
                // A null activity leaves both listeners null, so the setOnClickListener calls
                // below clear clicks on both views.
                if (activity != null) {
                    tooltipListener = mActivityTooltipShowFraudLinkTooltipAndroidViewViewOnClickListener;
                    // The listener objects are reused across passes. Only their target activity is
                    // replaced.
                    if (tooltipListener == null) {
                        tooltipListener = new LFraudInfoLinkBindingImpl.FraudTooltipListener();
                        mActivityTooltipShowFraudLinkTooltipAndroidViewViewOnClickListener = tooltipListener;
                    }
                    tooltipListener.value = activity;
                    linkClickListener = mActivityBtnLinkOnClickAndroidViewViewOnClickListener;
                    if (linkClickListener == null) {
                        linkClickListener = new LFraudInfoLinkBindingImpl.FraudLinkClickListener();
                        mActivityBtnLinkOnClickAndroidViewViewOnClickListener = linkClickListener;
                    }
                    linkClickListener.value = activity;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleText.setOnClickListener(linkClickListener);
            this.bottomLayout.setOnClickListener(tooltipListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.listLayout.setVisibility(viewModelLayoutVisibility3);
            // The include root's visibility follows the empty-state id, independent of the other
            // sections.
            this.includedHeader.getRoot().setVisibility(viewModelLayoutVisibility1ViewGONE);
            this.includedHeader.setText(viewModelEmptyMessage);
            this.fraudLayout.setVisibility(viewModelLayoutVisibility1);
            this.resultLayout.setVisibility(viewModelLayoutVisibility2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelResultDataFraudJointResponseInfoFraudJointResponseInfoListSizeToString);
        }
        // Runs on every pass. The include checks its own flags, and it runs after its text and
        // root visibility were set above.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedHeader);
    }

    /**
     * Forwards clicks to btnLinkOnClick. value is assigned in executeBindings before the listener
     * is attached. A click with value null would throw NullPointerException.
     */
    public static final class FraudLinkClickListener implements android.view.View.OnClickListener{
        public SearchResultFraudActivity value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.btnLinkOnClick(arg0); 
        }
    }
    /**
     * Forwards clicks to showFraudLinkTooltip. value is assigned before the listener is attached,
     * as for FraudLinkClickListener.
     */
    public static final class FraudTooltipListener implements android.view.View.OnClickListener{
        public SearchResultFraudActivity value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.showFraudLinkTooltip(arg0); 
        }
    }
}
