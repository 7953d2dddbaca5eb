// Stands in for com.imgmodule's BitmapTransformation (bundled in an ad SDK, not served): the ad code's bitmap
// transformations (e.g. a blur) extend this, which is Glide's own base class.
package com.imgmodule.load.resource.bitmap;

public abstract class BitmapTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {}
