/*
 * Binds a selectable item layout: a LinearLayout, a RelativeLayout and a title TextView, of which
 * the latter two go to RelativeTextBinding. Construction maps three views, clears the
 * LinearLayout's tag, tags the root with this binding and requests a rebind. No variable feeds any
 * view, so executeBindings only resets the dirty flags.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.R;

public final class ItemSelectBinding extends RelativeTextBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit starts set, so a binding counts as pending before the constructor's invalidateAll
     * narrows the value to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // The RelativeLayout goes to slot 1 and the title to slot 2; slot 0 holds the LinearLayout
        // cast in the private constructor.
        sViewsWithIds.put(R.id.itemSelect, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    public ItemSelectBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is due; the lock keeps this read consistent with
            // invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
