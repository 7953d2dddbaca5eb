package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type with one bindable text and no view fields. Subclasses implement setText.
 */
public abstract class StringValueBinding2 extends ViewDataBinding {

    @Bindable
    public java.lang.String mText;

    public abstract void setText(@Nullable java.lang.String text);

    public StringValueBinding2(Object _bindingComponent, View _root) {
        // 0 means no fields are observed.
        super(_bindingComponent, _root, 0);
    }

}
