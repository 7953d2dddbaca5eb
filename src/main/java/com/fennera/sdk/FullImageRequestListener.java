/*
 * Glide calls one of these two methods for each request it makes, passing the requested model,
 * which goes to the debug log whichever way the load ends.
 */
package com.fennera.sdk;

import android.graphics.drawable.Drawable;
import com.fennera.manager.LogPrint;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Logs how the interstitial's full image loaded; the image module then draws it as usual. */
public final class FullImageRequestListener implements RequestListener<Drawable> {
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        LogPrint.d("full image failed : " + model);
        // Returning false leaves the failure to Glide, so any error drawable set on the request
        // still applies.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        LogPrint.d("full image ready : " + model);
        // Returning false lets Glide put the drawable on the target itself.
        return false;
    }
}
