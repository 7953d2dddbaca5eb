package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.gridlayout.widget.GridLayout;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.InformationAnalysis;
import kr.co.allabex.allabex.api.model.SearchContent;
import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity;
import kr.co.allabex.allabex.ui.search.result.SearchResultViewModel;

/**
 * Binds the fraud-analysis panel. The view model supplies four count texts and two visibilities;
 * the activity supplies the tooltip button's click.
 */
public final class LFraudInformationBindingImpl extends FraudInformationBinding {

    /**
     * Created once and reused across rebinds. Only its target activity is replaced.
     */
    public FraudInfoClickListener mAndroidViewViewOnClickListener;

    public LFraudInformationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // No id map is passed, so all 8 slots, 0 to 7, are filled from the views' binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private LFraudInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (GridLayout) bindings[2], (ImageView) bindings[7], (LinearLayout) bindings[1],
                (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);

        // The tags were needed only to locate the views during mapping, so each one is cleared
        // here.
        this.accountCountText.setTag(null);
        this.idCountText.setTag(null);
        this.mainLayout.setTag(null);
        this.phoneCountText.setTag(null);
        this.sampleImage.setTag(null);
        this.suspectCountText.setTag(null);
        this.tooltipButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marking everything dirty comes last, so the first pass runs with every view field
        // already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes both masks used in executeBindings (0x4 & 0x5 = 0x4, 0x4 & 0x6 =
            // 0x4). One invalidate therefore refreshes every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 19 maps to the activity and id 20 to the view model. Other ids return false.
        if (19 == variableId) {

            setActivity((SearchResultFraudActivity) variable);
        } else if (20 == variableId) {

            setViewModel((SearchResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    public void setActivity(@Nullable SearchResultFraudActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0x1 marks the activity. Through mask 0x5 it reaches only the tooltip listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SearchResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 marks the view model. Through mask 0x6 it rebuilds the visibilities and
            // counts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A setter called during this pass then
            // sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchResultFraudActivity Activity = mActivity;
        int ViewModelViewVisibilityRIdLayoutFraudInfoSample = 0;
        FraudInfoClickListener androidViewViewOnClickListener = null;
        int ViewModelViewVisibilityRIdLayoutFraudInfoMain = 0;
        java.lang.String viewModelResultDataInformationAnalysisFraudIdCount = null;
        java.lang.String viewModelResultDataInformationAnalysisFraudSuspectCount = null;
        java.lang.String viewModelResultDataInformationAnalysisFraudAccountCount = null;
        java.lang.String viewModelResultDataInformationAnalysisFraudPhoneCount = null;
        SearchResultViewModel viewModel = mViewModel;

        // Runs when the activity changed or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null activity the listener stays null, and the button's click listener is
                // cleared below.
                if (Activity != null) {
                    // read activity::showFraudInfoAnalysisTooltip
                    if (mAndroidViewViewOnClickListener == null) {
                        mAndroidViewViewOnClickListener = new FraudInfoClickListener();
                    }
                    androidViewViewOnClickListener = mAndroidViewViewOnClickListener;
                    androidViewViewOnClickListener.value = Activity;
                }
        }
        // Runs when the view model changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model, both visibilities stay 0 (View.VISIBLE) and all four
                // count texts are set to null.
                if (viewModel != null) {
                    // read viewModel.getViewVisibility(R.id.layout_fraud_info_sample)
                    ViewModelViewVisibilityRIdLayoutFraudInfoSample = viewModel.getViewVisibility(R.id.layout_fraud_info_sample);

                    // each count falls back to "?" when the result, its analysis or the count is missing
                    SearchContent viewModelResultDataValue = viewModel.getResultData().getValue();
                    InformationAnalysis viewModelResultDataInformationAnalysis;
                    java.lang.Integer viewModelResultDataInformationAnalysisFraudSuspectCount1;
                    // Example: a suspect count of null shows "?", while a count of 0 shows "0".
                    if (viewModelResultDataValue == null
                            || (viewModelResultDataInformationAnalysis = viewModelResultDataValue.getInformationAnalysis()) == null
                            || (viewModelResultDataInformationAnalysisFraudSuspectCount1 = viewModelResultDataInformationAnalysis.getFraudSuspectCount()) == null
                            || (viewModelResultDataInformationAnalysisFraudSuspectCount = viewModelResultDataInformationAnalysisFraudSuspectCount1.toString()) == null) {
                        viewModelResultDataInformationAnalysisFraudSuspectCount = "?";
                    }

                    SearchContent viewModelResultDataValue1 = viewModel.getResultData().getValue();
                    InformationAnalysis viewModelResultDataInformationAnalysis1;
                    java.lang.Integer viewModelResultDataInformationAnalysisFraudIdCount1;
                    if (viewModelResultDataValue1 == null
                            || (viewModelResultDataInformationAnalysis1 = viewModelResultDataValue1.getInformationAnalysis()) == null
                            || (viewModelResultDataInformationAnalysisFraudIdCount1 = viewModelResultDataInformationAnalysis1.getFraudIdCount()) == null
                            || (viewModelResultDataInformationAnalysisFraudIdCount = viewModelResultDataInformationAnalysisFraudIdCount1.toString()) == null) {
                        viewModelResultDataInformationAnalysisFraudIdCount = "?";
                    }

                    // read viewModel.getViewVisibility(R.id.layout_fraud_info_main)
                    ViewModelViewVisibilityRIdLayoutFraudInfoMain = viewModel.getViewVisibility(R.id.layout_fraud_info_main);

                    SearchContent viewModelResultDataValue2 = viewModel.getResultData().getValue();
                    InformationAnalysis viewModelResultDataInformationAnalysis2;
                    java.lang.Integer viewModelResultDataInformationAnalysisFraudAccountCount1;
                    if (viewModelResultDataValue2 == null
                            || (viewModelResultDataInformationAnalysis2 = viewModelResultDataValue2.getInformationAnalysis()) == null
                            || (viewModelResultDataInformationAnalysisFraudAccountCount1 = viewModelResultDataInformationAnalysis2.getFraudAccountCount()) == null
                            || (viewModelResultDataInformationAnalysisFraudAccountCount = viewModelResultDataInformationAnalysisFraudAccountCount1.toString()) == null) {
                        viewModelResultDataInformationAnalysisFraudAccountCount = "?";
                    }

                    SearchContent viewModelResultDataValue3 = viewModel.getResultData().getValue();
                    InformationAnalysis viewModelResultDataInformationAnalysis3;
                    java.lang.Integer viewModelResultDataInformationAnalysisFraudPhoneCount1;
                    if (viewModelResultDataValue3 == null
                            || (viewModelResultDataInformationAnalysis3 = viewModelResultDataValue3.getInformationAnalysis()) == null
                            || (viewModelResultDataInformationAnalysisFraudPhoneCount1 = viewModelResultDataInformationAnalysis3.getFraudPhoneCount()) == null
                            || (viewModelResultDataInformationAnalysisFraudPhoneCount = viewModelResultDataInformationAnalysisFraudPhoneCount1.toString()) == null) {
                        viewModelResultDataInformationAnalysisFraudPhoneCount = "?";
                    }
                }
        }
        // Uses the same mask as the compute step, so views are written only with values computed
        // in this pass.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mainLayout.setVisibility(ViewModelViewVisibilityRIdLayoutFraudInfoMain);
            this.sampleImage.setVisibility(ViewModelViewVisibilityRIdLayoutFraudInfoSample);
            TextViewBindingAdapter.setText(this.phoneCountText, viewModelResultDataInformationAnalysisFraudPhoneCount);
            TextViewBindingAdapter.setText(this.idCountText, viewModelResultDataInformationAnalysisFraudIdCount);
            TextViewBindingAdapter.setText(this.suspectCountText, viewModelResultDataInformationAnalysisFraudSuspectCount);
            TextViewBindingAdapter.setText(this.accountCountText, viewModelResultDataInformationAnalysisFraudAccountCount);
        }
        // Also runs with a null listener, so clearing the activity removes the click handling.
        if ((dirtyFlags & 0x5L) != 0) {

            this.tooltipButton.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class FraudInfoClickListener implements android.view.View.OnClickListener{
        public SearchResultFraudActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is attached only after value is set to a non-null activity.
            this.value.showFraudInfoAnalysisTooltip(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

}
