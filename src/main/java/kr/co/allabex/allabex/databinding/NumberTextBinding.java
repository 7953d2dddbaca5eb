/*
 * Binds a small layout of an image and a text, where the text is set from a resource id.
 * setResourceId stores the id, marks it dirty and requests a rebind; executeBindings then passes
 * the id to setText. The bits are 0x1 for the resource id and 0x2 for the full refresh from
 * invalidateAll. The image found by id is handed to the superclass but is never written here.
 */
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

import kr.co.allabex.allabex.R;

public final class NumberTextBinding extends ImageResourceBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image is found by id only and takes slot 2.
        sViewsWithIds.put(R.id.img_main, 2);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView1;

    public NumberTextBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: the root LinearLayout at 0, the text at 1 and the image at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private NumberTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image from slot 2 goes to the superclass; slot 1 is kept here as mboundView1.
        super(bindingComponent, root, (ImageView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setResourceId(@Nullable Integer resourceId) {
        this.mResourceId = resourceId;
        synchronized (this) {
            // Bit 0x1 is resource-changed; OR keeps a pending full refresh.
            mDirtyFlags |= 0x1L;
        }
        // Id 17 is also the only id that setVariable accepts.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer resourceId = this.mResourceId;
        // 0x3 covers the resource bit and the full-refresh bit, so the first pass after
        // construction writes the text.
        long changed = dirtyFlags & 0x3L;
        // A null resourceId unboxes to 0, and that 0 is then passed to setText as a resource id.
        int textResId = changed != 0L ? ViewDataBinding.safeUnbox(resourceId) : 0;
        if (changed != 0L) {
            // The int overload of setText is used, so the value is read as a string resource id
            // rather than as a number to show.
            this.mboundView1.setText(textResId);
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
            // Assigns rather than ORs, replacing any pending resource bit.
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
        boolean variableSet;
        // Id 17 is the resource id; every other id is refused with false.
        if (17 == variableId) {
            setResourceId((Integer) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
