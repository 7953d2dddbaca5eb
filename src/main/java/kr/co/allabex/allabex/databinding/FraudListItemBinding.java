/*
 * Binds one fraud-list row: it looks up the article at the given position in the view model's
 * article list and shows its category icon, its title and a short relative registration date.
 * setViewModel and setCount each store a value, set a dirty bit and request a rebind;
 * executeBindings reads both values and updates the three views. The bits are 0x1 for the view
 * model, 0x2 for the position and 0x4 for the full refresh set by invalidateAll. The position is
 * an index into the list, so it must stay within the list's size whenever a rebind runs.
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

import java.util.ArrayList;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.FraudItemContent;
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters;
import kr.co.allabex.allabex.ui.search.fraudList.FraudListViewModel;
import kr.co.allabex.allabex.utils.CheatCategoryUtils;
import kr.co.allabex.allabex.utils.DateFormatUtils;

public final class FraudListItemBinding extends DialogFraudBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two views are found by id only and take slots 4 and 5; they are not handed to any
        // field.
        sViewsWithIds.put(R.id.layout_img, 4);
        sViewsWithIds.put(R.id.img_arrow, 5);
    }
    public long mDirtyFlags = -1L;

    public FraudListItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots: the root at 0, the three bound views at 1 to 3, and the two id-only views at
        // 4 and 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FraudListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the icon, slot 3 the title and slot 2 the date text.
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.iconImage.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setCount(@Nullable Integer count) {
        this.mCount = count;
        synchronized (this) {
            // Bit 0x2 is position-changed.
            mDirtyFlags |= 0x2L;
        }
        // Id 14 is also the id that setVariable routes to setCount.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable FraudListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is view-model-changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FraudListViewModel viewModel = this.mViewModel;
        Integer count = this.mCount;
        // view model (bit 0) or position (bit 1) changed
        long changed = dirtyFlags & 0x7L;
        String category = null;
        String regDate;
        String title;
        int categoryIcon;
        // Bit 2 comes from invalidateAll, so the first pass fills the views even if neither
        // variable was ever set.
        if (changed != 0L) {
            // A null count unboxes to 0, so the first article is shown.
            int position = ViewDataBinding.safeUnbox(count);
            if (viewModel != null) {
                // The list is read again for each field, so every view uses whatever the LiveData
                // holds at this moment. A position at or past the list's size makes get throw
                // IndexOutOfBoundsException.
                ArrayList articles = (ArrayList) viewModel.getArticles().getValue();
                FraudItemContent item;
                String rawDate;
                // The date is formatted only when the list, the item and its raw date are all
                // present.
                if (articles != null && (item = (FraudItemContent) articles.get(position)) != null
                        && (rawDate = item.getRegDate()) != null) {
                    regDate = DateFormatUtils.formatRelativeTimeShort(rawDate);
                } else {
                    // With any link missing, the date view is cleared to an empty string rather
                    // than left with stale text.
                    regDate = "";
                }
                ArrayList titleArticles = (ArrayList) viewModel.getArticles().getValue();
                // Starts as empty so that a missing list, item or title clears the title view.
                title = "";
                if (titleArticles != null) {
                    FraudItemContent titleItem = (FraudItemContent) titleArticles.get(position);
                    if (titleItem != null) {
                        String itemTitle = titleItem.getTitle();
                        if (itemTitle != null) {
                            title = itemTitle;
                        }
                    }
                }
                // category stays null if the list or the item is missing, and that null is passed
                // on to getCategoryIcon.
                ArrayList categoryArticles = (ArrayList) viewModel.getArticles().getValue();
                if (categoryArticles != null) {
                    FraudItemContent categoryItem = (FraudItemContent) categoryArticles.get(position);
                    if (categoryItem != null) {
                        category = categoryItem.getCategory();
                    }
                }
                categoryIcon = CheatCategoryUtils.getCategoryIcon(category);
            } else {
                // Without a view model, the views receive null text and icon resource 0.
                regDate = null;
                title = null;
                categoryIcon = 0;
            }
        } else {
            regDate = null;
            title = null;
            categoryIcon = 0;
        }
        if (changed != 0L) {
            // The three views are written only when one of the three bits was set.
            ViewBindingAdapters.bindImageRes(this.iconImage, categoryIcon);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.descriptionText, regDate);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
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
            // Assigns rather than ORs, so earlier bits are replaced by the full-refresh bit alone.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 20 is the view model and id 14 the position; any other id returns false.
        if (20 == variableId) {
            setViewModel((FraudListViewModel) variable);
        } else {
            if (14 != variableId) {
                return false;
            }
            setCount((Integer) variable);
        }
        return true;
    }
}
