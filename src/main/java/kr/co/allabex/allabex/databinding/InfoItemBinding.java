/*
 * Binds one ArticleItem to a row layout: setItem stores the item and marks it dirty, and
 * executeBindings later copies the item's scrap URL, visibility, title, subtitle and comment count
 * into five views. A bit mask guarded by the instance lock records what changed, 0x2 for the item
 * and 0x4 for a full invalidation, and executeBindings consumes it in one step.
 */
package kr.co.allabex.allabex.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.api.model.ArticleItem;
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters;

public final class InfoItemBinding extends ItemInfoBinding {
    
    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageView mboundView2;

    public InfoItemBinding(@androidx.annotation.NonNull android.view.View root, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills a six-slot array with the layout's views; slot 0 is the root
        // LinearLayout and slots 1 to 5 are the bound children.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private InfoItemBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(root
            , (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3]
            , bindingComponent);
        this.thumbnailImage.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the views are filled even before an item is set.
        invalidateAll();
    }
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which is enough because 0x4 lies inside the 0x6
                // mask that executeBindings checks, so a pending item bit is still covered.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // Variable ID 1 goes to setItem and 14 to setPosition; any other ID returns false to tell
        // the caller it was not accepted.
        if (1 == variableId) {
            setItem((kr.co.allabex.allabex.api.model.ArticleItem) variable);
        }
        else if (14 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@androidx.annotation.Nullable kr.co.allabex.allabex.api.model.ArticleItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPosition(@androidx.annotation.Nullable java.lang.Integer Position) {
        // the position is not bound in this layout
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared together under the lock, so a setItem that runs after
            // this point sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemScrapUrl = null;
        java.lang.String itemCmtCnt = null;
        int itemImageVisibility = 0;
        java.lang.String itemSubTitle = null;
        ArticleItem item = this.item;

        if ((dirtyFlags & 0x6L) != 0) {
                // With a null item every value keeps its default: the texts and URL stay null, and
                // visibility stays 0, which is View.VISIBLE.
                if (item != null) {
                    itemImageVisibility = item.getImageVisibility();
                    itemSubTitle = item.getSubTitle();
                    itemCmtCnt = item.getCmtCnt();
                    itemScrapUrl = item.getScrapUrl();
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.loadNewsImage(this.thumbnailImage, itemScrapUrl);
            this.mboundView2.setVisibility(itemImageVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemCmtCnt);
        }
    }
}
