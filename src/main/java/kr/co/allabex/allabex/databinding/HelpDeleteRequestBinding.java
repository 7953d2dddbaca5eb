/*
 * Concrete binding for the delete-request help screen. It maps the layout's views; passes the
 * title, subtitle, two included layouts, toolbar and web view to its parent; and wires click
 * callbacks on the title and subtitle. The activity is the only variable, and each click reads it
 * at click time to start either the article list or the second delete-request step. Dirty flags
 * decide when the listeners are attached: the constructor's full invalidation attaches them on the
 * first rebind, while a later activity change only marks a bit that executeBindings does not act
 * on.
 */
package kr.co.allabex.allabex.databinding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.generated.callback.ClickCallback;
import kr.co.allabex.allabex.ui.community.lists.ArticleListActivity;
import kr.co.allabex.allabex.ui.help.deleteRequest.DeleteReq1Activity;
import kr.co.allabex.allabex.ui.help.deleteRequest.DeleteReq2Activity;

public final class HelpDeleteRequestBinding extends DeleteRequestBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks an activity change and bit 0x2 a full invalidation; every read and write
     * happens under synchronized (this).
     */
    public long mDirtyFlags = -1L;
    /**
     * Each callback carries a source id, 1 for mCallback51 and 2 for mCallback52, that
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    public final ClickCallback mCallback52;
    @Nullable
    public final ClickCallback mCallback51;

    public HelpDeleteRequestBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eleven slots. Slots 4 to 10 come from the id table, while slots 0 to 3 (root, content
        // layout, title and subtitle) are found without ids and have their tags cleared below.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private HelpDeleteRequestBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 4 and 5 hold included layouts. Each is wrapped with its own bind only if the view
        // exists; otherwise null is passed up.
        super(bindingComponent, root,
                (TextView) bindings[2], (TextView) bindings[3],bindings[4] != null ? SimpleLinearBinding.bind((View) bindings[4]) : null,
                bindings[5] != null ? ReconnectLayoutBinding.bind((View) bindings[5]) : null,
                (Toolbar) bindings[6],
                (WebView) bindings[9]);
        LinearLayout bottomButtonLayout = (LinearLayout) bindings[10];
        RelativeLayout noticeLayout = (RelativeLayout) bindings[7];
        LinearLayout noticeContentLayout = (LinearLayout) bindings[8];
        // Clearing these tags after mapping removes the binding markers, and setRootTag then tags
        // the root with this binding.
        titleText.setTag(null);
        subtitleText.setTag(null);
        CoordinatorLayout rootLayout = (CoordinatorLayout) bindings[0];
        rootLayout.setTag(null);
        RelativeLayout contentLayout = (RelativeLayout) bindings[1];
        contentLayout.setTag(null);
        setRootTag(root);
        // The callbacks must exist before the rebind that invalidateAll requests, because
        // executeBindings attaches them.
        mCallback52 = new ClickCallback(this, 2);
        mCallback51 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 19 is the activity variable, and a non-null value that is not a DeleteReq1Activity
        // fails the cast.
        if (19 == variableId) {
            setActivity((DeleteReq1Activity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setActivity(@Nullable DeleteReq1Activity Activity) {
        // The field is written before notifying, so observers of id 19 and the next rebind both
        // see the new activity.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        // Only bit 0x1 is set here, and executeBindings ignores it, so the listeners are not
        // reattached. They still pick up the new activity because they read mActivity on every
        // click.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and reset in one synchronized block, so a change made during
            // binding is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction dirtyFlags is 0x2, so both listeners are set; after only
        // setActivity it is 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(mCallback51);
            this.subtitleText.setOnClickListener(mCallback52);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        Context activity = this.mActivity;

        // Any source id other than 1 or 2 matches no case, and the click does nothing.
        switch (sourceId) {
            case 1:
            {
                // The activity was read once above, so the null check and startActivity use the
                // same object even if setActivity runs between them. With no activity set, the
                // click does nothing.
                if (activity != null) {
                    // A title click opens the article list with the bbsid extra set to
                    // "cheat_demand".
                    Intent intent = new Intent(activity, ArticleListActivity.class);
                    intent.putExtra("bbsid", "cheat_demand");
                    activity.startActivity(intent);
                }
                break;
            }
            case 2:
            {
                if (activity != null) {
                    // A subtitle click opens the second delete-request step with no extras.
                    activity.startActivity(new Intent(activity, DeleteReq2Activity.class));
                }
                break;
            }
        }
    }

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.http_page_loading_layout, 4);
        viewsWithIds.put(R.id.http_page_reconnection_layout, 5);
        viewsWithIds.put(R.id.toolbar, 6);
        viewsWithIds.put(R.id.layout_notice, 7);
        viewsWithIds.put(R.id.layout_notice_content, 8);
        viewsWithIds.put(R.id.webView, 9);
        viewsWithIds.put(R.id.layout_bottom_two_btn, 10);
        sViewsWithIds = viewsWithIds;
    }
}
