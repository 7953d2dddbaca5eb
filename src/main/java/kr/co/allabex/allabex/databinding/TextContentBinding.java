/*
 * Binding for a layout whose root linear layout holds a single text view. That view is found by
 * its id and passed to TextValueBinding. No view depends on count or item, so executeBindings only
 * clears the dirty flags and writes nothing.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.allabex.allabex.R;

public final class TextContentBinding extends kr.co.allabex.allabex.databinding.TextValueBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the txt_content id to slot 1, which is how mapBindings finds the text view without
        // a binding tag.
        sViewsWithIds.put(R.id.txt_content, 1);
    }

    public TextContentBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 2 slots: the root linear layout at 0 and the text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private TextContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and requests a rebind; the resulting pass only clears the flags.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 14 and 1 are accepted, and any other id returns false. Both setters store
        // nothing and request no rebind.
        if (14 == variableId) {
            setCount((Integer) variable);
        }
        else if (1 == variableId) {
            setItem((kr.co.allabex.allabex.api.model.ArticleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCount(@Nullable Integer Count) {
    }
    @Override
    public final void setItem(@Nullable kr.co.allabex.allabex.api.model.ArticleItem Item) {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags under the lock makes hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
