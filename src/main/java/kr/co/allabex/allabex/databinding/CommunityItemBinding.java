/*
 * Fills one community list row with the title and main text of a CategoryItem taken from the view
 * model's article list at the row's count position. Setters store their variable, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and writes both TextViews. Bit 0x1 marks the view model, 0x2 the count and 0x4 a
 * full refresh, and any of them makes the next pass rewrite both texts.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

import kr.co.allabex.allabex.api.model.CategoryItem;
import kr.co.allabex.allabex.ui.community.main.CommunityViewModel;

public final class CommunityItemBinding extends CommunityBinding {

    // views
    @NonNull
    public final TextView txtFirst;
    @NonNull
    public final TextView txtSecond;

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to the full-refresh bit.
     */
    public long mDirtyFlags = -1L;

    public CommunityItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots are mapped: the root RelativeLayout at index 0 and the two TextViews at 1
        // and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CommunityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.txtFirst = (TextView) bindings[1];
        this.txtFirst.setTag(null);
        this.txtSecond = (TextView) bindings[2];
        this.txtSecond.setTag(null);
        setRootTag(root);
        // Marks a full refresh so the first binding pass writes both texts even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits, which loses nothing
                // because the full-refresh bit makes executeBindings rewrite everything anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the same lock the setters use keeps this check consistent with a
            // setter running on another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 routes to setViewModel and 14 to setCount; any other id returns false so the
        // caller can tell the variable does not belong to this layout.
        if (20 == variableId) {
            setViewModel((CommunityViewModel) variable);
        }
        else if (14 == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CommunityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            // For example, after setViewModel and setCount the flags hold 0x1 | 0x2 = 0x3, and 0x3
            // & 0x7 is non-zero, so one pass covers both changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step means a setter running during
            // the pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelArticleItemsLiveCountMain = null;
        java.lang.String viewModelArticleItemsLiveCountTitle = null;
        CommunityViewModel viewModel = this.mViewModel;
        java.lang.Integer count_1 = this.mCount;

        if ((dirtyFlags & 0x7L) != 0) {
                // read ViewDataBinding.safeUnbox(count)
                int count = ViewDataBinding.safeUnbox(count_1);

                // With no view model both strings stay null and the TextViews receive null text.
                if (viewModel != null) {
                    // read viewModel.getArticleItemsLive().getValue().get(count).getMain()
                    ArrayList<CategoryItem> viewModelArticleItemsLiveValue = viewModel.getArticleItemsLive().getValue();
                    CategoryItem viewModelArticleItemsLiveCountGetMain;
                    // A null list, null item or null main text all fall back to the empty string,
                    // e.g. an item whose getMain() returns null shows "" in txtSecond.
                    if (viewModelArticleItemsLiveValue == null
                            || (viewModelArticleItemsLiveCountGetMain = viewModelArticleItemsLiveValue.get(count)) == null
                            || (viewModelArticleItemsLiveCountMain = viewModelArticleItemsLiveCountGetMain.getMain()) == null) {
                        viewModelArticleItemsLiveCountMain = "";
                    }
                    // read viewModel.getArticleItemsLive().getValue().get(count).getTitle()
                    ArrayList<CategoryItem> viewModelArticleItemsLiveValue_1 = viewModel.getArticleItemsLive().getValue();
                    CategoryItem viewModelArticleItemsLiveCountGetTitle;
                    if (viewModelArticleItemsLiveValue_1 == null
                            || (viewModelArticleItemsLiveCountGetTitle = viewModelArticleItemsLiveValue_1.get(count)) == null
                            || (viewModelArticleItemsLiveCountTitle = viewModelArticleItemsLiveCountGetTitle.getTitle()) == null) {
                        viewModelArticleItemsLiveCountTitle = "";
                    }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The title feeds txtFirst and the main text feeds txtSecond.
            TextViewBindingAdapter.setText(this.txtFirst, viewModelArticleItemsLiveCountTitle);
            TextViewBindingAdapter.setText(this.txtSecond, viewModelArticleItemsLiveCountMain);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): count
        flag 2 (0x4L): null
    flag mapping end*/
}
