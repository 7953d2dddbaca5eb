package kr.co.allabex.allabex.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.MemberProfile;
import kr.co.allabex.allabex.generated.callback.ClickCallback;
import kr.co.allabex.allabex.ui.my.profile.MemberOutActivity;
import kr.co.allabex.allabex.ui.my.profile.ProfileInfoActivity;
import kr.co.allabex.allabex.ui.my.profile.ProfileInfoViewModel;

/**
 * Binds the profile info layout to a ProfileInfoViewModel and a ProfileInfoActivity. It also takes
 * clicks routed through ClickCallback, and only source id 1 is created, for subtitleText.
 */
public final class ActivityProfileInfoBindingImpl extends ProfileInfoBinding implements kr.co.allabex.allabex.generated.callback.ClickCallback.ClickCallbackListener {
    
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get slots 9 to 20. These come after the
        // slots 0 to 8 used by bound views, so a new entry needs a new slot number and a larger
        // count in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.img_profile, 10);
        sViewsWithIds.put(R.id.progress_bar_profile, 11);
        sViewsWithIds.put(R.id.txt_nick, 12);
        sViewsWithIds.put(R.id.txt_hint_top, 13);
        sViewsWithIds.put(R.id.edit_msg, 14);
        sViewsWithIds.put(R.id.textFieldName, 15);
        sViewsWithIds.put(R.id.edit_name, 16);
        sViewsWithIds.put(R.id.txt_name_auth, 17);
        sViewsWithIds.put(R.id.img_arrow_name_auth, 18);
        sViewsWithIds.put(R.id.textFieldEmail, 19);
        sViewsWithIds.put(R.id.textFieldPhone, 20);
    }
    // views
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final RelativeLayout mboundView6;
    // listeners
    public PwChangeClickListener pwChangeListener;
    public NickChangeClickListener nickChangeListener;
    public EmailChangeClickListener emailChangeListener;
    public MsgChangeClickListener msgChangeListener;
    public ProfileButtonClickListener pwChangeListenerHolder;
    public PhoneChangeClickListener emailChangeListenerHolder;
    public LogoutClickListener logoutListenerHolder;
    @Nullable
    public final ClickCallback mCallback;

    public ActivityProfileInfoBindingImpl(@androidx.annotation.NonNull android.view.View root, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 21 is the slot count: bound views 0..8 plus id-only views 9..20. A slot index past this
        // count would not be mapped.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ActivityProfileInfoBindingImpl(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[7], (com.google.android.material.textfield.TextInputEditText) bindings[4], (android.widget.TextView) bindings[14], (com.google.android.material.textfield.TextInputEditText) bindings[16], (com.google.android.material.textfield.TextInputEditText) bindings[5], (android.widget.ImageView) bindings[18], (android.widget.ImageView) bindings[10], (android.widget.ProgressBar) bindings[11], (android.widget.RelativeLayout) bindings[3], (com.google.android.material.textfield.TextInputLayout) bindings[15], (androidx.appcompat.widget.Toolbar) bindings[9], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[12]
            );
        TextInputLayout textFieldEmail = (TextInputLayout) bindings[19];
        TextInputLayout textFieldPhone = (TextInputLayout) bindings[20];
        // Clearing the tags here means only bound views that were found have their tag reset; the
        // root gets its own tag from setRootTag.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.profileLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new kr.co.allabex.allabex.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }
    /**
     * Starts with all bits set so a pass is pending from construction; invalidateAll narrows it to
     * 0x4.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is viewModel, 0x2 is activity and 0x4 is a full rebind. In
                // executeBindings, mask 0x5 means viewModel or full, and 0x6 means activity or
                // full.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setViewModel((kr.co.allabex.allabex.ui.my.profile.ProfileInfoViewModel) variable);
        }
        else if (19 == variableId) {
            setActivity((kr.co.allabex.allabex.ui.my.profile.ProfileInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable kr.co.allabex.allabex.ui.my.profile.ProfileInfoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 20 is the viewModel variable id, matching setVariable.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setActivity(@androidx.annotation.Nullable kr.co.allabex.allabex.ui.my.profile.ProfileInfoActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A setter that runs during this pass
            // sets its bit again and gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileInfoViewModel viewModel = this.mViewModel;
        ProfileInfoActivity activity = this.mActivity;
        // 0 is View.VISIBLE, so the password row shows when viewModel is null or the SNS login
        // type is empty.
        int pwChangeVisibility = 0;
        PwChangeClickListener pwChangeClick;
        NickChangeClickListener nickChangeClick;
        EmailChangeClickListener emailChangeClick;
        MsgChangeClickListener msgChangeClick;
        ProfileButtonClickListener profileButtonClick;
        PhoneChangeClickListener phoneChangeClick;
        LogoutClickListener logoutClick;

        if ((dirtyFlags & 0x5L) != 0) {

                // the password change row is hidden when an SNS login type is set
                if (viewModel != null && viewModel.getUserRepository().getSnsLoginType().length() != 0) {
                    pwChangeVisibility = View.GONE;
                }
        }
        // Listener objects are created once and only retargeted at the current activity, so views
        // keep the same instances across passes. With a null activity every listener is null,
        // which removes the click handlers below.
        if ((dirtyFlags & 0x6L) != 0 && activity != null) {
            pwChangeClick = pwChangeListener;
            if (pwChangeClick == null) {
                pwChangeClick = new PwChangeClickListener();
                pwChangeListener = pwChangeClick;
            }
            pwChangeClick.value = activity;
            nickChangeClick = nickChangeListener;
            if (nickChangeClick == null) {
                nickChangeClick = new NickChangeClickListener();
                nickChangeListener = nickChangeClick;
            }
            nickChangeClick.value = activity;
            emailChangeClick = emailChangeListener;
            if (emailChangeClick == null) {
                emailChangeClick = new EmailChangeClickListener();
                emailChangeListener = emailChangeClick;
            }
            emailChangeClick.value = activity;
            msgChangeClick = msgChangeListener;
            if (msgChangeClick == null) {
                msgChangeClick = new MsgChangeClickListener();
                msgChangeListener = msgChangeClick;
            }
            msgChangeClick.value = activity;
            // The field names do not match the listener types. pwChangeListenerHolder holds the
            // profile button listener, and emailChangeListenerHolder holds the phone listener.
            profileButtonClick = pwChangeListenerHolder;
            if (profileButtonClick == null) {
                profileButtonClick = new ProfileButtonClickListener();
                pwChangeListenerHolder = profileButtonClick;
            }
            profileButtonClick.value = activity;
            phoneChangeClick = emailChangeListenerHolder;
            if (phoneChangeClick == null) {
                phoneChangeClick = new PhoneChangeClickListener();
                emailChangeListenerHolder = phoneChangeClick;
            }
            phoneChangeClick.value = activity;
            logoutClick = logoutListenerHolder;
            if (logoutClick == null) {
                logoutClick = new LogoutClickListener();
                logoutListenerHolder = logoutClick;
            }
            logoutClick.value = activity;
        } else {
            pwChangeClick = null;
            nickChangeClick = null;
            emailChangeClick = null;
            msgChangeClick = null;
            profileButtonClick = null;
            phoneChangeClick = null;
            logoutClick = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The pairing here, not the view names, decides the handler. For example, titleText
            // logs out, and nameInput opens email change.
            this.titleText.setOnClickListener(logoutClick);
            this.nameInput.setOnClickListener(emailChangeClick);
            this.emailInput.setOnClickListener(phoneChangeClick);
            this.mboundView1.setOnClickListener(profileButtonClick);
            this.mboundView2.setOnClickListener(nickChangeClick);
            this.mboundView6.setOnClickListener(pwChangeClick);
            this.profileLayout.setOnClickListener(msgChangeClick);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // mCallback is fixed for the life of the binding and reads the activity at click time,
            // so it is set only on a full rebind.
            this.subtitleText.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // mboundView6 also gets pwChangeClick above, so the hidden row keeps its listener.
            this.mboundView6.setVisibility(pwChangeVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        kr.co.allabex.allabex.ui.my.profile.ProfileInfoActivity activity = this.mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;


        activityJavaLangObjectNull = (activity) != (null);
        // With no activity the tap is ignored.
        if (activityJavaLangObjectNull) {
            Intent intent = new Intent(activity, MemberOutActivity.class);
            MemberProfile profile = activity.getViewModel().getMemberInfo().getValue();
            ArrayList<?> outReasons = null;
            // The "outNotice" extra is put even with no profile, holding null.
            intent.putExtra("outNotice", profile != null ? profile.getMemberOutNotice() : null);
            MemberProfile currentProfile = activity.getViewModel().getMemberInfo().getValue();
            if (currentProfile != null) {
                List<?> reasons = currentProfile.getOutReason();
                if (reasons != null) {
                    // The reasons are copied into an ArrayList so putExtra receives a Serializable
                    // list whatever type getOutReason returns. "outReason" is null when there is
                    // no profile or no reasons.
                    outReasons = new ArrayList<>(reasons);
                }
            }
            intent.putExtra("outReason", outReasons);
            activity.startActivity(intent);
        }
    }
    // Listener Stub Implementations
    public static final class PwChangeClickListener implements android.view.View.OnClickListener{
        /**
         * Clicks need value to be set first. executeBindings sets it before attaching the listener
         * and detaches the listener when the activity is null.
         */
        public ProfileInfoActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPwChange(arg0); 
        }
    }
    public static final class NickChangeClickListener implements android.view.View.OnClickListener{
        public ProfileInfoActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickNickChange(arg0); 
        }
    }
    public static final class EmailChangeClickListener implements android.view.View.OnClickListener{
        public ProfileInfoActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickEmailChange(arg0); 
        }
    }
    public static final class MsgChangeClickListener implements android.view.View.OnClickListener{
        public ProfileInfoActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickMsgChange(arg0); 
        }
    }
    public static final class ProfileButtonClickListener implements android.view.View.OnClickListener{
        public ProfileInfoActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.btnProfileOnClick(arg0); 
        }
    }
    public static final class PhoneChangeClickListener implements android.view.View.OnClickListener{
        public ProfileInfoActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPhoneChange(arg0); 
        }
    }
    public static final class LogoutClickListener implements android.view.View.OnClickListener{
        public ProfileInfoActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.logoutOnClick(arg0); 
        }
    }
}
