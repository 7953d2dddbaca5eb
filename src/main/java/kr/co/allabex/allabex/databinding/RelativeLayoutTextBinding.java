/*
 * Holds a RelativeLayout root and its message TextView, so callers reach the text through a field
 * and the layout through getRoot.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeLayoutTextBinding implements ViewBinding {

    @NonNull
    public final TextView messageView;

    @NonNull
    public final RelativeLayout rootLayout;

    public RelativeLayoutTextBinding(@NonNull RelativeLayout rootView
        , @NonNull TextView messageView
        ) {
        // The constructor stores both references as given and does no view lookup.
        this.rootLayout = rootView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
