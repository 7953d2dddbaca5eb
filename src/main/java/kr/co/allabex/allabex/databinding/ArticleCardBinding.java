/*
 * Binds one OnelineInfo item to a card's profile image and two text views, using dirty flags to
 * batch updates. The constructor maps the inflated view tree into a seven-slot array, passes the
 * image and text views to the parent binding, and schedules a first full rebind. setItem, directly
 * or through setVariable, stores the item and marks it dirty. executeBindings later takes and
 * clears the flags under the object's lock and pushes the item's writer id, hidden flag, writer
 * name and display date into the views.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.OnelineInfo;
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters;

public final class ArticleCardBinding extends ItemDetailOnelineBinding {

    /**
     * Maps layout ids that have no binding tag to their slots in the bindings array:
     * layout_profile to 4, layout_top to 5 and txt_content to 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_profile, 4);
        sViewsWithIds.put(R.id.layout_top, 5);
        sViewsWithIds.put(R.id.txt_content, 6);
    }

    /**
     * Bit set of pending changes: 0x2 means the item changed, 0x4 means a full rebind was
     * requested.
     */
    public long dirtyFlags = -1L;

    public ArticleCardBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The seven slots cover the tagged views in slots 0 to 3 and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ArticleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
        );
        // Clears the tags mapBindings used to locate these views, now that they are held in
        // fields.
        this.imageView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.bodyView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the full-rebind bit replaces any item bit;
                // executeBindings treats either bit the same way.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setPosition((Integer) variable);
        }
        else if (13 == variableId) {
            setItem((OnelineInfo) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell this layout does not use that
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable OnelineInfo item) {
        this.mItem = item;
        synchronized(this) {
            // The item is stored before the bit is set, so a rebind that sees the bit also reads
            // the new item.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public final void setPosition(@Nullable Integer position) {
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step; a setItem arriving afterwards sets
            // its bit again and schedules another pass, so it is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemDisplayDate = null;
        java.lang.Integer itemHidden = null;
        java.lang.String itemWriterId = null;
        OnelineInfo item = this.mItem;
        java.lang.String itemWriterName = null;

        // Mask 0x6 matches either bit; after invalidateAll the flags are 0x4, and 0x4 & 0x6 = 0x4,
        // so the item is read.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item every value stays null, and the views are passed null values.
                if (item != null) {
                    // read item.displayDate
                    itemDisplayDate = item.getDisplayDate();
                    // read item.hidden
                    itemHidden = item.getHidden();
                    // read item.writerId
                    itemWriterId = item.getWriterId();
                    // read item.writerName
                    itemWriterName = item.getWriterName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapters.loadCircleProfile(this.imageView, itemWriterId, itemHidden);
            TextViewBindingAdapter.setText(this.bodyView, itemWriterName);
            TextViewBindingAdapter.setText(this.dateView, itemDisplayDate);
        }
    }
}
