/*
 * Binds the attach-image layout. The public constructor maps the root's views into a two-slot
 * array and hands the image view and container to ImageContainerBinding. It then marks the binding
 * dirty so a rebind is requested. Dirty state lives in mDirtyFlags and is read and written only
 * under the instance lock. Any nonzero value counts as pending, and executeBindings only clears
 * it.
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
import kr.co.allabex.allabex.ui.comment.list.CommentImageAdapter;

public final class AttachImageBinding extends ImageContainerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll narrows
     * the value to a single bit.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.img_attach, 1);
    }

    public AttachImageBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The count of 2 sizes the array for the container at index 0 and the image view at index
        // 1, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AttachImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (RelativeLayout) bindings[0]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 14 reaches a setter. Id 19 is consumed without effect, and any other id returns
        // false so the caller knows it was not handled.
        if (14 == variableId) {

            setIndex((Integer) variable);
        } else if (19 == variableId) {

            // the value is accepted but this layout binds nothing from it
            CommentImageAdapter viewModel = (CommentImageAdapter) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setIndex(@Nullable Integer Index) {
        // not used, ignore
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
