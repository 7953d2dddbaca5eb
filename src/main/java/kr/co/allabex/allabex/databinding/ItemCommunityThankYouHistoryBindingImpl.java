package kr.co.allabex.allabex.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.ArticleItem;
import kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel;

/**
 * Binds an article row with an included header, the label count and the content text, driven by an
 * ArticleItem and an ArticleListViewModel.
 */
public final class ItemCommunityThankYouHistoryBindingImpl extends ItemCommunityThankYouHistoryBinding {
    
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    static {
        // Slot 4, contentLayout, includes layout_article_info_list_comment_only. Its binding takes
        // slot 5 and becomes headerLayout.
        sIncludes.setIncludes(4, 
            new String[] {"layout_article_info_list_comment_only"},
            new int[] {5},
            new int[] { R.layout.layout_article_info_list_comment_only});
    }
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-only views txt_main and img_attached take slots 6 and 7, after the included slot
        // 5, for a count of 8.
        sViewsWithIds.put(R.id.txt_main, 6);
        sViewsWithIds.put(R.id.img_attached, 7);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView2;
    @androidx.annotation.NonNull
    public final android.widget.ImageView mboundView3;

    public ItemCommunityThankYouHistoryBindingImpl(@androidx.annotation.NonNull android.view.View root, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemCommunityThankYouHistoryBindingImpl(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (kr.co.allabex.allabex.databinding.StringValueBinding) bindings[5], (kr.co.allabex.allabex.ui.community.main.CustomImageView) bindings[7], (android.widget.LinearLayout) bindings[4], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[1]
            );
        // Registering the header as a contained binding links it to this binding, so it is
        // invalidated, checked and executed along with the row.
        this.setContainedBinding(this.headerLayout);
        this.contentLayout.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with all bits set so a pass is pending from construction.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is a header change, 0x2 the item, 0x4 the viewModel and 0x10 a full
                // rebind. Mask 0x12 means item or full, and 0x14 means viewModel or full.
                mDirtyFlags = 0x10L;
        }
        // A full rebind also covers the header, so it shows the same state as the row.
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row reports pending work while the header has any.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is observed. Other ids are ignored.
        if (localFieldId != 0) {
            return false;
        }
        // local field 0 is the included header layout
        StringValueBinding headerBinding = (StringValueBinding) object;
        // fieldId 0 marks every property as changed. The 0x1 bit only makes a pass pending,
        // because no block below tests it.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((kr.co.allabex.allabex.api.model.ArticleItem) variable);
        }
        else if (20 == variableId) {
            setViewModel((kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel) variable);
        }
        else if (14 == variableId) {
            // setPosition ignores the value, but 14 is still reported as handled.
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
    public void setViewModel(@androidx.annotation.Nullable kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its observed values follow the row's lifecycle.
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemUserImgVISIBLEGONE = 0;
        java.lang.String itemName = null;
        int itemContentVISIBLEGONE = 0;
        java.lang.String itemContent = null;
        java.lang.String itemLabel = null;
        int viewModelPageSizeVISIBLEGONE = 0;
        ArticleItem item = this.item;
        ArticleListViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x12L) != 0) {
                if (item != null) {
                    itemUserImgVISIBLEGONE = item.getImageVisibility();
                    itemName = item.getName();
                    itemContent = item.getContent();
                    itemLabel = item.getLabel();
                    itemContentVISIBLEGONE = item.getContentVisibility();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                if (viewModel != null) {
                    viewModelPageSizeVISIBLEGONE = viewModel.getPageSize();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.headerLayout.setText(itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemContent);
            this.mboundView2.setVisibility(itemContentVISIBLEGONE);
            this.mboundView3.setVisibility(itemUserImgVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, itemLabel);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.countText.setVisibility(android.view.View.VISIBLE);
        }
        // This runs on every pass, so the header applies the text set by setItemText in the same
        // frame as the row.
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerLayout);
    }
}
