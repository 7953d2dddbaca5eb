// Stands in for MPAndroidChart's ValueFormatter and PercentFormatter (chart library, not served).
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.charts.PieChart
import java.util.Locale

abstract class ValueFormatter {
    abstract fun getFormattedValue(value: Float): String
}

class PercentFormatter(private val chart: PieChart? = null) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = String.format(Locale.US, "%.1f %%", value)
}
