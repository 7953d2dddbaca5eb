/*
 * Concrete banner binding over a root LinearLayout and one image found by id. It extends
 * ContentLayoutBinding, passing the root layout up to it, and keeps its own dirty flag for
 * pending-rebind checks. setVariable recognises two variable ids, but executeBindings only clears
 * the flag and never writes to a view.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.search.main.SearchViewModel;

public final class SearchBannerBinding extends ContentLayoutBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1l;
    static {
        sViewsWithIds = new SparseIntArray();
        // One mapped id at slot 1 plus the root at slot 0 gives the bindings array length of 2
        // used below.
        sViewsWithIds.put(R.id.img_banner, 1);
    }

    public SearchBannerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills the array before the private constructor runs, so the casts there read
        // views that are already resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private SearchBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, which is handed to the superclass constructor.
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        ImageView imgBanner = (ImageView) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true; here that holds until
                // executeBindings resets the flag to 0.
                mDirtyFlags = 0x4L;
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
        // setVariable returns true for id 20 or 14 and false for any other id, which lets the
        // caller tell which variables this layout recognises.
        if (20 == variableId) {
            // accepted but not bound in this layout
            SearchViewModel viewModel = (SearchViewModel) variable;
        }
        else if (14 == variableId) {
            // accepted but not bound in this layout
            Integer position = (Integer) variable;
        }
        else {
            // An unknown id is reported back as not set rather than thrown.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole of the rebind work in this class.
            mDirtyFlags = 0;
        }
    }
}
