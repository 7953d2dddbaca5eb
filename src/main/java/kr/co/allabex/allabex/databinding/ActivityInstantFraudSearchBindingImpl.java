package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.generated.callback.ClickCallback;
import kr.co.allabex.allabex.ui.search.crypto.CryptoSearchActivity;

/**
 * Binds the crypto search screen. A click on the container calls the activity's search.
 */
public final class ActivityInstantFraudSearchBindingImpl extends CryptoSearchBinding implements kr.co.allabex.allabex.generated.callback.ClickCallback.ClickCallbackListener {

    /**
     * Built with source id 1. Clicks come back through _internalCallbackOnClick.
     */
    @Nullable
    public final ClickCallback mCallback12;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 6 are found by id. Slots 0 and 1 have no id entry and are found by their
        // tags, for 7 slots in all.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.txt_header_search, 3);
        sViewsWithIds.put(R.id.main_layout, 4);
        sViewsWithIds.put(R.id.edit_instant_search, 5);
        sViewsWithIds.put(R.id.search_close, 6);
    }

    public ActivityInstantFraudSearchBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityInstantFraudSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[1], (EditText) bindings[5], (RelativeLayout) bindings[0],
                (ImageView) bindings[6], (Toolbar) bindings[2]);
        // These two views are mapped but not kept by this binding.
        final LinearLayout mainLayout = (LinearLayout) bindings[4];
        final TextView headerText = (TextView) bindings[3];
        this.container.setTag(null);
        this.resultContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new ClickCallback(this, 1);
        // Runs after the callback is created, because the first pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set. That bit alone decides whether the click listener is attached.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {

            setActivity((CryptoSearchActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    public void setActivity(@Nullable CryptoSearchActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // The activity bit updates no view. The click callback reads mActivity at click time
            // instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The callback is fixed at construction, so attaching it again only repeats the same
        // listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.container.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        CryptoSearchActivity Activity = mActivity;
        // sourceId is not checked; this binding has only the one callback, with id 1.
        boolean ActivityJavaLangObjectNull = false;



        ActivityJavaLangObjectNull = (Activity) != (null);
        // A click before an activity is set does nothing.
        if (ActivityJavaLangObjectNull) {



            Activity.search();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/

}
