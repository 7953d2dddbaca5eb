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
import kr.co.allabex.allabex.api.model.ArticleItem;
import kr.co.allabex.allabex.ui.search.fraudAllList.FraudAllListViewModel;

/**
 * Binding for a fraud list row. Its variables are accepted but never bound to a view, and
 * executeBindings only clears flags.
 */
public final class ItemFraudListAllBindingImpl extends FraudListAllItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here must match the casts in the private constructor. Slot 0 is the root
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_img, 1);
        sViewsWithIds.put(R.id.img_list, 2);
        sViewsWithIds.put(R.id.txt_date, 3);
        sViewsWithIds.put(R.id.txt_content, 4);
        sViewsWithIds.put(R.id.img_arrow, 5);
    }

    @SuppressWarnings({ "unchecked", "PMD.UnnecessaryFullyQualifiedName" })
    public ItemFraudListAllBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots cover the root plus the five ids above. There are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemFraudListAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (txt_content) comes before slot 3 (txt_date) in the superclass parameter order.
        super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        // The arrow and image layout are cast, which checks their types, but are not kept.
        ImageView arrowView = (ImageView) bindings[5];
        RelativeLayout imageLayout = (RelativeLayout) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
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
        // Ids 20, 14 and 1 are reported as set, but their values are not stored, so they never
        // reach the views.
        if (20 == variableId) {
            FraudAllListViewModel viewModel = (FraudAllListViewModel) variable;
        } else if (14 == variableId) {
            Integer position = (Integer) variable;
        } else if (1 == variableId) {
            ArticleItem fraudItem = (ArticleItem) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Calls to these setters have no effect.
     */
    @Override
    public final void setFraudItem(@Nullable ArticleItem fraudItem) { mFraudItem = fraudItem; }

    @Override
    public final void setPosition(@Nullable Integer position) { mPosition = position; }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to apply. Clearing the flags makes hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
