// Stands in for com.imgmodule's RequestManager (bundled in an ad SDK, not served): wraps Glide's.
package com.imgmodule;

import android.graphics.drawable.Drawable;

public final class RequestManager {
    private final com.bumptech.glide.RequestManager glide;

    RequestManager(com.bumptech.glide.RequestManager glide) { this.glide = glide; }

    /** A URL, file, Uri or drawable resource id. */
    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<>(model instanceof Integer ? glide.load((Integer) model) : glide.load(model));
    }
}
