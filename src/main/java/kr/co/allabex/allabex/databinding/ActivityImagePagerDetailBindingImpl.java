package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.BoardContent;
import kr.co.allabex.allabex.ui.community.detail.image.ImagePagerActivity;
import kr.co.allabex.allabex.ui.community.detail.image.ImagePagerViewModel;
import kr.co.allabex.allabex.ui.community.detail.image.MeasuredViewPager;

/**
 * Binding for the image pager screen. It keeps the toolbar, page counter and pager, and writes no
 * values to them.
 */
public final class ActivityImagePagerDetailBindingImpl extends ActivityImagePagerDetailBinding {

    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // Slots 1–3 match the casts in the constructor. Slot 0 is the root, hence the array size
        // of 4.
        sViewIds.put(R.id.toolbar, 1);
        sViewIds.put(R.id.pager_count, 2);
        sViewIds.put(R.id.pager, 3);
    }

    public ActivityImagePagerDetailBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIds));
    }
    private ActivityImagePagerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order pager, counter, toolbar must match the ActivityImagePagerDetailBinding constructor.
        super(bindingComponent, root
            , (MeasuredViewPager) bindings[3]
            , (TextView) bindings[2]
            , (Toolbar) bindings[1]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 20, 2 and 19 return true so the caller treats them as known. A value of the wrong
        // type fails its cast with ClassCastException.
        if (20 == variableId) {
            ImagePagerViewModel viewModel = (ImagePagerViewModel) variable;
        }
        else if (2 == variableId) {
            BoardContent content = (BoardContent) variable;
        }
        else if (19 == variableId) {
            ImagePagerActivity activity = (ImagePagerActivity) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flags, so hasPendingBindings turns false after one pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void bindToolbar() {
    }
    @Override
    public final void bindPager() {
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
