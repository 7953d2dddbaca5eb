package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.webview.WebViewActivity;
import kr.co.allabex.allabex.ui.webview.WebViewViewModel;

/**
 * Binding with a toolbar, content layout and WebView. It binds no values, so each pass only clears
 * its dirty flags.
 */
public final class ActivityWebviewBindingImpl extends ActivityWebviewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root CoordinatorLayout. Slots 1 to 3 go to the base constructor, and slot
        // 4, txt_bottom_msg, is mapped but not handed on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layout_content, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.txt_bottom_msg, 4);
    }

    public long dirtyFlags = -1L;

    public ActivityWebviewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots and no included layouts, so null is passed for the includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[2]
            , (Toolbar) bindings[1]
            , (WebView) bindings[3]
        );

        initializeViewsFromTags(root, bindings);
    }

    private void initializeViewsFromTags(View root, Object[] bindings) {
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only flag ever set here. Any non-zero value keeps hasPendingBindings true
            // until executeBindings clears it.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 20 and 19 are accepted and reported as set, but nothing is stored. Any other id
        // returns false.
        if (20 == variableId) {
            WebViewViewModel viewModel = (WebViewViewModel) variable;
        }
        else if (19 == variableId) {
            WebViewActivity activity = (WebViewActivity) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
        }
    }
