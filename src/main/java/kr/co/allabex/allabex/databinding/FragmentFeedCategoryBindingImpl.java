package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.community.main.CategoryFragment;
import kr.co.allabex.allabex.ui.community.main.CommunityViewModel;

/**
 * Binds no expressions; it only keeps the dirty flags so hasPendingBindings answers correctly.
 */
public final class FragmentFeedCategoryBindingImpl extends FragmentFeedCategoryBinding {

    /**
     * Maps recyclerView to slot 1 of the bindings array. Slot 0 is the root, so mapBindings is
     * given 2 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public FragmentFeedCategoryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentFeedCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void onRefresh() {}

    @Override
    public final void setViewModel(@Nullable CommunityViewModel ViewModel) {}

    /**
     * Only clears the flags, so hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // ID 20 takes the view model and 19 the adapter, and both return true. Any other ID
        // returns false. A value of the wrong type throws ClassCastException at the cast.
        if (20 == variableId) {
            setViewModel((CommunityViewModel) variable);
        } else {
            if (19 != variableId) {
                return false;
            }
            CategoryFragment recyclerAdapter = (CategoryFragment) variable;
        }
        return true;
    }
}
