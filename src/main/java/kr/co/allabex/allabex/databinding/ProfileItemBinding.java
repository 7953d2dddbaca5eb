/*
 * Binds a profile list row whose views are located through a fixed id-to-slot table rather than
 * binding expressions. The constructor passes the content text and both underline views to
 * ApiItemBinding. The binding pass writes no view values; it only clears mDirtyFlags, which turns
 * hasPendingBindings false.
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
import kr.co.allabex.allabex.api.model.ArticleItem;

public final class ProfileItemBinding extends ApiItemBinding  {

    /**
     * Maps each listed view id to its index in the bindings array so mapBindings fills slots 1 to
     * 4; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_profile, 1); // view[1]
        sViewsWithIds.put(R.id.txt_content, 2); // view[2]
        sViewsWithIds.put(R.id.underline_long, 4); // view[4]
        sViewsWithIds.put(R.id.underline_short, 3); // view[3]
    }

    public long mDirtyFlags = -1L;

    public ProfileItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: the root plus the four ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes content text, long underline and short underline in that order,
        // which are slots 2, 4 and 3.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (View) bindings[4]
            , (View) bindings[3]
            );
        ImageView imgProfile = (ImageView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit 0x4; the following pass clears it without touching any view.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for ids 14 and 1 and false for any other id; a value of the wrong type for
        // those ids throws ClassCastException at the cast.
        if (14 == variableId) {
            Integer count = (Integer) variable;
        }
        else if (1 == variableId) {
            ArticleItem model = (ArticleItem) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(@Nullable ArticleItem Model) {
    }

    @Override
    public final void setCount(@Nullable Integer Count) {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock is what ends the pending state reported by hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): count
        flag 2 (0x4L): null
    flag mapping end*/
}
