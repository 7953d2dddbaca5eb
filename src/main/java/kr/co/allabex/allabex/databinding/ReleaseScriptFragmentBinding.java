/*
 * Holds references to the views of a release-script screen (agree button, detail button, main
 * layout, WebView) but binds no data to them. setVariable accepts the view model and fragment ids,
 * and setViewModel stores a view model, yet executeBindings only clears the dirty flags, so no
 * value reaches a view. invalidateAll still sets a flag and requests a rebind, so
 * hasPendingBindings reports true until that pass runs.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.search.fraudDetail.reRelease.ReleaseScriptFragment0;
import kr.co.allabex.allabex.ui.search.fraudDetail.reRelease.ReleaseScriptViewModel;

public final class ReleaseScriptFragmentBinding extends ReleaseScriptBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        // Eight views: index 0 is the root RelativeLayout, and 1 to 7 are found by these ids.
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.layout_main, 3);
        sViewsWithIds.put(R.id.btn_show_detail, 4);
        sViewsWithIds.put(R.id.layout_webview_main, 5);
        sViewsWithIds.put(R.id.webview_main, 6);
        sViewsWithIds.put(R.id.btn_agree, 7);
    }

    public long mDirtyFlags = -1L;

    public ReleaseScriptFragmentBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 8, null, ReleaseScriptFragmentBinding.sViewsWithIds));
    }

    private ReleaseScriptFragmentBinding(View view, DataBindingComponent dataBindingComponent, Object[] objects) {
        // Only indices 7, 4, 3 and 6 are passed on as fields; indices 1 and 2 are mapped but not
        // stored.
        super(dataBindingComponent, view, (LinearLayout) objects[7], (TextView) objects[4],
                (ConstraintLayout) objects[3], (WebView) objects[6]);
        ((RelativeLayout) objects[0]).setTag(null);
        this.setRootTag(view);

        this.invalidateAll();
    }

    @Override
    public final void refreshViews() {
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flags is the whole pass, and it is what makes hasPendingBindings
            // return false afterwards.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        boolean bl = false;
        // Both ids return true, but neither value is stored and no rebind is requested.
        if (20 == variableId) {
            ReleaseScriptViewModel releaseScriptViewModel = (ReleaseScriptViewModel) object;
            bl = true;
        } else if (19 == variableId) {
            ReleaseScriptFragment0 releaseScriptFragment0 = (ReleaseScriptFragment0) object;
            bl = true;
        }
        return bl;
    }

    @Override
    public final void setViewModel(@Nullable ReleaseScriptViewModel releaseScriptViewModel) {
        // The view model is stored without setting a dirty flag or requesting a rebind.
        mViewModel = releaseScriptViewModel;
    }
}
