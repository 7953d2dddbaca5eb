// Stands in for BigImageViewer's ImageLoader (image viewer library, not served).
package com.github.piasy.biv.loader;

import android.net.Uri;
import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView target, Uri uri);
    void cancelAll();
}
