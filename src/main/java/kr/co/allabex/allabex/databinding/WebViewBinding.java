/*
 * Binds a screen with a Toolbar, a content LinearLayout and a WebView, built from five view slots
 * under a CoordinatorLayout root. It evaluates no expressions, so executeBindings only clears
 * mDirtyFlags. setVariable reports whether an id is one of the two it accepts. invalidateAll,
 * hasPendingBindings and executeBindings share the dirty flag under the object lock.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.webview.WebViewActivity;
import kr.co.allabex.allabex.ui.webview.WebViewViewModel;

public final class WebViewBinding extends WebViewLayoutBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the CoordinatorLayout root; the ids listed here take slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layout_content, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.txt_bottom_msg, 4);
    }
    /**
     * Begins with all bits set, but the constructor's invalidateAll resets it to 0x4, so
     * hasPendingBindings stays true until the first pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public WebViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 0x4 only marks a full refresh.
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
        // The id checks run in the reverse order of SearchMainBinding: 20 is cast as the view
        // model and 19 as the activity, and any other id returns false.
        if (20 == variableId) {
            WebViewViewModel viewModel = (WebViewViewModel) variable;
        }
        else {
            if (19 != variableId) {
                return false;
            }
            WebViewActivity activity = (WebViewActivity) variable;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
