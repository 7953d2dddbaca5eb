package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.registration.SelectFraudRegActivity;
import kr.co.allabex.allabex.ui.registration.SelectFraudRegViewModel;

/**
 * Binds the fraud-type selection screen. Five row layouts at binding slots 1 to 5 each get a click
 * listener that forwards to a method on the activity.
 */
public final class ActivityFraudRegSelectBindingImpl extends SelectFraudRegBinding {
    /**
     * Maps view ids to slots in the bindings array. Slots 6 to 11 are found by id. The array size
     * passed to mapBindings must stay above the highest slot used here.
     */
    public static final SparseIntArray sViewsWithIds;

    public final RelativeLayout mboundView1;
    public final RelativeLayout mboundView2;
    public final RelativeLayout mboundView3;
    public final RelativeLayout mboundView4;
    public final RelativeLayout mboundView5;
    public ActivityFraudRegSelectBindingImpl.CheatRegClickListener mActivityBtnCheatRegClickAndroidViewViewOnClickListener;
    public ActivityFraudRegSelectBindingImpl.CryptoRegClickListener mActivityBtnCryptoRegClickAndroidViewViewOnClickListener;
    public ActivityFraudRegSelectBindingImpl.GameRegClickListener mActivityBtnGameRegClickAndroidViewViewOnClickListener;
    public ActivityFraudRegSelectBindingImpl.NoMannerRegClickListener mActivityBtnNoMannerRegClickAndroidViewViewOnClickListener;
    public ActivityFraudRegSelectBindingImpl.SpamRegClickListener mActivityBtnSpamRegClickAndroidViewViewOnClickListener;
    /**
     * -1 sets every bit, so the binding counts as dirty from construction. The constructor's
     * invalidateAll then replaces this with 0x4.
     */
    public long mDirtyFlags = -1l;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.img_type_cheat, 7);
        sViewsWithIds.put(R.id.img_type_game, 8);
        sViewsWithIds.put(R.id.img_type_nomanners, 9);
        sViewsWithIds.put(R.id.img_type_crypto, 10);
        sViewsWithIds.put(R.id.img_type_spam, 11);
    }

    public ActivityFraudRegSelectBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 12 slots cover indices 0 to 11: the root at 0, the rows at 1 to 5 and the id-mapped
        // views at 6 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityFraudRegSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The toolbar in slot 6 is passed to the base class. The image views in slots 7 to 11 are
        // cast here but not kept as fields.
        super(bindingComponent, root, (Toolbar) bindings[6]);
        ImageView imgTypeCheat = (ImageView) bindings[7];
        ImageView imgTypeCrypto = (ImageView) bindings[10];
        ImageView imgTypeGame = (ImageView) bindings[8];
        ImageView imgTypeNomanners = (ImageView) bindings[9];
        ImageView imgTypeSpam = (ImageView) bindings[11];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Each row is stored so executeBindings can attach its listener. Its tag is cleared once
        // the view has been captured.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        // This queues the first bind. Until it runs, no row has a click listener.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and 0x1 is the activity bit. executeBindings tests
                // 0x5, so either one rebinds the listeners. This assignment replaces any bits
                // already set rather than adding to them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a bind is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 19 is the activity, the same id setActivity reports. Id 20 is cast to the view model
        // and then dropped. A value of the wrong type throws ClassCastException before anything is
        // stored.
        if (19 == variableId) {
            setActivity((kr.co.allabex.allabex.ui.registration.SelectFraudRegActivity) variable);
        }
        else if (20 == variableId) {
            setVm((SelectFraudRegViewModel) variable);
        }
        else {
            // Ids other than 19 and 20 return false, which tells the caller this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SelectFraudRegViewModel vm) {
        this.mVm = vm;
    }
    @Override
    public void setActivity(@Nullable kr.co.allabex.allabex.ui.registration.SelectFraudRegActivity Activity) {
        // Null is accepted. The next bind then sets every row's listener to null, so taps do
        // nothing.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property id must match the one setVariable accepts for the activity.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change made while this pass runs sets
            // fresh bits and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The activity is read once, so all five listeners in this pass target the same instance.
        SelectFraudRegActivity activity = mActivity;
        ActivityFraudRegSelectBindingImpl.SpamRegClickListener activityBtnSpamRegClickAndroi = null;
        ActivityFraudRegSelectBindingImpl.NoMannerRegClickListener activityBtnNoMannerRegClickAndroi = null;
        ActivityFraudRegSelectBindingImpl.CryptoRegClickListener activityBtnCryptoRegClickAndroi = null;
        ActivityFraudRegSelectBindingImpl.CheatRegClickListener activityBtnCheatRegClickAndroi = null;
        ActivityFraudRegSelectBindingImpl.GameRegClickListener activityBtnGameRegClickAndroid = null;

        // 0x5 is 0x1 (activity set) or'd with 0x4 (full refresh).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null activity all five locals stay null, and the block below detaches
                // every row's listener.
                if (activity != null) {
                    // read activity::btnSpamRegClick
                    activityBtnSpamRegClickAndroi = ((mActivityBtnSpamRegClickAndroidViewViewOnClickListener == null) ? (mActivityBtnSpamRegClickAndroidViewViewOnClickListener = new ActivityFraudRegSelectBindingImpl.SpamRegClickListener()) : mActivityBtnSpamRegClickAndroidViewViewOnClickListener);
                    // Listener objects are created once, cached in fields and reused. Each pass
                    // only swaps the activity they forward to.
                    activityBtnSpamRegClickAndroi.value = activity;
                    // read activity::btnNoMannerRegClick
                    activityBtnNoMannerRegClickAndroi = ((mActivityBtnNoMannerRegClickAndroidViewViewOnClickListener == null) ? (mActivityBtnNoMannerRegClickAndroidViewViewOnClickListener = new ActivityFraudRegSelectBindingImpl.NoMannerRegClickListener()) : mActivityBtnNoMannerRegClickAndroidViewViewOnClickListener);
                    activityBtnNoMannerRegClickAndroi.value = activity;
                    // read activity::btnCryptoRegClick
                    activityBtnCryptoRegClickAndroi = ((mActivityBtnCryptoRegClickAndroidViewViewOnClickListener == null) ? (mActivityBtnCryptoRegClickAndroidViewViewOnClickListener = new ActivityFraudRegSelectBindingImpl.CryptoRegClickListener()) : mActivityBtnCryptoRegClickAndroidViewViewOnClickListener);
                    activityBtnCryptoRegClickAndroi.value = activity;
                    // read activity::btnCheatRegClick
                    activityBtnCheatRegClickAndroi = ((mActivityBtnCheatRegClickAndroidViewViewOnClickListener == null) ? (mActivityBtnCheatRegClickAndroidViewViewOnClickListener = new ActivityFraudRegSelectBindingImpl.CheatRegClickListener()) : mActivityBtnCheatRegClickAndroidViewViewOnClickListener);
                    activityBtnCheatRegClickAndroi.value = activity;
                    // read activity::btnGameRegClick
                    activityBtnGameRegClickAndroid = ((mActivityBtnGameRegClickAndroidViewViewOnClickListener == null) ? (mActivityBtnGameRegClickAndroidViewViewOnClickListener = new ActivityFraudRegSelectBindingImpl.GameRegClickListener()) : mActivityBtnGameRegClickAndroidViewViewOnClickListener);
                    activityBtnGameRegClickAndroid.value = activity;
                }
        }
        // Same mask as above. Listeners are applied even when null, which also clears any earlier
        // ones.
        if ((dirtyFlags & 0x5L) != 0) {

            // Row-to-handler mapping: 1 is cheat, 2 is game, 3 is no-manner, 4 is crypto and 5 is
            // spam. This order differs from the order the listeners are built above.
            this.mboundView1.setOnClickListener(activityBtnCheatRegClickAndroi);
            this.mboundView2.setOnClickListener(activityBtnGameRegClickAndroid);
            this.mboundView3.setOnClickListener(activityBtnNoMannerRegClickAndroi);
            this.mboundView4.setOnClickListener(activityBtnCryptoRegClickAndroi);
            this.mboundView5.setOnClickListener(activityBtnSpamRegClickAndroi);
        }
    }
    // Listener Stub Implementations
    public static final class CheatRegClickListener implements android.view.View.OnClickListener{
        /**
         * This is set before the listener is attached in the same bind pass. onClick dereferences
         * it without a null check.
         */
        public kr.co.allabex.allabex.ui.registration.SelectFraudRegActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            // The tapped view is passed through unchanged.
            this.value.btnCheatRegClick(arg0);
        }
    }
    public static final class CryptoRegClickListener implements android.view.View.OnClickListener{
        public kr.co.allabex.allabex.ui.registration.SelectFraudRegActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.btnCryptoRegClick(arg0);
        }
    }
    public static final class GameRegClickListener implements android.view.View.OnClickListener{
        public kr.co.allabex.allabex.ui.registration.SelectFraudRegActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.btnGameRegClick(arg0);
        }
    }
    public static final class NoMannerRegClickListener implements android.view.View.OnClickListener{
        public kr.co.allabex.allabex.ui.registration.SelectFraudRegActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.btnNoMannerRegClick(arg0);
        }
    }
    public static final class SpamRegClickListener implements android.view.View.OnClickListener{
        public kr.co.allabex.allabex.ui.registration.SelectFraudRegActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.btnSpamRegClick(arg0);
        }
    }
}
