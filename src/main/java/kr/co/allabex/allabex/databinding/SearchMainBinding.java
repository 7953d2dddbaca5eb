/*
 * Binds the header of a search screen: it maps sixteen view slots, wraps an included search bar in
 * its own binding and passes the views to the parent class. It evaluates no expressions, so
 * executeBindings just clears mDirtyFlags. setVariable only reports whether an id belongs to this
 * layout. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object
 * lock.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.search.main.SearchFragment;
import kr.co.allabex.allabex.ui.search.main.SearchViewModel;

public final class SearchMainBinding extends HeaderHomeSearchBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry gives a view id its slot in the bindings array; slots 0 and 1 are not listed
        // here and hold the two LinearLayouts whose tags are cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_input, 2);
        sViewsWithIds.put(R.id.layout_top_blue, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.img_logo, 5);
        sViewsWithIds.put(R.id.txt_dev, 6);
        sViewsWithIds.put(R.id.layout_fraud_search, 7);
        sViewsWithIds.put(R.id.txt_title, 8);
        sViewsWithIds.put(R.id.instant_search_menu, 9);
        sViewsWithIds.put(R.id.instant_search_txt, 10);
        sViewsWithIds.put(R.id.layout_main_statistics, 11);
        sViewsWithIds.put(R.id.main_cheat_1, 12);
        sViewsWithIds.put(R.id.main_cheat_2, 13);
        sViewsWithIds.put(R.id.main_cheat_3, 14);
        sViewsWithIds.put(R.id.viewpager_main_banner, 15);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    public SearchMainBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Sixteen slots cover indices 0 to 15, the last one being the banner pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private SearchMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the included search bar; when it is present it is bound through
        // SearchBarBinding, and otherwise the parent receives null, so code that uses that field
        // must handle null.
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[9]
            , (bindings[2] != null) ? kr.co.allabex.allabex.databinding.SearchBarBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (com.asksira.loopingviewpager.LoopingViewPager) bindings[15]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so a pass only resets the flags, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 19 and 20 return true after the cast and any other id returns false; a value of the
        // wrong type for either id throws ClassCastException.
        if (19 == variableId) {
            SearchFragment fragment = (SearchFragment) variable;
        }
        else {
            if (20 != variableId) {
                return false;
            }
            SearchViewModel viewModel = (SearchViewModel) variable;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
