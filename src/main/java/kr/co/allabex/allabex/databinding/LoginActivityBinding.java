/*
 * Keeps the login layout's two text inputs and the view model's two LiveData values in step.
 * executeBindings registers observers on the LiveData and writes their values into the EditTexts,
 * and two InverseBindingListeners copy typed text back. Dirty bits record whether either LiveData,
 * the activity, the view model or a full refresh changed, and each view update runs only when one
 * of its bits is set. Listeners that depend on the activity are cached and retargeted, while the
 * two fixed ClickCallbacks route through _internalCallbackOnClick.
 */
package kr.co.allabex.allabex.databinding;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import kr.co.allabex.allabex.generated.callback.ClickCallback;
import kr.co.allabex.allabex.ui.login.FindPwActivity;
import kr.co.allabex.allabex.ui.login.LoginActivity;
import kr.co.allabex.allabex.ui.login.LoginViewModel;
import kr.co.allabex.allabex.ui.login.SignUpActivity;

/**
 * Binds the login screen. editId and passwordText have two-way text through view model LiveData,
 * titleText and container get the login and registration handlers, and two links start
 * FindPwActivity and SignUpActivity.
 */
public final class LoginActivityBinding extends ActivityLoginBinding implements ClickCallback.ClickCallbackListener {

    /**
     * Both listeners are kept across rebinds; only their value field changes when the activity
     * changes.
     */
    public LoginClickListener mLoginClickListener;
    public FraudRegClickListener mFraudRegClickListener;
    // Writes the ID input text back into viewModel.errorMessageSource
    public final InverseBindingListener usernameWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // The text is stored only when both the view model and its LiveData exist; otherwise
            // the typed text is dropped. setValue is LiveData's main-thread setter, so this must
            // run on the main thread.
            String viewModelErrorMessageGetValue = TextViewBindingAdapter.getTextString(editId);
            LoginViewModel viewModel = mViewModel;

