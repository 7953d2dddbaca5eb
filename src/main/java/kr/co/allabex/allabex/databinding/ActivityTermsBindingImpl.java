/*
 * Connects the terms layout to a TermsActivity, so that tapping one of the rows starts
 * WebViewActivity. Construction maps the views into five slots, clears their tags and creates the
 * three click callbacks. It then calls invalidateAll, which sets the full-rebind flag and requests
 * a pass. executeBindings takes and clears the dirty flags under the lock and attaches the
 * listeners only when the full-rebind bit is set. setActivity only stores the activity and
 * requests a pass, because the callbacks read mActivity at the moment of the tap, so a later
 * activity takes effect without reattaching anything.
 */
package kr.co.allabex.allabex.databinding;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.webview.WebViewActivity;

/**
 * Binds the terms screen. Each of three rows opens WebViewActivity with a title string and a page
 * address.
 */
public final class ActivityTermsBindingImpl extends TermsBinding implements kr.co.allabex.allabex.generated.callback.ClickCallback.ClickCallbackListener {
    
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar is the only id-only view. It takes slot 4, after the bound slots 0..3, which
        // gives mapBindings a count of 5.
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout mboundView1;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout mboundView2;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout mboundView3;
    // listeners
    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback mCallback1;
    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback mCallback2;
    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback mCallback3;

    public ActivityTermsBindingImpl(@androidx.annotation.NonNull android.view.View root, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the root and fills a 5-entry array: slots 0 to 3 hold the bound views
        // and slot 4 holds the toolbar, found by the id in sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityTermsBindingImpl(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Ties this binding to the root view so the binding can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new kr.co.allabex.allabex.generated.callback.ClickCallback(this, 3);
        mCallback1 = new kr.co.allabex.allabex.generated.callback.ClickCallback(this, 1);
        mCallback2 = new kr.co.allabex.allabex.generated.callback.ClickCallback(this, 2);
        // Must come after the callbacks are created, since the pass it requests attaches them.
        invalidateAll();
    }
    /**
     * Starts with all bits set so a pass is pending from construction.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is activity and 0x2 is a full rebind. No block tests 0x1, because the
                // callbacks read the activity at click time.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts here, including the activity bit 0x1 that executeBindings does
            // not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change is never reported and never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // 19 is the id this binding treats as the activity. Any other id leaves the state
        // untouched and returns false.
        if (19 == variableId) {
            setActivity((kr.co.allabex.allabex.ui.help.TermsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@androidx.annotation.Nullable kr.co.allabex.allabex.ui.help.TermsActivity activity) {
        // Stored before the flag is set, so a tap handled after this line already sees the new
        // activity.
        this.mActivity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 19 that setVariable routes to this setter.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside one lock keeps any flag set during the pass for the
            // next pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The callbacks never change, so they are attached only on a full rebind.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        kr.co.allabex.allabex.ui.help.TermsActivity activity = this.mActivity;



        activityJavaLangObjectNull = (activity) != (null);
        // 1 opens the service terms, 2 the privacy terms and 3 the premium terms. A null activity
        // or any other sourceId does nothing.
        switch(sourceId) {
            case 1: {
                if (activityJavaLangObjectNull) {
                    // The title is read from the activity's resources at tap time. Both values go
                    // into extras keyed title and link.
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("title", activity.getString(R.string.title_terms_service));
                    intent.putExtra("link", "https://service.example/docs/terms_service.php");
                    activity.startActivity(intent);
                }
                break;
            }
            case 3: {
                if (activityJavaLangObjectNull) {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("title", activity.getString(R.string.title_terms_premium));
                    intent.putExtra("link", "https://service.example/docs/terms_premium.php");
                    activity.startActivity(intent);
                }
                break;
            }
            // For example, a tap on mboundView2 goes through mCallback2, arrives with sourceId 2,
            // and lands here.
            case 2: {
                if (activityJavaLangObjectNull) {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("title", activity.getString(R.string.title_terms_privacy));
                    intent.putExtra("link", "https://service.example/docs/terms_privacy.php");
                    activity.startActivity(intent);
                }
                break;
            }
        }
    }
}
