/*
 * Wraps a RelativeLayout that forms the whole layout. bind turns a view into this wrapper by
 * casting it, and getRoot hands the same layout back.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public RelativeLayoutBinding(@NonNull RelativeLayout rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeLayoutBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the view is not a RelativeLayout.
        return new RelativeLayoutBinding((RelativeLayout) rootView);
    }
}
