// Stands in for BigImageViewer's Glide loader (image viewer library, not served): loads with the real Glide
// on the class path and can cancel every load it started.
package com.github.piasy.biv.loader.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.github.piasy.biv.loader.ImageLoader;
import java.util.ArrayList;
import java.util.List;

public final class GlideImageLoader implements ImageLoader {
    private final RequestManager glide;
    private final List<ImageView> targets = new ArrayList<>();

    private GlideImageLoader(Context context) { glide = Glide.with(context); }

    public static GlideImageLoader with(Context context) { return new GlideImageLoader(context); }

    @Override
    public void loadImage(ImageView target, Uri uri) {
        targets.add(target);
        glide.load(uri).into(target);
    }

    @Override
    public void cancelAll() {
        for (ImageView target : targets) glide.clear(target);
        targets.clear();
    }
}
