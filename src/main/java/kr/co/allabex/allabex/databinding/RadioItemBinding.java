/*
 * Concrete binding for a radio item row: the root LinearLayout plus three views found by id. The
 * constructor maps the views into an array, and the dirty-flag methods then track whether a rebind
 * is pending. Because executeBindings only clears the flag, no view contents are ever written by
 * this class.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kr.co.allabex.allabex.R;

public final class RadioItemBinding extends ViewBindingBase {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x1 before
     * any caller can observe it.
     */
    public long mDirtyFlags = -1l;
    static {
        sViewsWithIds = new SparseIntArray();
        // Three ids at slots 1 to 3 plus the root at slot 0 give the array length of 4 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.itemSelect, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.cb_box, 3);
    }

    public RadioItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings runs before the private constructor body, so the bindings array is complete
        // when the casts read it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private RadioItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root);
        RadioButton box = (RadioButton) bindings[3];
        RelativeLayout selectLayout = (RelativeLayout) bindings[1];
        TextView title = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, so the binding is fully built before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes under the lock and calls requestRebind outside it, so a rebind that takes
                // the lock itself cannot block on this method.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work done here, and after it hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
