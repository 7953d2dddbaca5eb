package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.my.feedback.FeedbackListActivity;
import kr.co.allabex.allabex.ui.my.feedback.FeedbackListViewModel;

/**
 * Binds the feedback list layout under a coordinator root. Only the toolbar is passed up, and no
 * binding expression writes to a view.
 */
public final class ActivityFeedbackListBindingImpl extends FeedbackListToolbarBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();


    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        // The scroll view in slot 2 is mapped but not handed to the parent, so this binding
        // exposes no field for it.
        sViewsWithIds.put(R.id.nestedScrollView, 2);
    }

    public ActivityFeedbackListBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: root, toolbar and scroll view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityFeedbackListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (Toolbar) bindings[1]
        );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Non-zero keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x4L;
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
        // Ids 20 and 19 report success after a cast; any other id returns false. A value of the
        // wrong class throws ClassCastException.
        if (20 == variableId) {
            FeedbackListViewModel viewModel = (FeedbackListViewModel) variable;
            setViewModel(viewModel);
        } else {
            if (19 != variableId) {
                return false;
            }
            FeedbackListActivity activity = (FeedbackListActivity) variable;
        }
        return true;
    }

    @Override
    public final void setViewModel(@Nullable FeedbackListViewModel ViewModel) {
      this.mViewModel = ViewModel;
    }

    @Override
    public final void setActivity() {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
