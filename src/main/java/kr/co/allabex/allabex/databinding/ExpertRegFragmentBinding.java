/*
 * Drives the final expert-registration screen: it shows a message built from the view model's
 * email and lets the title view close the screen. Setters record the view model or the fragment,
 * set bit 0x1 or 0x2 in mDirtyFlags and request a rebind. executeBindings consumes the bits,
 * rebuilding the message when the view model changed or on a full refresh (0x4), and attaching the
 * click listener only on a full refresh. Clicks come back through ClickCallback into
 * _internalCallbackOnClick, which reads the fragment current at click time.
 */
package kr.co.allabex.allabex.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.allabex.allabex.generated.callback.ClickCallback;
import kr.co.allabex.allabex.ui.help.expert.ExpertReg3Fragment;
import kr.co.allabex.allabex.ui.help.expert.ExpertRegViewModel;

public final class ExpertRegFragmentBinding extends FragmentExpertReg3Binding implements ClickCallback.ClickCallbackListener {

    // views
    @NonNull
    public final TextView txtMessage;
    // listeners
    @Nullable
    public final ClickCallback mCallback2;

    public long mDirtyFlags = -1L;

    public ExpertRegFragmentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Slot 0 is the root RelativeLayout, slot 1 the message TextView and slot 2 the title
        // TextView handed to the superclass as titleView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ExpertRegFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            );
        this.titleView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.txtMessage = (TextView) bindings[1];
        this.txtMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 1);
        // The callback is created before this call so the first pass has a listener to attach.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Id 20 routes to the view model and 19 to the fragment; other ids return false and leave
        // the binding unchanged, and a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (20 == variableId) {
            setViewModel((ExpertRegViewModel) variable);
        }
        else if (19 == variableId) {
            setFragment((ExpertReg3Fragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ExpertRegViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void setFragment(@Nullable ExpertReg3Fragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // A fragment change sets only 0x2, which neither the 0x5 text mask nor the 0x4
            // listener mask covers, so no view is rewritten; the new fragment is simply read on
            // the next click.
            mDirtyFlags |= 0x2L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelExpertMailExpertTitle = null;
        ExpertRegViewModel viewModel = this.mViewModel;

        // The mask 0x5 covers the view model bit and the full-refresh bit, e.g. flags 0x2 from
        // setFragment give 0x2 & 0x5 = 0, so the message is not rebuilt.
        if ((dirtyFlags & 0x5L) != 0) {
                // Without a view model the message stays null and txtMessage is given null text.
                if (viewModel != null) {
                    // read (viewModel.email) + ("으로 전송된 메일의 인증버튼을 누르시면 인증이 완료됩니다."); step 2 keeps the address as email
                    viewModelExpertMailExpertTitle = new StringBuilder().append(viewModel.getEmail()).append("으로 전송된 메일의 인증버튼을 누르시면 인증이 완료됩니다.").toString();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.txtMessage, viewModelExpertMailExpertTitle);
        }
        // The listener is set only when the full-refresh bit is present, which the constructor's
        // invalidateAll guarantees for the first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleView.setOnClickListener(mCallback2);
        }
    }

    /**
     * sourceId is not consulted, since titleView is the only view given this callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        ExpertReg3Fragment fragment = this.mFragment;

        fragmentJavaLangObjectNull = (fragment) != (null);
        // If no fragment has been set the click does nothing.
        if (fragmentJavaLangObjectNull) {
            Activity activity = fragment.getActivity();
            // getActivity returns null when the fragment is not attached, in which case the click
            // is ignored; otherwise the hosting activity is finished.
            if (activity != null) {
                activity.finish();
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
