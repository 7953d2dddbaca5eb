/*
 * Wraps a layout whose root is a LinearLayout holding one required ImageView, which is found by id
 * and checked when the binding is built.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.allabex.allabex.R;

public final class ImageStageBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView stageImage;
    
    public ImageStageBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView stageImage) {
        this.rootView = rootView;
        this.stageImage = stageImage;
    }
    
    @NonNull
    public static ImageStageBinding inflate(@NonNull final View view) {
        // Looks up img_stage among the children of the given view. If it is absent, binding stops
        // with a NullPointerException that names the resource.
        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.img_stage);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.img_stage)));
        }
        // The cast assumes the given view is the LinearLayout root; any other root type throws
        // ClassCastException.
        return new ImageStageBinding((LinearLayout)view, imageView);
    }

    @NonNull
    public static ImageStageBinding bind(@NonNull final View view) {
        // Delegates to inflate, which already binds an existing view rather than inflating a new
        // one.
        return inflate(view);
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /** The stage image, as the release-script steps name it. */
    @NonNull
    public ImageView getImageHeader() {
        return stageImage;
    }

    @NonNull
    public ImageView getHeaderImage() {
        // A second name for stageImage; it returns the same view as getImageHeader.
        return stageImage;
    }
}
