/*
 * Fills a list row from an ArticleItem: the title, the info text in the included value-text
 * layout, an image URL loaded into the icon view and a visibility for the thumb. Each setter
 * records a dirty bit under the lock and requests a rebind. executeBindings later snapshots and
 * clears those bits, writes only the views they cover, then runs the included binding. Changes
 * inside the included layout reach this class through onFieldChange and are written by that final
 * executeBindingsOn call.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.ArticleItem;
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters;
import kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel;

/**
 * Binds an ArticleItem and an ArticleListViewModel to a row that includes
 * layout_article_info_list_time_only as includedLayout.
 */
public final class ArticleItemTimeBinding extends ArticleListHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Six binding slots: slot 4, a LinearLayout, hosts the included layout, whose binding
        // lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(4, new String[]{"layout_article_info_list_time_only"},
            new int[]{5}, new int[]{R.layout.layout_article_info_list_time_only});
    }

    /**
     * Bits differ from ItemArticleMainBindingImpl: 0x1 means includedLayout changed, 0x2 the view model,
     * 0x8 the item, and 0x10 a full invalidate. Masks from that class do not apply here.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView thumb;

    public ArticleItemTimeBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private ArticleItemTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root
                , (ValueTextBinding) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                );
        // Registers includedLayout so that its changes arrive at onFieldChange as local field 0.
        setContainedBinding(this.includedLayout);
        this.iconView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.thumb = (ImageView) bindings[2];
        this.thumb.setTag(null);
        ((LinearLayout) bindings[4]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view, not only the ones
        // a setter touched.
        invalidateAll();
    }

    @Override
    public final void setItem(@Nullable ArticleItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Position is accepted through setVariable but ignored: no bit is set and no rebind is
     * requested.
     */
    @Override
    public final void setPosition(@Nullable Integer Position) {
    }

    @Override
    public final void setViewModel(@Nullable ArticleListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter that races with this pass
            // either lands in the snapshot or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ArticleListViewModel viewModel = this.viewModel;
        ArticleItem item = this.item;
        // 0x12 combines the view-model bit with the full-invalidate bit. For example, after
        // setViewModel alone the flags are 0x2, so this mask is non-zero, while the item block
        // below is skipped because 0x2 & 0x18 is 0.
        long viewModelFlags = dirtyFlags & 0x12L;
        int itemImageVisibility = 0;
        int viewModelPageSize = viewModelFlags != 0L && viewModel != null ? viewModel.getPageSize() : 0;
        long itemFlags = dirtyFlags & 0x18L;
        String itemTitle = null;
        String itemImageUrl = null;
        String itemInfoText = null;

        // If itemFlags is set but the item is null, the defaults flow through: null texts and URL,
        // and visibility 0, which is View.VISIBLE.
        if (itemFlags != 0L && item != null) {
            itemImageVisibility = item.getImageVisibility();
            itemTitle = item.getTitle();
            itemImageUrl = item.getImageUrl();
            itemInfoText = item.getInfoText();
        }
        if (itemFlags != 0L) {
            this.includedLayout.setText(itemInfoText);
            ViewBindingAdapters.loadNewsImage(this.iconView, itemImageUrl);
            this.thumb.setVisibility(itemImageVisibility);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
        if (viewModelFlags != 0L) {
            this.titleText.setVisibility(View.VISIBLE);
        }
        // This runs even when only 0x1 was set, which is how a change inside the included layout
        // gets written.
        executeBindingsOn(includedLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work inside the included layout also counts, because this binding is what
        // flushes it.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed, so any earlier bits are replaced by the
            // single full-invalidate bit, which both masks in executeBindings cover.
            mDirtyFlags = 16L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutInfo((ValueTextBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returning false for any field id other than 0 tells the runtime that no rebind is needed.
     */
    private boolean onChangeLayoutInfo(ValueTextBinding LayoutInfo, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        includedLayout.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 20, 14 and 1 are the view model, position and item. Any other id returns false so
        // the caller knows this layout has no such variable, and a value of the wrong type fails
        // the cast with ClassCastException.
        boolean variableSet = true;
        if (20 == variableId) {
            setViewModel((ArticleListViewModel) variable);
        }
        else if (14 == variableId) {
            setPosition((Integer) variable);
        }
        else if (1 == variableId) {
            setItem((ArticleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
