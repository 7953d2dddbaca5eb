package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base for the capture search screen. It holds eight views plus the bindable activity; a subclass
 * supplies setActivity and refresh.
 */
public abstract class CaptureSearchBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.RelativeLayout searchBar;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.RelativeLayout panel;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView subtitleText;
    /**
     * Set through setActivity, and read by the subclass when it binds.
     */
    @Bindable
    public kr.co.allabex.allabex.ui.search.capture.CaptureSearchActivity mActivity;

    static {
        DEFAULT_VALUE = 0;
    }

    public CaptureSearchBinding(Object _bindingComponent, View _root
        , android.widget.ImageView backButton, android.widget.TextView titleText, android.widget.LinearLayout contentLayout
        , android.widget.RelativeLayout searchBar, android.view.View divider, android.widget.RelativeLayout panel
        , androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView subtitleText) {
        // 0 local fields: nothing is observed at this level.
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.searchBar = searchBar;
        this.divider = divider;
        this.panel = panel;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
    }
    public abstract void setActivity(@Nullable kr.co.allabex.allabex.ui.search.capture.CaptureSearchActivity activity);

    public abstract void refresh();
}
