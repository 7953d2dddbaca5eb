/*
 * Plain view binding that holds a root LinearLayout, a RecyclerView, a Toolbar and a title
 * TextView, all supplied already built by the caller. getRoot returns the LinearLayout, and the
 * other three fields only expose the views, with no data binding logic.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ToolbarListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the four references exactly as given; nothing here checks that they belong to the
     * same hierarchy.
     */
    public ToolbarListBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The outer LinearLayout, not the toolbar or the list, is the view to add to a parent or
        // pass to setContentView.
        return rootLayout;
    }

}
