package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {
    public ViewBindingBase(Object bindingComponent, View root) {
        // Zero local fields are passed, so this base observes no observable fields of its own.
        super(bindingComponent, root, 0);
    }
}
