/*
 * Binds a one-line comment row to an OnelineInfo item. setItem or invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings then copies the item's date, count text,
 * avatar URL and position into the inherited views and the root layout. The position handed to
 * loadCircleProfile and bindBackground is read from the item itself, so the separate position
 * variable does not affect what is shown. mDirtyFlags is read and written only while synchronized
 * on the binding.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.R;

public final class TopMenuItemBinding extends ItemCommentDetailBinding {

    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Views with no expressions map to slots 4 to 8 of the nine-slot array; slots 0 to 3 hold
        // the root layout and the three views whose tags the constructor clears.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.line_top, 4);
        viewsWithIds.put(R.id.layout_top, 5);
        viewsWithIds.put(R.id.btn_menu, 6);
        viewsWithIds.put(R.id.txt_content, 7);
        viewsWithIds.put(R.id.recyclerViewAttached, 8);
    }

    /**
     * Bit 0x2 marks a new item and bit 0x4 a full invalidation; both fall inside the 0x6 mask
     * tested in executeBindings. Starting at -1 keeps a pass pending until the constructor's
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public TopMenuItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewsWithIds));
    }

    private TopMenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.avatarView.setTag(null);
        // Assigned here because the field is final and slot 0 is not among the arguments passed to
        // the superclass constructor.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the row binds even before setItem is called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        // Only ids 13 and 14 are accepted; any other id returns false.
        if (13 == variableId) {
            setItem((kr.co.allabex.allabex.api.model.OnelineInfo) variable);
        } else if (14 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(@Nullable kr.co.allabex.allabex.api.model.OnelineInfo Item) {
        this.item = Item;
        synchronized (this) {
            // Example: from 0 the flags become 0x2, and 0x2 & 0x6 is nonzero, so the next pass
            // reads the new item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void setPosition(@Nullable Integer Position) {
        // not bound in this layout
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and clears the flags under the lock, so a setItem call made during
            // binding leaves bits set for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemEditableViewMenuOnelineinfoDate = null;
        java.lang.Integer itemPosition = null;
        java.lang.String itemAvatar = null;
        java.lang.String itemCount = null;
        kr.co.allabex.allabex.api.model.OnelineInfo item = this.item;

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null item every value stays null, so both adapters receive a null URL or
            // position and both texts are set to null.
            if (item != null) {
                // read item.getDate()
                itemEditableViewMenuOnelineinfoDate = item.getDate();
                // read item.getPosition()
                itemPosition = item.getPosition();
                // read item.getAvatarUrl()
                itemAvatar = item.getAvatarUrl();
                // read item.getCountText()
                itemCount = item.getCountText();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The avatar and the background both use the item's own position rather than the
            // position variable.
            kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters.loadCircleProfile(this.avatarView, itemAvatar, itemPosition);
            // The second argument is fixed to null here; only the item's position comes from data.
            kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters.bindBackground(this.rootLayout, null, itemPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, itemEditableViewMenuOnelineinfoDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, itemCount);
        }
    }
}
