// Stands in for com.imgmodule's RequestBuilder (bundled in an ad SDK, not served): wraps Glide's, and
// passes Glide's load events on to the ad code's listener.
package com.imgmodule;

import android.widget.ImageView;
import com.bumptech.glide.load.engine.GlideException;
import com.imgmodule.load.DataSource;
import com.imgmodule.load.engine.ImageModuleException;
import com.imgmodule.load.resource.bitmap.BitmapTransformation;
import com.imgmodule.request.RequestListener;
import com.imgmodule.request.target.Target;

public final class RequestBuilder<T> {
    private com.bumptech.glide.RequestBuilder<T> glide;

    RequestBuilder(com.bumptech.glide.RequestBuilder<T> glide) { this.glide = glide; }

    public RequestBuilder<T> dontAnimate() { glide = glide.dontAnimate(); return this; }
    public RequestBuilder<T> fitCenter() { glide = glide.fitCenter(); return this; }
    public RequestBuilder<T> centerInside() { glide = glide.centerInside(); return this; }
    public RequestBuilder<T> centerCrop() { glide = glide.centerCrop(); return this; }
    public RequestBuilder<T> transform(BitmapTransformation transformation) { glide = glide.transform(transformation); return this; }

    public RequestBuilder<T> listener(RequestListener<T> listener) {
        Target<T> target = new Target<T>() {};
        glide = glide.listener(new com.bumptech.glide.request.RequestListener<T>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<T> t, boolean isFirst) {
                return listener.onLoadFailed(e == null ? null : new ImageModuleException(e), model, target, isFirst);
            }

            @Override
            public boolean onResourceReady(T resource, Object model, com.bumptech.glide.request.target.Target<T> t,
                                           com.bumptech.glide.load.DataSource source, boolean isFirst) {
                return listener.onResourceReady(resource, model, target, DataSource.valueOf(source.name()), isFirst);
            }
        });
        return this;
    }

    public void into(ImageView view) { glide.into(view); }
}
