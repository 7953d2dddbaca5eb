package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for a titled radio group. Subclasses apply the selection.
 */
public abstract class RadioGroupBinding extends ViewDataBinding {

    public static final int radioGroupIds = 0;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TextView titleView;

    public RadioGroupBinding(Object bindingComponent, View root, RadioGroup radioGroup, TextView titleView) {
        // radioGroupIds is 0, so no local fields are observed.
        super(bindingComponent, root, radioGroupIds);
        this.radioGroup = radioGroup;
        this.titleView = titleView;
    }

    public abstract void setSelection(@Nullable Integer selection);
}
