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
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudDetailViewModel;
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudImageAdapter;

/**
 * Binding for one attached image in the fraud detail screen, holding the image view and its
 * RelativeLayout root.
 */
public final class ItemFraudImageAttachedBindingImpl extends ItemFraudImageAttachedBinding {

    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // Slot 0 is the root and slot 1 the image, so mapBindings needs a size of 2.
        sViewIds.put(R.id.img_attached, 1);
    }

    public ItemFraudImageAttachedBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewIds));
    }
    private ItemFraudImageAttachedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root goes to the superclass as the container as well as being the bound root.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setPosition(@Nullable Integer position) {
    }

    @Override
    public final void setFraudViewModel(@Nullable FraudDetailViewModel fraudViewModel) {
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending. executeBindings tests no individual
                // bits.
                mDirtyFlags = 0x8L;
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
        // 20 is the view model, 14 the position and 19 the adapter. All three return true, and a
        // value of another type fails its cast with ClassCastException.
        if (20 == variableId) {
            FraudDetailViewModel fraudViewModel = (FraudDetailViewModel) variable;
        }
        else if (14 == variableId) {
            Integer position = (Integer) variable;
        }
        else if (19 == variableId) {
            FraudImageAdapter adapter = (FraudImageAdapter) variable;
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
        // Writes nothing to views and only clears the flags, so hasPendingBindings reports false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
