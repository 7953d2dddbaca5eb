/*
 * Holds the views of a toolbar layout: a CoordinatorLayout root, a title, a back button and a
 * toolbar, all supplied by the caller. getRoot returns the coordinator.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ToolbarLayoutBinding2 implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order (title, back button, toolbar) differs from the field order, so callers
     * must pass the views in this order.
     */
    public ToolbarLayoutBinding2(@NonNull CoordinatorLayout rootView, @NonNull TextView titleText,
            @NonNull ImageView backButton, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.backButton = backButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The coordinator passed to the constructor is the root of this layout.
        return rootView;
    }

}
