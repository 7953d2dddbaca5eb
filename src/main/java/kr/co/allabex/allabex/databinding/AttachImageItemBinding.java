/*
 * Binds the attach-image item layout: the root RelativeLayout and two image views found by id are
 * handed to the ImageButtonsBinding parent. After that, the binding writes nothing to the views
 * itself. Its dirty flags only track whether a pass is pending, and executeBindings clears them
 * without touching any view.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.attachImage.AttachImageAdapter;
import kr.co.allabex.allabex.ui.attachImage.AttachImageViewModel;

public final class AttachImageItemBinding extends ImageButtonsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Views that have ids but no binding tags are located through this map: img_attach goes to
        // slot 1 and btn_delete to slot 2, with slot 0 being the root.
        sViewsWithIds.put(R.id.img_attach, 1);
        sViewsWithIds.put(R.id.btn_delete, 2);
    }

    public AttachImageItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AttachImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[0]
                );
        // Clears the root's binding tag after mapBindings has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setPosition(@Nullable Integer Position) {}

    @Override
    public final void onRefresh() {}

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
            // 8 is the only bit this class ever sets, so any non-zero value just means a pass is
            // pending.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 20, 14 and 19 are accepted and return true. Any other id returns false so the caller
        // knows the layout lacks that variable.
        if (20 == variableId) {
            AttachImageViewModel viewModel = (AttachImageViewModel) variable;
        }
        else if (14 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            if (19 != variableId) {
                return false;
            }
            AttachImageAdapter recyclerAdapter = (AttachImageAdapter) variable;
        }
        return true;
    }
}
