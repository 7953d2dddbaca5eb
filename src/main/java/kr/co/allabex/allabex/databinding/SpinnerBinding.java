/*
 * Binds the spinner dialog layout so that a tap on its root LinearLayout finishes the current
 * DialogSpinner. The tap goes through a ClickCallback with source id 1, which calls
 * _internalCallbackOnClick. That method reads mSpinner at the moment of the click. The flag bits
 * are 0x1 for a new spinner and 0x2 for a full refresh. executeBindings only sets the listener
 * when 0x2 is present, because the listener never has to change when the spinner does.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final  class SpinnerBinding extends kr.co.allabex.allabex.databinding.SpinnerDialogBinding implements kr.co.allabex.allabex.generated.callback.ClickCallback.ClickCallbackListener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root LinearLayout. txt_title and recycler_view go to the superclass, and
        // title_line takes slot 2 but is not passed on.
        sViewsWithIds.put(kr.co.allabex.allabex.R.id.txt_title, 1);
        sViewsWithIds.put(kr.co.allabex.allabex.R.id.title_line, 2);
        sViewsWithIds.put(kr.co.allabex.allabex.R.id.recycler_view, 3);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback mCallback1;

    public SpinnerBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SpinnerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the root first and the binding component last, unlike the
        // (component, root) order in the constructor here.
        super(root
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , bindingComponent
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The callback holds this binding as its listener and 1 as its source id, the value later
        // passed back as sourceId.
        mCallback1 = new kr.co.allabex.allabex.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only one executeBindings checks, so only a full refresh attaches
                // the click listener.
                mDirtyFlags = 0x2L;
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
            setSpinner((kr.co.allabex.allabex.ui.spinner.DialogSpinner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSpinner(@Nullable kr.co.allabex.allabex.ui.spinner.DialogSpinner Spinner) {
        this.mSpinner = Spinner;
        synchronized(this) {
            // Bit 0x1 is never checked in executeBindings. The change still takes effect, because
            // each click reads mSpinner at that moment.
            mDirtyFlags |= 0x1L;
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
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // spinner != null
        boolean javaLangObjectNull = false;
        // spinner
        kr.co.allabex.allabex.ui.spinner.DialogSpinner spinner = mSpinner;



        // With no spinner set, a click does nothing.
        javaLangObjectNull = (spinner) != (null);
        if (javaLangObjectNull) {
            // spinner::finish
            spinner.finish();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
