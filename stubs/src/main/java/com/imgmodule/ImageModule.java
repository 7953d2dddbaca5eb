// Stands in for com.imgmodule, an image loader bundled (renamed) inside an ad SDK and not served: it hands
// the work to the real Glide 4.16 on the class path, under the names the ad code calls.
package com.imgmodule;

import android.content.Context;
import com.bumptech.glide.Glide;

public final class ImageModule {
    private ImageModule() {}

    public static RequestManager with(Context context) { return new RequestManager(Glide.with(context)); }
}
