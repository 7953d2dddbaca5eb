/*
 * Concrete binding for a contact-style profile row with a search button, built on
 * ContactItemBinding. mapBindings walks the root and fills a seven-slot array: slot 0 is the root
 * LinearLayout and slots 1 to 6 hold the views listed in sViewsWithIds. The constructor hands five
 * of these to the superclass. setVariable accepts two ids but keeps neither value, and
 * executeBindings only clears the dirty flags, so a rebind changes no view.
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

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.search.tabs.SearchTabsViewModel;

public final class ProfileSearchBinding extends ContactItemBinding {

    /**
     * Maps each view id to its slot in the bindings array that mapBindings returns.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();


    static {
        sViewsWithIds.put(R.id.layout_profile, 1);
        sViewsWithIds.put(R.id.img_profile, 2);
        sViewsWithIds.put(R.id.txt_profile, 3);
        sViewsWithIds.put(R.id.txt_name, 4);
        sViewsWithIds.put(R.id.txt_num, 5);
        sViewsWithIds.put(R.id.btn_search, 6);
    }

    public ProfileSearchBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ProfileSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[6]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so a later lookup on the view finds it; invalidateAll
        // then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the only flag this class sets. Assigning it rather than OR-ing it
            // replaces the all-ones initial value.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 20 is cast to SearchTabsViewModel and id 14 to Integer, and either cast throws
        // ClassCastException on a wrong type. The value is then discarded and true is returned;
        // any other id returns false.
        if (20 == variableId) {
            SearchTabsViewModel viewModel = (SearchTabsViewModel) variable;
        } else {
            if (14 != variableId) {
                return false;
            }
            Integer remote = (Integer) variable;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind, which makes hasPendingBindings false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
