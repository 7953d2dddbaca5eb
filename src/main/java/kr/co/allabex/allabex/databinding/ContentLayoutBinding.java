package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings that expose a single LinearLayout as contentLayout.
 */
public abstract class ContentLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    public ContentLayoutBinding(Object object, View view, LinearLayout contentLayout) {
        // The 0 declares no locally observed fields, so onFieldChange has no field ids to handle.
        super(object, view, 0);
        this.contentLayout = contentLayout;
    }
}
