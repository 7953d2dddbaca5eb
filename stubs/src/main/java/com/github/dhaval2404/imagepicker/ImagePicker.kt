// Stands in for the dhaval2404 ImagePicker library (not served): the builder hands the caller an intent for
// the stand-in ImagePickerActivity, which lets the user pick a gallery image and returns it as a local file.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent

class ImagePicker {
    companion object {
        /** Result code of a failed pick; the message is in the EXTRA_ERROR extra. */
        const val RESULT_ERROR = 64
        const val EXTRA_ERROR = "extra.error"
        internal const val EXTRA_MAX_SIZE_KB = "extra.max_size"
        internal const val EXTRA_CROP_SQUARE = "extra.crop_square"

        @JvmStatic
        fun with(activity: Activity) = Builder(activity)
    }

    class Builder(private val activity: Activity) {
        private var maxSizeKb = 0L
        private var cropSquare = false

        fun galleryOnly() = this
        fun compress(maxSizeKb: Int) = apply { this.maxSizeKb = maxSizeKb.toLong() }
        fun cropSquare() = apply { cropSquare = true }

        fun createIntent(onResult: (Intent) -> Unit) = onResult(
            Intent(activity, ImagePickerActivity::class.java)
                .putExtra(EXTRA_MAX_SIZE_KB, maxSizeKb)
                .putExtra(EXTRA_CROP_SQUARE, cropSquare)
        )
    }
}
