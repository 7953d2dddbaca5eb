/*
 * Binds an ArticleItem to a list-row layout: the item's info title goes to an included layout's
 * text binding, and its image visibility goes to an ImageView. setItem stores the item, sets dirty
 * bit 8 and requests a rebind. executeBindings later takes and clears the flags under the lock and
 * pushes values only when bit 8 or the full-rebind bit 16 is set, then flushes the included
 * binding's own pending work. The position and view-model setters accept values but keep nothing.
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
import androidx.lifecycle.LifecycleOwner;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.ArticleItem;
import kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel;
import kr.co.allabex.allabex.ui.community.main.CustomImageView;

public final class ArticleListCommentOnlyBinding extends ItemArticleThankyouBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static
    {
        // Six views are tracked, indices 0 to 5; the view at index 2 holds an included layout
        // whose binding is placed at index 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(2, new String[]{"layout_article_info_list_comment_only"}, new int[]{3}, new int[]{kr.co.allabex.allabex.R.layout.layout_article_info_list_comment_only});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found only by id get indices 4 and 5, which is why the constructor casts
        // objects[4] to TextView and objects[5] to CustomImageView.
        sViewsWithIds.put(R.id.txt_main, 4);
        sViewsWithIds.put(R.id.img_attached, 5);
    }

    @NonNull
    public final ImageView imageView;
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 16.
     */
    public long mDirtyFlags = -1L;

    public ArticleListCommentOnlyBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 6, ArticleListCommentOnlyBinding.INCLUDES, ArticleListCommentOnlyBinding.sViewsWithIds));
    }

    private ArticleListCommentOnlyBinding(View view, DataBindingComponent dataBindingComponent, Object[] objects) {
        super(dataBindingComponent, view, (StringValueBinding) objects[3], (CustomImageView) objects[5],
                (LinearLayout) objects[2], (TextView) objects[4]);
        // Registers the include so it is treated as part of this binding for lifecycle and
        // rebinding.
        this.setContainedBinding(super.includedBinding);
        (super.container).setTag(null);
        ((LinearLayout) objects[0]).setTag(null);
        ImageView imageView = (ImageView) objects[1];
        this.imageView = imageView;
        imageView.setTag(null);
        this.setRootTag(view);

        // Setting the full-rebind bit makes the first pass push title and visibility even if
        // setItem is never called.
        this.invalidateAll();
    }

    @Override
    public final void setItem(@Nullable ArticleItem articleItem) {
        super.mItem = articleItem;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Property id 1 is the same id that setVariable routes to setItem.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setPosition(@Nullable Integer n) {
    }

    @Override
    public final void setViewModel(@Nullable ArticleListViewModel articleListViewModel) {
    }

    @Override
    public final void executeBindings() {
        ArticleItem articleItem;
        String titleText = null;
        long l = 0;
        int visibility = 0;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        articleItem = this.mItem;
        // 0x8: item changed, 0x10: full rebind
        if ((l & 24) != 0 && articleItem != null) {
            visibility = articleItem.getImageVisibility();
            titleText = articleItem.getInfoTitle();
        }
        // This runs even when the item is null, so clearing the item resets the text to null and
        // shows the image.
        if ((l & 24) != 0) {
            this.includedBinding.setText(titleText);
            this.imageView.setVisibility(visibility);
        }
        // The include's own dirty state is flushed after its text has been set in this same pass.
        this.executeBindingsOn(this.includedBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include also counts as pending for this binding.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning the value instead of ORing it drops bits 1 and 8, which 16 already covers
            // in executeBindings.
            this.mDirtyFlags = 16;
        }
        this.includedBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int i2) {
        int fieldId = i;
        int flags$ = i2;
        switch (fieldId) {
            case (0):
                StringValueBinding binding = (StringValueBinding) object;
                boolean hasSoftFlags$Dirty = false;
                // Only a flags value of 0 sets bit 1 and reports a change; any other flags value
                // on field 0 returns false.
                if(flags$ == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                        hasSoftFlags$Dirty = true;
                    }
                }
                return hasSoftFlags$Dirty;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so both observe against one lifecycle.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        boolean bl = true;
        // Ids 20 and 14 return true but their values are discarded; only id 1 reaches setItem, and
        // any other id returns false.
        if (20 == variableId) {
            ArticleListViewModel articleListViewModel = (ArticleListViewModel) object;
        } else if (14 == variableId) {
            Integer n = (Integer) object;
        } else if (1 == variableId) {
            this.setItem((ArticleItem) object);
        } else {
            bl = false;
        }
        return bl;
    }
}
