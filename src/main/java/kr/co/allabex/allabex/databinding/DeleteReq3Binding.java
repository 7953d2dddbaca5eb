/*
 * Binds the third delete-request layout to a DeleteReq3Activity, turning two text views into click
 * targets that forward to the activity. setActivity marks bit 0x1 dirty and invalidateAll marks
 * 0x4. executeBindings masks with 0x5, then builds or retargets two reusable listener objects and
 * installs them on titleText and subtitleText. The views found by id are only located and handed
 * to the superclass; no code here writes to them.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.help.deleteRequest.DeleteReq3Activity;
import kr.co.allabex.allabex.ui.help.deleteRequest.DeleteReq3ViewModel;

public final class DeleteReq3Binding extends ActivityDelReq3Binding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each id-located view to its slot in the bindings array, 3 through 13. Slots 0 to 2
        // hold the root and the two tagged text views, which is why mapBindings is given 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.textFieldKeyword, 4);
        sViewsWithIds.put(R.id.edit_keyword, 5);
        sViewsWithIds.put(R.id.textFieldAccountName, 6);
        sViewsWithIds.put(R.id.edit_account_name, 7);
        sViewsWithIds.put(R.id.textFieldId, 8);
        sViewsWithIds.put(R.id.edit_id, 9);
        sViewsWithIds.put(R.id.textFieldPhone, 10);
        sViewsWithIds.put(R.id.edit_phone, 11);
        sViewsWithIds.put(R.id.textFieldAuth, 12);
        sViewsWithIds.put(R.id.edit_auth, 13);
    }
    // listeners
    public NextClickHandler mNextHandler;
    public SmsAuthClickHandler mSmsAuthHandler;

    public DeleteReq3Binding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private DeleteReq3Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[13]
            , (TextInputEditText) bindings[9]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[11]
            , (TextInputLayout) bindings[12]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[10]
            , (Toolbar) bindings[3]
            );
        // Clears the tags that mapBindings used to find the tagged views and the root, before
        // setRootTag attaches this binding to the root.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh flag and falls inside the 0x5 mask, so the first
                // pass always calls setOnClickListener, with null listeners while no activity is
                // set.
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
        boolean variableSet = true;
        if (19 == variableId) {
            setActivity((DeleteReq3Activity) variable);
        }
        else if (20 == variableId) {
            // accepted, but not bound to any view
            DeleteReq3ViewModel viewModel = (DeleteReq3ViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setActivity(@Nullable DeleteReq3Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // OR-ing keeps a pending 0x4, and either bit alone is enough to trigger the listener
            // update.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable 19, the same id that setVariable sends here.
        notifyPropertyChanged(19);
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
            // Copying and clearing under the lock lets a setActivity that arrives during the pass
            // schedule a new pass rather than be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeleteReq3Activity activity = mActivity;
        NextClickHandler activityOnClickNextAndroidViewViewOnClickListener = null;
        SmsAuthClickHandler deleteReq3ActivityOnBtnSmsAuthAndroidViewViewOnClickListener = null;

        // Listeners are built only when an activity exists. With a null activity both locals stay
        // null and the views below lose their click listeners; for example, setActivity(null)
        // leaves flags at 0x1 and clears both views.
        if (((dirtyFlags & 0x5L) != 0) && (activity != null)) {
                // read activity::onClickNext
                if (mNextHandler == null) {
                    // The handler is created once and then only retargeted, so repeated rebinds
                    // reuse the same listener object instead of allocating a new one.
                    mNextHandler = new NextClickHandler();
                }
                mNextHandler.value = activity;
                activityOnClickNextAndroidViewViewOnClickListener = mNextHandler;
                // read activity::onClickSmsAuth
                if (mSmsAuthHandler == null) {
                    mSmsAuthHandler = new SmsAuthClickHandler();
                }
                mSmsAuthHandler.value = activity;
                deleteReq3ActivityOnBtnSmsAuthAndroidViewViewOnClickListener = mSmsAuthHandler;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // titleText gets the onClickNext forwarder and subtitleText gets the onClickSmsAuth
            // forwarder.
            this.titleText.setOnClickListener(activityOnClickNextAndroidViewViewOnClickListener);
            this.subtitleText.setOnClickListener(deleteReq3ActivityOnBtnSmsAuthAndroidViewViewOnClickListener);
        }
    }
    public static final class NextClickHandler implements android.view.View.OnClickListener{
        public DeleteReq3Activity value;
        @Override
        public final void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity held in value. executeBindings sets value
            // before it installs this listener.
            this.value.onClickNext(arg0);
        }
    }
    public static final class SmsAuthClickHandler implements android.view.View.OnClickListener{
        public DeleteReq3Activity value;
        @Override
        public final void onClick(android.view.View arg0) {
            // Forwards the click the same way NextClickHandler does, but to onClickSmsAuth.
            this.value.onClickSmsAuth(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
