package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.my.webLogin.LoginLogActivity;
import kr.co.allabex.allabex.ui.my.webLogin.LoginLogViewModel;

/**
 * Binding for the login log screen, holding a toolbar and a recycler view under a coordinator
 * root.
 */
public final class ActivityLoginLogBindingImpl extends LoginLogBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public ActivityLoginLogBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Reserves three slots: the root at 0, the toolbar at 1 and recyclerView at 2. The
        // constructor casts follow that order.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityLoginLogBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (RecyclerView) bindings[2],
                (Toolbar) bindings[1]);
        // The root's tag was only used for mapping and is cleared once the view is held.
        CoordinatorLayout rootLayout = (CoordinatorLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // invalidateAll sets 0x4. executeBindings clears every bit without reading any of
            // them.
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
        boolean variableSet = true;
        // Accepts id 20 for the view model and id 19 for the activity. Any other id returns false.
        // A wrong type under either id throws ClassCastException.
        if (20 == variableId) {
            setViewModel((LoginLogViewModel) variable);
        }
        else if (19 == variableId) {
            LoginLogActivity activity = (LoginLogActivity) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable LoginLogViewModel ViewModel) {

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
        // Clears the flags so hasPendingBindings returns false after each pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds = viewsWithIds;
    }
}
