// Stands in for BigImageViewer's BigImageView (image viewer library, not served): an image fitted to the
// view, loaded through the shared loader, that can be pinched to zoom (1x to 5x).
package com.github.piasy.biv.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.github.piasy.biv.BigImageViewer;

/**
 * Pinch zoom stays between 1x and 5x and scales about the image's centre; unlike the library's
 * view, there is no panning or double-tap zoom.
 */
public class BigImageView extends FrameLayout {
    private final ImageView imageView;
    private final ScaleGestureDetector scaler;
    private float scale = 1f;

    public BigImageView(Context context) { this(context, null); }

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                scale = Math.max(1f, Math.min(5f, scale * d.getScaleFactor()));
                imageView.setScaleX(scale);
                imageView.setScaleY(scale);
                return true;
            }
        });
    }

    public void showImage(Uri uri) { BigImageViewer.imageLoader().loadImage(imageView, uri); }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaler.onTouchEvent(event);
        return true;
    }
}
