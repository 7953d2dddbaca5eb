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
import androidx.lifecycle.LifecycleOwner;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.ArticleItem;
import kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel;

/**
 * Binds a full article row. The item sets the included title and subtitle, the image visibility
 * and the footer text; the view model sets the footer's visibility.
 */
public final class ItemCommunityUtubeBindingImpl extends ArticleListFooterBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static
    {
        // Eight slots. Slot 4 holds the include of layout_article_info_list, whose binding lands
        // in slot 6; slot 5 is the youtube view.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(4, new String[]{"layout_article_info_list"}, new int[]{6}, new int[]{kr.co.allabex.allabex.R.layout.layout_article_info_list});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_main, 7);
        sViewsWithIds.put(kr.co.allabex.allabex.R.id.youtube_view, 5);
    }

    @NonNull
    public final ImageView imageView;
    public long mDirtyFlags = -1L;

    public ItemCommunityUtubeBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 8, INCLUDES, ItemCommunityUtubeBindingImpl.sViewsWithIds));
    }

    private ItemCommunityUtubeBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] objects) {
        super(dataBindingComponent, view, (TwoLineTextBinding) objects[6], (LinearLayout) objects[4],
                (TextView) objects[7], (TextView) objects[2],
                objects[5] != null ? YoutubeThumbnailBinding.bind((View) objects[5]) : null);
        // Makes this binding the parent of the included info layout.
        this.setContainedBinding(super.includedBinding);
        (super.contentLayout).setTag(null);
        ((LinearLayout) objects[0]).setTag(null);
        ((LinearLayout) objects[1]).setTag(null);
        ImageView imageView = (ImageView) objects[3];
        this.imageView = imageView;
        imageView.setTag(null);
        super.footerText.setTag(null);
        this.setRootTag(view);

        this.invalidateAll();
    }

    @Override
    public final void setItem(@Nullable ArticleItem articleItem) {
        super.mItem = articleItem;
        synchronized (this) {
            // 0x2 marks an item change and is covered by mask 18 (0x2 | 0x10).
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setPosition(@Nullable Integer n) {
    }

    @Override
    public final void setViewModel(@Nullable ArticleListViewModel articleListViewModel) {
        super.mViewModel = articleListViewModel;
        synchronized (this) {
            // 0x4 marks a view-model change and is covered by mask 20 (0x4 | 0x10).
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        ArticleItem articleItem;
        long l = 0;
        ArticleListViewModel viewModel;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        articleItem = this.mItem;
        viewModel = super.mViewModel;
        String itemLogo = null;
        String itemTitle = null;
        String itemSubtitle = null;
        // With a null item the image stays 0 (View.VISIBLE) and the texts are set to null.
        int visibility = 0;

        boolean logoMask = false;
        boolean footerMask = false;
        // With a null view model the footer stays 0 (View.VISIBLE).
        int footerVisibility = 0;

        // 0x2: item changed, 0x4: view model changed, 0x10: full rebind
        if((l & 18) != 0){
            logoMask = true;
        }
        if(logoMask && articleItem != null) {
            visibility = articleItem.getImageVisibility();
            itemLogo = articleItem.getInfoTitle();
            itemTitle = articleItem.getFooterText();
            itemSubtitle = articleItem.getInfoSubtitle();
        }
        // Example: setItem alone leaves l = 0x2. 0x2 & 18 = 2 runs the item block, and 0x2 & 20 =
        // 0 leaves the footer visibility untouched.
        if((l & 20) != 0){
            footerMask = true;
        }
        if(footerMask && viewModel != null) {
            footerVisibility = viewModel.footerVisibility();
        }
        if (logoMask) {
            super.includedBinding.setTitle(itemLogo);
            super.includedBinding.setSubtitle(itemSubtitle);
            this.imageView.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.footerText, itemTitle);
        }
        if (footerMask) {
            this.footerText.setVisibility(footerVisibility);
        }
        // Runs the included binding after its title and subtitle are set, so they apply in this
        // pass.
        this.executeBindingsOn(this.includedBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout also counts as pending here.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, the full-rebind bit, which falls in both masks 18 and 20.
            this.mDirtyFlags = 16;
        }
        this.includedBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int i2) {
        int fieldId = i;
        switch (fieldId) {
            case (0):
                return this.onFieldChangeHooks1((TwoLineTextBinding) object, i2);
            default:
                return false;
        }
    }

    /**
     * Only flag value 0 sets bit 0x1 and returns true. Bit 0x1 is in neither mask, so it only
     * marks the binding as pending.
     */
    private boolean onFieldChangeHooks1(TwoLineTextBinding twoLineTextBinding, int n) {
        switch (n) {
            case 0x0:
                break;
            default:
                return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
            return true;
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // Ids 1, 20 and 14 return true; any other id returns false.
        boolean bl = true;
        if (1 == variableId) {
            this.setItem((ArticleItem) object);
        } else if (20 == variableId) {
            this.setViewModel((ArticleListViewModel) object);
        } else if (14 == variableId) {
            Integer n = (Integer) object;
        } else {
            bl = false;
        }
        return bl;
    }
}
