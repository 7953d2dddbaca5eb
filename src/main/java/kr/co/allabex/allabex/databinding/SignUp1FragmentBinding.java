/*
 * Binds the first sign-up step layout. It keeps the root frame and a clickable text view, and
 * wraps the included stage view in its own StageAddBinding. The only bound behaviour is the click
 * on that text view, which uses the fragment's navigation controller to move to the second sign-up
 * step. Bit 0x1 records a new fragment and bit 0x2 a full refresh; only the full refresh touches
 * views.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.FragmentKt;

import kr.co.allabex.allabex.R;

public final class SignUp1FragmentBinding extends SignUp1Binding implements kr.co.allabex.allabex.generated.callback.ClickCallback.ClickCallbackListener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the layout_stage id to slot 3, so the included layout is found by id rather than by
        // a tag.
        sViewsWithIds.put(R.id.layout_stage, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback mCallback1;

    public SignUp1FragmentBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 4 slots: the frame at 0, the linear layout at 1, the text view at 2, and the include at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SignUp1FragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The include in slot 3 is wrapped with StageAddBinding.bind when it is present; otherwise
        // the superclass receives null.
        super(bindingComponent, root
            , bindings[3] != null ? StageAddBinding.bind((View) bindings[3]) : null
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Links this binding to the root view so that lookups from that view return this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new kr.co.allabex.allabex.generated.callback.ClickCallback(this, 1);
        // Runs last so the first executeBindings sees bit 0x2 and attaches the click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, which is the one bit that executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted; any other id returns false.
        if (19 == variableId) {
            setFragment((kr.co.allabex.allabex.ui.login.SignUp1Fragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFragment(@Nullable kr.co.allabex.allabex.ui.login.SignUp1Fragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, because the fragment is read when the
            // click happens rather than during binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set during binding are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is set only on a full refresh, since the same callback object stays
            // valid across fragment changes.
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment
        kr.co.allabex.allabex.ui.login.SignUp1Fragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        // A null fragment makes the click do nothing; sourceId is ignored because only one
        // callback exists.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            // The action id must be defined in the navigation graph reachable from this fragment's
            // NavController.
            FragmentKt.findNavController(fragment).navigate(R.id.action_sign_up_1_to_sign_up_2);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
