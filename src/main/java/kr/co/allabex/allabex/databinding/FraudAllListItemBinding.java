/*
 * Concrete binding for a fraud-list row that maps the layout's views into slots by id and hands
 * four of them to its ItemFraudListSpamBinding parent. The constructor clears the root layout's
 * tag, tags the root with this binding and requests an initial rebind. executeBindings only resets
 * the dirty flag, so this class sets no view values.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.search.fraudAllList.FraudAllListViewModel;

public final class FraudAllListItemBinding extends ItemFraudListSpamBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x2; zero
     * means nothing is pending. All access goes through synchronized (this).
     */
    public long mDirtyFlags = -1L;

    public FraudAllListItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots: slot 0 for the root layout and slots 1 to 5 for the ids in sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FraudAllListItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots go up in the order 2, 4, 3, 5, which by the id table is image, content, date and
        // type. The parent's parameter order decides this, not slot order.
        super(bindingComponent, root,
                (ImageView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[5]);
        RelativeLayout imageLayout = (RelativeLayout) bindings[1];
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        // Clearing the layout tag after mapping and then calling setRootTag leaves the root tagged
        // with this binding, so later bind calls on the same view find it.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running the binding inline.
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
        // Only variable id 20 is accepted, and a non-null value that is not a
        // FraudAllListViewModel fails the cast. Other ids return false so the caller knows the
        // variable does not belong to this layout.
        if (20 == variableId) {
            FraudAllListViewModel viewModel = (FraudAllListViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears pending state without writing any view, so hasPendingBindings returns false
            // once this has run.
            mDirtyFlags = 0;
        }
    }

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_img, 1);
        viewsWithIds.put(R.id.img_list, 2);
        viewsWithIds.put(R.id.txt_date, 3);
        viewsWithIds.put(R.id.txt_content, 4);
        viewsWithIds.put(R.id.txt_type, 5);
        sViewsWithIds = viewsWithIds;
    }
}
