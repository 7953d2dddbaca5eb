/*
 * Binds one row of an article list, showing the item's thumbnail and a notice badge. setItem
 * stores the item, marks it dirty and asks for a rebind; executeBindings later copies the
 * thumbnail into imageView and the notice visibility into the second image. mDirtyFlags is shared
 * by every method under a lock: bit 0x4 means the item changed, and bit 0x8 is the full refresh
 * set by invalidateAll. The position and view-model variables are accepted but never drawn.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.api.model.ArticleItem;
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters;
import kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel;

public final class ArticleListItemBinding extends ItemArticleImageBinding {

    /**
     * Bit 0x4 marks a new item and 0x8 a full refresh; the starting value of -1 is replaced by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView mboundView2;

    public ArticleListItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: the root LinearLayout at 0, the thumbnail at 1 and the notice image at 2.
        // No views are looked up by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ArticleListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        // Tags are cleared on the mapped views once they have been located.
        this.imageView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings draws the views even if setItem
        // is never called.
        invalidateAll();
    }

    @Override
    public final void setItem(@Nullable ArticleItem item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 0x4 is item-changed; OR keeps any other pending bit, so item plus a prior
            // invalidateAll gives 0xc.
            mDirtyFlags |= 0x4L;
        }
        // Id 1 is the same id that setVariable routes to setItem.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setPosition(@Nullable Integer position) {}

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ArticleItem item = this.mItem;
        // 0xc covers both the item bit and the full-refresh bit. For example, flags of 0x8 right
        // after construction still give a non-zero result, and the views are drawn.
        long itemChanged = dirtyFlags & 0xcL;
        int noticeVisibility;
        String thumbnail;
        if (itemChanged != 0L && item != null) {
            noticeVisibility = item.getNoticeVisibility();
            thumbnail = item.getThumbnail();
        } else {
            // With no item, the thumbnail is null and visibility is 0, which is View.VISIBLE, so
            // the notice badge is shown.
            noticeVisibility = 0;
            thumbnail = null;
        }
        if (itemChanged != 0L) {
            ViewBindingAdapters.loadNewsImage(this.imageView, thumbnail);
            // Both views are updated only when one of the two bits was set; otherwise they keep
            // their last values.
            this.mboundView2.setVisibility(noticeVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any bit still set means executeBindings has not yet consumed a change.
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
            // Assigns rather than ORs, so the earlier bits are replaced by the single full-refresh
            // bit.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 20 (view model) and 14 (position) are reported as set but their values are dropped;
        // only id 1 reaches setItem.
        if (20 == variableId) {
            // accepted but not bound by this layout
            ArticleListViewModel viewModel = (ArticleListViewModel) variable;
        } else if (14 == variableId) {
            // accepted but not bound by this layout
            Integer position = (Integer) variable;
        } else if (1 == variableId) {
            setItem((ArticleItem) variable);
        } else {
            // Unknown ids return false so the caller can tell that the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }
}
