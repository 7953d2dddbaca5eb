package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.github.piasy.biv.view.BigImageView;

/**
 * View binding for the image viewer screen. imageView is a BigImageView from an external library,
 * not a platform ImageView.
 */
public final class ImageViewerBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final BigImageView imageView;

    @NonNull
    public final Toolbar toolbar;

    public ImageViewerBinding(@NonNull CoordinatorLayout rootLayout, @NonNull BigImageView imageView, @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The CoordinatorLayout is the root that callers attach.
        return rootLayout;
    }

}
