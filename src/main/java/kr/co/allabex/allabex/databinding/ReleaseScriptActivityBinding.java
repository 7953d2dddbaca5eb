/*
 * Holds the toolbar of the activity_release_script layout and creates the binding through a single
 * inflate method. That method always inflates with no parent and does not attach the view.
 */
package kr.co.allabex.allabex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.R;

public abstract class ReleaseScriptActivityBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    public ReleaseScriptActivityBinding(Object _bindingComponent, View _root
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
    }

    @NonNull
    public static ReleaseScriptActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null root with attachToRoot false means the caller, typically through setContentView,
        // places the returned root view.
        return ViewDataBinding.<ReleaseScriptActivityBinding>inflateInternal(inflater, R.layout.activity_release_script, null, false, DataBindingUtil.getDefaultComponent());
    }

}
