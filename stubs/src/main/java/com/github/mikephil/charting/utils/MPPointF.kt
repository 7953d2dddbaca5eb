// Stands in for MPAndroidChart's MPPointF and Utils (chart library, not served).
package com.github.mikephil.charting.utils

import android.content.res.Resources

class MPPointF(@JvmField var x: Float, @JvmField var y: Float)

object Utils {
    @JvmStatic
    fun convertDpToPixel(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
