// Stands in for MPAndroidChart's pie data classes (chart library, not served): entries with values and
// labels, a data set with slice colours, and the data a PieChart draws.
package com.github.mikephil.charting.data

import android.graphics.Color
import android.graphics.Typeface
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.MPPointF

class PieEntry(val value: Float, val label: String?)

class PieDataSet(val entries: List<PieEntry>, val label: String?) {
    var sliceSpace = 0f
    var selectionShift = 18f
    var iconsOffset = MPPointF(0f, 0f)
    var colors: List<Int> = listOf(Color.rgb(140, 234, 255))
    var isDrawIconsEnabled = true
        private set

    fun setDrawIcons(value: Boolean) {
        isDrawIconsEnabled = value
    }

    fun getColor(index: Int): Int = colors[index % colors.size]
}

class PieData(val dataSet: PieDataSet) {
    var valueFormatter: ValueFormatter? = null
        private set
    var valueTextColor = Color.BLACK
        private set
    var valueTypeface: Typeface? = null
        private set

    fun setValueFormatter(formatter: ValueFormatter) {
        valueFormatter = formatter
    }

    fun setValueTextColor(color: Int) {
        valueTextColor = color
    }

    fun setValueTypeface(typeface: Typeface?) {
        valueTypeface = typeface
    }
}
