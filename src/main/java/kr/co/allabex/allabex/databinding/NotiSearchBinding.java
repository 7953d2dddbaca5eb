/*
 * Concrete binding for a notification-search row that maps the keyword text and the share and
 * search controls into slots and passes them to its ItemNotiSearchBinding parent. setVariable
 * routes the view model and the position to their setters. The view model is the only value
 * stored, and executeBindings only clears the dirty flag, so this class writes no view.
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
import kr.co.allabex.allabex.ui.autoSearch.noti.NotiSearchActivity;
import kr.co.allabex.allabex.ui.autoSearch.noti.NotiSearchViewModel;

public final class NotiSearchBinding extends ItemNotiSearchBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces it with 0x8, and
     * executeBindings sets it to zero.
     */
    public long mDirtyFlags = -1L;

    public NotiSearchBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: 0 for the root layout and 1 to 3 from the id table below.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NotiSearchBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // ItemNotiSearchBinding takes the root first and the component last. The views are passed as
        // slot 2, then 3, then 1, not in slot order.
        super(root, (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], bindingComponent);
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        // Clearing the layout tag and then tagging the root with this binding lets bind on the
        // same view return this instance.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // Id 20 must carry a NotiSearchViewModel, id 14 an Integer and id 1 a NotiSearchActivity,
        // each possibly null; any other type throws ClassCastException. Unknown ids return false.
        if (20 == variableId) {
            setViewModel((NotiSearchViewModel) variable);
        }
        else if (14 == variableId) {
            setPosition((Integer) variable);
        }
        else if (1 == variableId) {
            NotiSearchActivity activity = (NotiSearchActivity) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setPosition(@Nullable Integer Position) {
    }

    @Override
    public final void setViewModel(@Nullable NotiSearchViewModel viewModel) {
        // Stores the model without setting a dirty bit or calling requestRebind, so this call
        // triggers no rebind.
        this.mViewModel = viewModel;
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

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes the constructor reads: txt_keyword is slot 1
        // and btn_search slot 3, both TextViews, and btn_share is slot 2, an ImageView.
        viewsWithIds.put(R.id.txt_keyword, 1);
        viewsWithIds.put(R.id.btn_share, 2);
        viewsWithIds.put(R.id.btn_search, 3);
        sViewsWithIds = viewsWithIds;
    }

}
