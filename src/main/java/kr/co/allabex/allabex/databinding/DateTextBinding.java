/*
 * Fills the label TextView of the article-info notice layout from a text variable, tracking what
 * changed with bit flags in mDirtyFlags. Bit 0x1 means the text changed and bit 0x4 means
 * everything must be refreshed. Setting the text turns on 0x1 and requests a rebind.
 * executeBindings then copies and clears the flags under a lock and pushes the text into the label
 * when either bit is set.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final  class DateTextBinding extends kr.co.allabex.allabex.databinding.LayoutArticleInfoDetailNoticeBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 of the bindings array is the root RelativeLayout, slot 1 is the label, and
        // img_date takes slot 2, so mapBindings needs three slots.
        sViewsWithIds.put(kr.co.allabex.allabex.R.id.img_date, 2);
    }

    public DateTextBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DateTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            );
        this.label.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits instead of adding to them, and 0x4 lies inside the 0x5
                // mask in executeBindings, so the next pass rewrites the label.
                mDirtyFlags = 0x4L;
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
        if (5 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (7 == variableId) {
            java.lang.String date = (java.lang.String) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            // OR-ing keeps bits set by calls that have not been bound yet.
            mDirtyFlags |= 0x1L;
        }
        // The id 5 sent here is the same id setVariable maps back to setText.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;

        // Example: after setText only, the flags are 0x1 and 0x1 & 0x5 = 0x1, so the label is set;
        // a null mText gives the label null text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, text);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
