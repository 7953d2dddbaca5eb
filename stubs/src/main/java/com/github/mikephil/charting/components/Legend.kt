// Stands in for MPAndroidChart's Legend and Description (chart library, not served): how the stand-in
// PieChart lays out its legend, and whether it shows a description.
package com.github.mikephil.charting.components

class Legend {
    enum class LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    enum class LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    enum class LegendOrientation { HORIZONTAL, VERTICAL }

    var verticalAlignment = LegendVerticalAlignment.BOTTOM
    var horizontalAlignment = LegendHorizontalAlignment.LEFT
    var orientation = LegendOrientation.HORIZONTAL
    var xEntrySpace = 6f
    var yEntrySpace = 0f
    var xOffset = 5f
    var yOffset = 3f
    var isDrawInside = false
        private set

    fun setDrawInside(value: Boolean) {
        isDrawInside = value
    }
}

class Description {
    var isEnabled = true
    var text = ""
}
