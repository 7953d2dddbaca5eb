/*
 * Concrete binding for a full-screen spinner layout with a title, a recycler view and a close
 * button, built on SpinnerFullBinding. It creates one ClickCallback, which routes close-button
 * taps back to _internalCallbackOnClick. That method finishes the current FullSpinner. setSpinner
 * stores the spinner and sets bit 0x1, while the click listener is attached only on a full refresh
 * (bit 0x2).
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.generated.callback.ClickCallback;
import kr.co.allabex.allabex.ui.spinner.FullSpinner;

public final class SpinnerRecyclerBinding extends SpinnerFullBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();


    static {
        // Slots 2 and 3 hold the title and the recycler view. Slot 0 is the root LinearLayout and
        // slot 1 the close button, four slots in all.
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    @NonNull
    public final ImageView closeButton;
    @Nullable
    public final ClickCallback clickListener;

    public SpinnerRecyclerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SpinnerRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (RecyclerView) bindings[3]
                , (TextView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.closeButton = (ImageView) bindings[1];
        this.closeButton.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick. The callback exists before
        // invalidateAll, so the first rebind has a listener to attach.
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only flag that makes executeBindings attach the click listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 19 takes a FullSpinner. A wrong type throws ClassCastException, and any other id
        // returns false.
        if (19 == variableId) {
            setSpinner((kr.co.allabex.allabex.ui.spinner.FullSpinner) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setSpinner(@Nullable kr.co.allabex.allabex.ui.spinner.FullSpinner Spinner) {
        this.spinner = Spinner;
        synchronized (this) {
            // Bit 0x1 does not touch the listener. The callback reads this.spinner when tapped, so
            // a new spinner takes effect without a rebind.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on the first pass and after each invalidateAll. A rebind after only setSpinner
        // (flags 0x1) leaves the existing listener in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(clickListener);
        }
    }

    // closes the spinner screen when the close button is tapped
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Reads the field at tap time. sourceId and view are not consulted, since only one
        // callback is created.
        FullSpinner spinner = this.spinner;
        boolean spinnerJavaLangObjectNull = false;



        spinnerJavaLangObjectNull = (spinner) != (null);
        // A tap before any spinner is set, or after setSpinner(null), does nothing.
        if (spinnerJavaLangObjectNull) {


            spinner.finish();
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