            if (viewModel != null) {

                MutableLiveData<String> viewModelErrorMessage = viewModel.getErrorMessageSource();
                if (viewModelErrorMessage != null) {
                    viewModelErrorMessage.setValue(viewModelErrorMessageGetValue);
                }
            }
        }
    };
    // Writes the password input text back into viewModel.toastMessageSource
    public final InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Same path as the ID watcher. With no view model or no LiveData, the typed password
            // is not stored.
            String viewModelToastMessageGetValue = TextViewBindingAdapter.getTextString(passwordText);
            LoginViewModel viewModel = mViewModel;

            if (viewModel != null) {

                MutableLiveData<String> viewModelToastMessage = viewModel.getToastMessageSource();
                if (viewModelToastMessage != null) {
                    viewModelToastMessage.setValue(viewModelToastMessageGetValue);
                }
            }
        }
    };
    // dirty flag bits: 1 = errorMessage, 2 = toastMessage, 4 = activity, 8 = view model, 16 = static listeners
    public long mDirtyFlags = -1L;
    /**
     * These are bound views without ids. Index 0 is the root FrameLayout, and 4 and 5 are the two
     * TextViews that get mCallback1 and mCallback2.
     */
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @Nullable
    public final ClickCallback mCallback1;
    @Nullable
    public final ClickCallback mCallback2;

    public LoginActivityBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots, with no included layouts and no id map, so every mapped view is found
        // through its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private LoginActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are the two EditTexts, 3 is the title text and 6 is the container.
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (LinearLayout) bindings[6]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            );
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.editId.setTag(null);
        this.passwordText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        // Called after the callbacks exist, because the rebind it requests attaches them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x14, 0x1b, 0x19, 0x1a, 0x10), so
                // this single bit forces a full rebind. It also replaces any bits already set.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 and 19 match the ids the setters notify. Any other id returns false.
        if (20 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else if (19 == variableId) {
            setActivity((LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 reselects both LiveData sources from the new view model and rebinds both inputs.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void setActivity(@Nullable LoginActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x4 retargets the two cached click listeners at the new activity.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the error-message LiveData and 1 is the toast-message LiveData,
        // matching the ids passed to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorMessage(fieldId);
            case 1 :
                return onChangeViewModelToastMessage(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(int fieldId) {
        // Field id 0 means the LiveData value changed. Bit 0x1 then reruns only the ID input's
        // text binding (masks 0x1b and 0x19).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelToastMessage(int fieldId) {
        // Bit 0x2 reruns only the password input's text binding (masks 0x1b and 0x1a).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving mid-update schedules another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelErrorMessageGetValue = null;
        LoginActivity activity = mActivity;
        MutableLiveData<String> viewModelToastMessage = null;
        String viewModelToastMessageGetValue = null;
        LoginClickListener activityOnLoginClickedAndroidViewViewAndroidViewActivity = null;
        LoginViewModel viewModel = mViewModel;
        FraudRegClickListener activityBtnFraudRegOnClickAndroidViewViewAndroidViewActivity = null;
        MutableLiveData<String> viewModelErrorMessage = null;

        // Example: after setActivity the flags are 0x4, and 0x4 & 0x14 is nonzero, so both
        // listeners are fetched or created and pointed at the activity. With no activity both
        // locals stay null, and titleText and container lose their click listeners below.
        if ((dirtyFlags & 0x14L) != 0) {

                if (activity != null) {
                    activityOnLoginClickedAndroidViewViewAndroidViewActivity = mLoginClickListener;
                    if (activityOnLoginClickedAndroidViewViewAndroidViewActivity == null) {
                        activityOnLoginClickedAndroidViewViewAndroidViewActivity = new LoginClickListener();
                        mLoginClickListener = activityOnLoginClickedAndroidViewViewAndroidViewActivity;
                    }
                    activityOnLoginClickedAndroidViewViewAndroidViewActivity.value = activity;

                    activityBtnFraudRegOnClickAndroidViewViewAndroidViewActivity = mFraudRegClickListener;
                    if (activityBtnFraudRegOnClickAndroidViewViewAndroidViewActivity == null) {
                        activityBtnFraudRegOnClickAndroidViewViewAndroidViewActivity = new FraudRegClickListener();
                        mFraudRegClickListener = activityBtnFraudRegOnClickAndroidViewViewAndroidViewActivity;
                    }
                    activityBtnFraudRegOnClickAndroidViewViewAndroidViewActivity.value = activity;
                }
        }
        // 0x1b gathers every bit that can change either LiveData read. The inner tests split them,
        // so a toast change (0x2) leaves the ID field alone.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        viewModelErrorMessage = viewModel.getErrorMessageSource();
                    }
                    // Registration runs even when the LiveData is null, so an observer on a
                    // replaced view model's LiveData is removed rather than left in place.
                    updateLiveDataRegistration(0, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // A null LiveData or a null value leaves the text null, which shows as
                        // empty.
                        viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelToastMessage = viewModel.getToastMessageSource();
                    }
                    updateLiveDataRegistration(1, viewModelToastMessage);


                    if (viewModelToastMessage != null) {
                        viewModelToastMessageGetValue = viewModelToastMessage.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.titleText.setOnClickListener(activityOnLoginClickedAndroidViewViewAndroidViewActivity);
            this.container.setOnClickListener(activityBtnFraudRegOnClickAndroidViewViewAndroidViewActivity);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The adapter skips text equal to what is shown, so a value that came from typing does
            // not reset the field.
            TextViewBindingAdapter.setText(this.editId, viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Watchers and link callbacks are attached only on a full refresh. The watchers read
            // mViewModel at each change, so swapping the view model later needs no reattachment.
            TextViewBindingAdapter.setTextWatcher(this.editId, null, null, null, usernameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordText, null, null, null, passwordWatcher);
            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.passwordText, viewModelToastMessageGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source 1 starts FindPwActivity and source 2 starts SignUpActivity, each from the bound
        // activity. Other ids, or no bound activity, do nothing.
        switch(sourceId) {
            case 1: {
                LoginActivity activity = mActivity;
                if (activity != null) {
                    activity.startActivity(new Intent(activity, FindPwActivity.class));
                }
                break;
            }
            case 2: {
                LoginActivity activity = mActivity;
                if (activity != null) {
                    activity.startActivity(new Intent(activity, SignUpActivity.class));
                }
                break;
            }
        }
    }

    /**
     * onClick dereferences value, so it must be set before a click. executeBindings assigns it
     * before attaching the listener.
     */
    public static final class LoginClickListener implements View.OnClickListener{
        public LoginActivity value;
        @Override
        public final void onClick(View arg0) {
            this.value.onLoginClicked(arg0);
        }
    }

    /**
     * Same pattern as LoginClickListener, but it forwards to btnFraudRegOnClick and is attached to
     * container.
     */
    public static final class FraudRegClickListener implements View.OnClickListener{
        public LoginActivity value;
        @Override
        public final void onClick(View arg0) {
            this.value.btnFraudRegOnClick(arg0);
        }
    }
}
