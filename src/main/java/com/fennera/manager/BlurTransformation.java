/*
 * Glide blur transformation whose output size ignores outWidth and outHeight. The disk cache key,
 * equals and hashCode all derive from radius, so Glide treats two instances with equal radii as
 * the same transformation.
 */
package com.fennera.manager;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Blurs an image by scaling it down by radius and back up with filtering. */
public class BlurTransformation extends BitmapTransformation {
    private final int radius;

    public BlurTransformation(Context context, int radius) {
        // Clamping to 1 keeps the divisions in transform from dividing by zero; a radius of 0
        // gives no visible blur.
        this.radius = Math.max(1, radius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Example: 1000x600 with radius 4 shrinks to 250x150 and is scaled back to 1000x600;
        // max(1, ...) keeps each side at least one pixel.
        Bitmap small = Bitmap.createScaledBitmap(toTransform, Math.max(1, toTransform.getWidth() / radius),
                Math.max(1, toTransform.getHeight() / radius), true);
        return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("fennera.blur." + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ("fennera.blur." + radius).hashCode();
    }
}
