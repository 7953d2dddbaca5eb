package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The layout is a single TextView, so that view is also the root.
 */
public final class SingleTextBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    public SingleTextBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** The text view itself (the root), as the history list names it. */
    @NonNull
    public TextView getTextView() {
        return rootView;
    }

}
