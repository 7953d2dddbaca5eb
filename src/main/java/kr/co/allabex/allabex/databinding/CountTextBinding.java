/*
 * Shows one nullable Integer, the count, in a TextView using data binding's dirty flags. setCount
 * and invalidateAll each set a bit in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the object's lock and, if either bit was set, writes the count
 * into countText. setVariable accepts only variable id 18, which it passes to setCount.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CountTextBinding extends IntegerValueBinding {

    @NonNull
    public final TextView countText;

    public CountTextBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The null id map means mapBindings collects only tagged views, into two slots: index 0 is
        // the root LinearLayout and index 1 is the count TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private CountTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        this.countText = (TextView) bindings[1];
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 replaces the all-ones start value and forces the next executeBindings to
                // write the view even if no count was ever set.
                mDirtyFlags = 0x2L;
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
        // A value that is not an Integer fails the cast with ClassCastException, while null passes
        // through to setCount.
        if (18 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            // The flags are copied and cleared inside the lock, so a setCount that arrives during
            // this pass sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer count = mCount;
        int countInt0 = 0;
        if ((dirtyFlags & 0x3L) != 0) {
             
            // safeUnbox maps a null count to 0. After invalidateAll alone the flags are 0x2, and
            // 0x2 & 0x3 is nonzero, so 0 reaches the view.
            countInt0 = ViewDataBinding.safeUnbox(count);

        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.countText.setText(countInt0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): null
        flag mapping end*/
}
