package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.message.detail.MsgDetailViewModel;

/**
 * Binds the message-detail footer. The root layout's visibility comes from the view model.
 */
public final class FooterPaperWarnBindingImpl extends MsgDetailBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root layout, reached without an id; three slots in all.
        sViewsWithIds.put(R.id.txt_notice, 1);
        sViewsWithIds.put(R.id.layout_footer_paper_empty, 2);
    }

    public long mDirtyFlags = -1L;

    public FooterPaperWarnBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 3, null, FooterPaperWarnBindingImpl.sViewsWithIds));
    }

    private FooterPaperWarnBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] objects) {
        super(dataBindingComponent, view, (LinearLayout) objects[0], (View) objects[2], (TextView) objects[1]);
        (super.rootLayout).setTag(null);
        this.setRootTag(view);

        this.invalidateAll();
    }

    @Override
    public final void setViewModel(@Nullable MsgDetailViewModel msgDetailViewModel) {
        super.mViewModel = msgDetailViewModel;
        synchronized (this) {
            // 0x1 marks a view-model change. executeBindings tests mask 3 (0x1 | the full-rebind
            // bit 0x2).
            this.mDirtyFlags |= 1;
        }
        // 20 is the view-model variable id, also matched in setVariable.
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        MsgDetailViewModel viewModel;
        long l = 0;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        viewModel = super.mViewModel;
        // 0 is View.VISIBLE, so with a null view model the root layout is shown.
        int returnValue = 0;
        boolean hasReadFlag = false;
        if((l & 3) != 0){
            hasReadFlag = true;
        }
        if(hasReadFlag && viewModel != null){
            // The result goes straight to setVisibility, so it must be VISIBLE, INVISIBLE or GONE.
            returnValue = viewModel.getDividerVisibility(R.id.layout_footer, 0);
        }
        if (hasReadFlag) {
            this.rootLayout.setVisibility(returnValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites with the full-rebind bit only.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        boolean bl = false;
        if (20 == variableId) {
            this.setViewModel((MsgDetailViewModel) object);
            bl = true;
        }
        return bl;
    }
}
