/*
 * Fills three text labels from three string variables. Each setter stores its text, sets its own
 * dirty bit, notifies the change and requests a rebind. executeBindings rewrites a label only when
 * that label's bit or the rebind-all bit is set. For example, calling setThirdText alone rewrites
 * only the third label.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ThreeTextBinding extends InfoTextsBinding  {

    public ThreeTextBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 4 slots: the root layout plus the three tagged labels.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ThreeTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 3 is the rebind-all bit, and every mask in executeBindings includes it.
                mDirtyFlags = 0x8L;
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
        // 5 is the second text, 7 the third and 3 the first. Any other id returns false.
        if (5 == variableId) {
            setSecondText((String) variable);
        }
        else if (7 == variableId) {
            setThirdText((String) variable);
        }
        else if (3 == variableId) {
            setFirstText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSecondText(@Nullable String Text) {
        this.secondText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void setThirdText(@Nullable String Text) {
        this.thirdText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public final void setFirstText(@Nullable String Text) {
        this.firstText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setter called during binding
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mSecondText = this.secondText;
        String mThirdText = this.thirdText;
        String mFirstText = this.firstText;

        // 0x9 is bit 0 (second text) plus bit 3. For example, flags of 0x2 from setThirdText fail
        // this test and the 0xc test, but pass the 0xa test.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, mSecondText);
        }
        // 0xc is bit 2 (first text) plus bit 3.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, mFirstText);
        }
        // 0xa is bit 1 (third text) plus bit 3.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.thirdLabel, mThirdText);
        }
    }
    // bit 0: secondText, bit 1: thirdText, bit 2: firstText, bit 3: rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
