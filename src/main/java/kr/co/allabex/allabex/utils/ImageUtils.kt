/*
 * Rotates a bitmap about its centre. It returns src unchanged for 0 degrees, for a null input, or
 * when an OutOfMemoryError occurs.
 */
package kr.co.allabex.allabex.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import timber.log.Timber

class ImageUtils {

    companion object BitmapRotator {
        @Synchronized
        fun rotateBitmap(src: Bitmap?, degrees: Int): Bitmap? {
            var result = src
            if (degrees != 0 && src != null) {
                val m = Matrix()
                m.setRotate(degrees.toFloat(), src.width / 2f, src.height / 2f)
                try {
                    // When a new bitmap is created, src is recycled, so callers must use the
                    // result and never touch src again. For example, a 100x50 bitmap rotated 90
                    // degrees comes back as 50x100.
                    val converted = Bitmap.createBitmap(src, 0, 0, src.width, src.height, m, true)
                    if (src != converted) {
                        src.recycle()
                        result = converted
                    }
                } catch (e: OutOfMemoryError) {
                    Timber.e(e)
                }
            }
            return result
        }
    }
}
