package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding a single title `TextView`. `defaultId` is passed as the local field count,
 * so nothing is observed.
 */
public abstract class TitleTextBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    @NonNull
    public final TextView titleView;

    public TitleTextBinding(final Object o, final View view, final TextView titleView) {
        super(o, view, defaultId);
        this.titleView = titleView;
    }
}
