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

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.MessageInfo;
import kr.co.allabex.allabex.api.model.SearchContent;
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters;
import kr.co.allabex.allabex.ui.search.result.SearchResultViewModel;

/**
 * Binds the two-number section of a search result from the view model.
 */
public final class LFraudInfoTwonumBindingImpl extends LayoutTwoNumberInfoBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: viewModel, bit 1: full rebind
    public long mDirtyFlags = -1L;

    static {
        // These are found by id only: the tooltip layout at slot 5 and the main image at slot 6,
        // out of seven slots.
        sViewsWithIds.put(R.id.layoutTooltip, 5);
        sViewsWithIds.put(R.id.img_main, 6);
    }

    public LFraudInfoTwonumBindingImpl(@NonNull View root, @Nullable DataBindingComponent component) {
        this(root, component, ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private LFraudInfoTwonumBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
        // Slots 4, 5, 2, 3 and 1 are handed to the superclass in that order.
        super(component, root, (ImageView) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[2],
                (TextView) bindings[3], (TextView) bindings[1]);
        ImageView imgMain = (ImageView) bindings[6];
        this.imgSampleTwoNum.setTag(null);
        this.layoutTwonumberMain.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.txtTwonumberMsg.setTag(null);
        this.txtStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setViewModel(@Nullable SearchResultViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        SearchResultViewModel viewModel = mViewModel;
        // 0x3 = viewModel 0x1 | full rebind 0x2. Either bit rewrites all five view properties.
        long changed = dirtyFlags & 0x3L;
        int sampleVisibility;
        int statusColor;
        int mainVisibility;
        String message;
        int sampleImageRes;
        // With no view model every value falls back to 0 or null. That includes image resource 0
        // and visibility 0 (VISIBLE) for both views.
        if (changed != 0L && viewModel != null) {
            sampleVisibility = viewModel.getLayoutVisibility(R.id.img_sample_two_num);
            statusColor = viewModel.getStatusColor();
            mainVisibility = viewModel.getLayoutVisibility(R.id.layout_twonumber_main);
            // resultData is read only in a pass with a dirty bit set. A new value shows once
            // setViewModel or invalidateAll schedules such a pass.
            SearchContent resultData = viewModel.getResultData().getValue();
            MessageInfo twoNumberInfo;
            // A missing result, two-number info or message shows as empty text.
            if (resultData == null || (twoNumberInfo = resultData.getTwoNumberInfo()) == null
                    || (message = twoNumberInfo.getMsg()) == null) {
                message = "";
            }
            // An empty current result uses the plain sample icon. Otherwise the red one is used.
            sampleImageRes = viewModel.isCurrentResultEmpty() ? R.drawable.ic_sample_twonumber
                    : R.drawable.ic_sample_twonumber_red;
        } else {
            sampleVisibility = 0;
            message = null;
            statusColor = 0;
            mainVisibility = 0;
            sampleImageRes = 0;
        }
        if (changed != 0L) {
            ViewBindingAdapters.bindImageRes(this.imgSampleTwoNum, sampleImageRes);
            this.imgSampleTwoNum.setVisibility(sampleVisibility);
            this.layoutTwonumberMain.setVisibility(mainVisibility);
            TextViewBindingAdapter.setText(this.txtTwonumberMsg, message);
            ViewBindingAdapters.bindTextColor(this.txtStatus, statusColor);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 20, the view model, is accepted.
        boolean handled;
        if (20 == variableId) {
            setViewModel((SearchResultViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
