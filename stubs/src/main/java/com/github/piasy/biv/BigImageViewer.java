// Stands in for BigImageViewer's entry point (image viewer library, not served): holds the shared loader.
package com.github.piasy.biv;

import com.github.piasy.biv.loader.ImageLoader;

public final class BigImageViewer {
    private static ImageLoader loader;

    private BigImageViewer() {}

    public static void initialize(ImageLoader imageLoader) { loader = imageLoader; }

    public static ImageLoader imageLoader() {
        if (loader == null) throw new IllegalStateException("You must initialize BigImageViewer before use it!");
        return loader;
    }
}
