/*
 * Binds one notice row to a Post. setItem stores the post, sets bit 1 and requests a rebind.
 * executeBindings then writes the writer's profile image, the row background, the writer name and
 * the register date. Views that take no values are located through the id table, so the base class
 * can hold them without the row binding anything to them.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.Post;
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters;

public final class NoticeItemBinding extends ViewModelListBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line_top, 4);
        sViewsWithIds.put(R.id.layout_top, 5);
        sViewsWithIds.put(R.id.btn_menu, 6);
        sViewsWithIds.put(R.id.txt_content, 7);
        sViewsWithIds.put(R.id.recyclerViewAttached, 8);
        sViewsWithIds.put(R.id.btn_oneline, 9);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public NoticeItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 10 is the size of the array: 4 tagged views plus the 6 ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private NoticeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array index is cast to the type that the base constructor expects at that position.
        // Indices 4 to 9 come from the id table, and 1 to 3 come from the tagged views.
        super(bindingComponent, root, (ImageView) bindings[6], (TextView) bindings[9], (ImageView) bindings[1],
                (View) bindings[4], (RecyclerView) bindings[8], (TextView) bindings[7],
                (TextView) bindings[3], (TextView) bindings[2]);
        this.imageBadge.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textThree.setTag(null);
        this.textTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the rebind-all bit. It passes the 0x6 mask, which covers bit 1 (item)
                // and bit 2.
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
        // 4 is the item id and 14 is the position id. Both return true, but only the item is
        // stored.
        if (4 == variableId) {
            setItem((Post) variable);
        }
        else if (14 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable Post Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Accepts a position without storing it or requesting a rebind, so what the row shows depends
     * only on the item.
     */
    @Override
    public final void setPosition(@Nullable Integer Position) {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so a setItem call made during
        // binding triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemWriterName = null;
        String itemWriterId = null;
        Integer itemHidden = null;
        Post item = mItem;
        String itemRegisterDate = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves all four values null, and those nulls are passed to the
                // adapters.
                if (item != null) {
                    itemHidden = item.getHidden();
                    itemWriterId = item.getWriterId();
                    itemRegisterDate = item.getRegisterDate();
                    itemWriterName = item.getWriterName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The hidden flag goes to both the profile loader and the background adapter, so one
            // value drives both the image and the row background.
            ViewBindingAdapters.loadCircleProfile(this.imageBadge, itemWriterId, itemHidden);
            ViewBindingAdapters.bindBackground(this.mboundView0, null, itemHidden);
            TextViewBindingAdapter.setText(this.textThree, itemWriterName);
            TextViewBindingAdapter.setText(this.textTwo, itemRegisterDate);
        }
    }
    // bit 1: item, bit 2: rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
