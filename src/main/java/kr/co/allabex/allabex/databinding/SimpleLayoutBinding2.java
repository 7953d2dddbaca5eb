package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleLayoutBinding2  extends ViewDataBinding {

    public SimpleLayoutBinding2(Object bindingComponent, View root
   ) {
        // Zero local field ids: nothing in this binding is observed for changes.
        super(bindingComponent, root, 0 );
    }
}
