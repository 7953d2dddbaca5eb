package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a single text row. Only the text variable reaches the view.
 */
public final class LayoutEmptyFraudLogBindingImpl extends LayoutEmptyFraudLogBinding {

    /**
     * Starts with all bits set so that the first pass binds. Bit 1 is text and bit 2 is
     * invalidate-all.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final TextView textView;

    @SuppressWarnings({"unchecked", "PMD.UnnecessaryFullyQualifiedName"})
    public LayoutEmptyFraudLogBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two slots hold the root layout and the text view. No id table is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private LayoutEmptyFraudLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside the 0x6 mask, so a full invalidation re-applies the text.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setText(@Nullable String text) {
        this.mText = text;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        // 9 is the same id that setVariable routes to setText.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (8 == variableId) {
            // Id 8 is cast to Integer but not stored. Any id other than 8 or 9 returns false.
            Integer value = (Integer) variable;
        } else {
            if (9 != variableId) {
                return false;
            }
            setText((String) variable);
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.mText;

        // Example: flags of 0x2 or 0x4 set the text. A null text is passed on to setText
        // unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            this.textView.setText(text);
        }
    }
}
