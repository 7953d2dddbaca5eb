/*
 * Holds references to a title row's image and text views but binds no variables. Because the
 * layout declares no expressions, executeBindings only clears the dirty flag, and the views keep
 * whatever the layout or calling code gives them.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.R;

public final class TitleImageBinding extends ItemSelectorWithImgBinding {

    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // All three ids map into the four-slot array; slots 2 and 3 feed the superclass
        // constructor, and slot 0 is the root RelativeLayout.
        viewsWithIds.put(R.id.layout_bg, 1);
        viewsWithIds.put(R.id.img_title, 2);
        viewsWithIds.put(R.id.txt_title, 3);
    }

    /**
     * Only bit 0x1 is used, set by invalidateAll; the starting value of -1 keeps
     * hasPendingBindings true until then.
     */
    public long mDirtyFlags = -1L;

    public TitleImageBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private TitleImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any pending state collapses to this single bit, which executeBindings then clears.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so a field change never requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock is the whole pass; hasPendingBindings reports false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
