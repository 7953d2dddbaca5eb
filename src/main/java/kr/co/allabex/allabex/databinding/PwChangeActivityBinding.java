/*
 * Binds a password-change screen so the title TextView at index 1 calls
 * PwChangeActivity.onClickComplete when clicked. setActivity stores the activity, sets dirty bit 2
 * and requests a rebind. executeBindings takes and clears the flags; on bit 2 or the full-rebind
 * bit 4, it attaches a reused listener aimed at the activity, or null if there is none. setVm
 * stores the view model without setting a flag or notifying, so changing the view model never
 * triggers a rebind here.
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
import kr.co.allabex.allabex.ui.my.profile.PwChangeActivity;
import kr.co.allabex.allabex.ui.my.profile.PwChangeViewModel;

public final class PwChangeActivityBinding extends PwChangeBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven views: index 0 is the root, 1 is the title, and 2 to 6 are found by these ids.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.textFieldCurrentPw, 3);
        sViewsWithIds.put(R.id.edit_current_pw, 4);
        sViewsWithIds.put(R.id.textFieldNewPw, 5);
        sViewsWithIds.put(R.id.edit_new_pw, 6);
    }

    public long mDirtyFlags = -1L;
    /**
     * Created once on the first qualifying rebind and retargeted on each later one.
     */
    public PwChangeActivityBinding.PwCompleteClickListener completeListener;
    @NonNull
    public final TextView titleView;

    public PwChangeActivityBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 7, null, PwChangeActivityBinding.sViewsWithIds));
    }

    private PwChangeActivityBinding(View view, DataBindingComponent dataBindingComponent, Object[] objects) {
        // The argument order is edit fields 4 and 6, then their layouts 3 and 5, then the toolbar
        // 2, matching the ids registered above.
        super(dataBindingComponent, view, (TextInputEditText) objects[4], (TextInputEditText) objects[6],
                (TextInputLayout) objects[3], (TextInputLayout) objects[5], (Toolbar) objects[2]);
        ((CoordinatorLayout) objects[0]).setTag(null);
        TextView textView = (TextView) objects[1];
        this.titleView = textView;
        textView.setTag(null);
        this.setRootTag(view);

        // Bit 4 makes the first pass run the listener step even before setActivity is called.
        this.invalidateAll();
    }

    @Override
    public final void setActivity(@Nullable PwChangeActivity activity) {
        super.mActivity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void setVm(@Nullable PwChangeViewModel vm) {
        // The value is only stored; no dirty bit, property notification or rebind follows.
        super.mVm = vm;
    }

    @Override
    public final void refreshViews() {
    }

    @Override
    public final void executeBindings() {
        PwChangeActivity activity;
        PwChangeActivityBinding.PwCompleteClickListener completeClickListener;
        long l = 0;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        activity = this.mActivity;
        // 0x2: activity changed, 0x4: full rebind
        if (((l & 6) != 0 && activity != null)) {
            if ((this.completeListener) == null) {
                this.completeListener = new PwChangeActivityBinding.PwCompleteClickListener();
            }
            this.completeListener.value = activity;
            completeClickListener = this.completeListener;
        } else {
            completeClickListener = null;
        }
        // A null activity reaches this with a null listener, which removes any earlier click
        // handler.
        if ((l & 6) != 0) {
            this.titleView.setOnClickListener(completeClickListener);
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
            // The value is assigned, not ORed, since bit 4 covers the activity step too.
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
        // Id 20 goes to setVm and id 19 to setActivity; any other id returns false.
        if (20 == variableId) {
            this.setVm((PwChangeViewModel) object);
            bl = true;
        } else if (19 == variableId) {
            this.setActivity((PwChangeActivity) object);
            bl = true;
        }
        return bl;
    }

    public static final class PwCompleteClickListener implements View.OnClickListener {
        public PwChangeActivity value;

        @Override
        public final void onClick(View view){
            // value is assigned only when an activity exists, and before the listener is attached.
            this.value.onClickComplete(view);
        }
    }
}
