/*
 * Binds the phone-change screen: a phone field, a code field, a toolbar, and two clickable texts
 * that send an SMS code or finish the change. setActivity stores the activity and marks it dirty;
 * executeBindings then points two reusable click-listener objects at that activity and attaches
 * them to the two texts. The bits are 0x2 for the activity and 0x4 for the full refresh from
 * invalidateAll. setViewModel only stores its argument and starts no rebind.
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
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.my.profile.PhoneChangeActivity;
import kr.co.allabex.allabex.ui.my.profile.PhoneChangeViewModel;

public final class PhoneChangeBinding extends PhoneChangeActivityBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These five views are found by id; slots 1 and 2 are the clickable texts, and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.textFieldPhone, 4);
        sViewsWithIds.put(R.id.edit_phone, 5);
        sViewsWithIds.put(R.id.textFieldAuth, 6);
        sViewsWithIds.put(R.id.edit_auth, 7);
    }
    /**
     * Created on the first bind that has an activity and then reused, so a rebind only repoints
     * their value field.
     */
    public CompleteClickListener completeListener;
    public SmsAuthClickListener smsAuthListener;
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView2;

    public PhoneChangeBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots: the root at 0, the two clickable texts at 1 and 2, and the id-only views at
        // 3 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PhoneChangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes messageText, the text that triggers the SMS request; slot 2 stays here as
        // mboundView2.
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[7]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[6]
            , (Toolbar) bindings[3]
        );
        this.messageText.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setActivity(@Nullable PhoneChangeActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Bit 0x2 is activity-changed.
            mDirtyFlags |= 0x2L;
        }
        // Id 19 is also the id that setVariable routes to setActivity.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void refresh() {}

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PhoneChangeActivity activity = this.mActivity;
        // 0x6 covers the activity bit and the full-refresh bit, so the first pass attaches
        // listeners when an activity is already set.
        long activityChanged = dirtyFlags & 0x6L;
        CompleteClickListener completeListenerValue;
        SmsAuthClickListener smsAuthListenerValue;
        if (activityChanged != 0L && activity != null) {
            completeListenerValue = this.completeListener;
            if (completeListenerValue == null) {
                // Lazily created here so that rebinding with a new activity allocates nothing new.
                completeListenerValue = new CompleteClickListener();
                this.completeListener = completeListenerValue;
            }
            // The listener calls the activity stored at bind time, so each new activity needs a
            // rebind before clicks reach it.
            completeListenerValue.value = activity;
            smsAuthListenerValue = this.smsAuthListener;
            if (smsAuthListenerValue == null) {
                smsAuthListenerValue = new SmsAuthClickListener();
                this.smsAuthListener = smsAuthListenerValue;
            }
            smsAuthListenerValue.value = activity;
        } else {
            // With a null activity both listeners become null, which removes the click handlers
            // from the two texts.
            completeListenerValue = null;
            smsAuthListenerValue = null;
        }
        if (activityChanged != 0L) {
            // messageText requests the SMS code and mboundView2 completes the change.
            this.messageText.setOnClickListener(smsAuthListenerValue);
            this.mboundView2.setOnClickListener(completeListenerValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending activity bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable PhoneChangeViewModel viewModel) {
        // Only stores the view model; with no dirty bit and no requestRebind, setting it changes
        // no view.
        super.mViewModel = viewModel;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 20 stores the view model and returns true even though nothing draws it.
        if (20 == variableId) {
            // accepted but not bound by this layout
            setViewModel((PhoneChangeViewModel) variable);
        } else {
            // Any id other than 19 or 20 is refused with false.
            if (19 != variableId) {
                return false;
            }
            setActivity((PhoneChangeActivity) variable);
        }
        return true;
    }

    /**
     * Forwards clicks to onClickComplete on the activity held in value, which executeBindings sets
     * before attaching the listener.
     */
    public static final class CompleteClickListener implements View.OnClickListener {
        public PhoneChangeActivity value;

        @Override
        public final void onClick(View view) {
            // value is only assigned when an activity was present, so a click always finds one
            // while the listener is attached.
            value.onClickComplete(view);
        }
    }

    /**
     * Forwards clicks to onClickSmsAuth on the activity held in value.
     */
    public static final class SmsAuthClickListener implements View.OnClickListener {
        public PhoneChangeActivity value;

        @Override
        public final void onClick(View view) {
            value.onClickSmsAuth(view);
        }
    }
}
