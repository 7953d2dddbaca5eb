// Stands in for MPAndroidChart's PieChart (chart library, not served): a small view that draws the data's
// slices as a ring (or pie), their values, and a legend of colour keys and labels.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData

open class PieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val description = Description()
    val legend = Legend()
    var data: PieData? = null
        set(value) {
            field = value
            invalidate()
        }

    private var usePercentValues = false
    private var drawHole = true
    private var holeColor = Color.WHITE
    private var holeRadius = 50f
    private var drawEntryLabels = true
    private val offsets = FloatArray(4)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setUsePercentValues(value: Boolean) { usePercentValues = value }
    fun setExtraLeftOffset(value: Float) { offsets[0] = value }
    fun setExtraTopOffset(value: Float) { offsets[1] = value }
    fun setExtraRightOffset(value: Float) { offsets[2] = value }
    fun setExtraBottomOffset(value: Float) { offsets[3] = value }
    /**
     * Ignored here, while MPAndroidChart's PieChart uses this coefficient to slow a dragged
     * rotation.
     */
    fun setDragDecelerationFrictionCoef(value: Float) {}
    fun setDrawHoleEnabled(value: Boolean) { drawHole = value }
    fun setHoleColor(color: Int) { holeColor = color }
    fun setHoleRadius(percent: Float) { holeRadius = percent }
    /**
     * Kept but never read, so entry labels are never drawn on slices, unlike MPAndroidChart.
     */
    fun setDrawEntryLabels(value: Boolean) { drawEntryLabels = value }

    /** No slice is kept highlighted. */
    fun highlightValues(highs: Array<Any>?) { invalidate() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no data nothing is drawn, where MPAndroidChart shows its no-data text.
        val pie = data ?: return
        val set = pie.dataSet
        val total = set.entries.sumOf { it.value.toDouble() }.toFloat()
        if (total <= 0f) return
        val d = resources.displayMetrics.density
        // Only a vertical legend is drawn, and its alignments are ignored; MPAndroidChart also
        // draws the horizontal legend that is the default.
        val legendWidth = if (legend.orientation == Legend.LegendOrientation.VERTICAL) width * 0.4f else 0f
        val left = paddingLeft + offsets[0] * d
        val right = width - paddingRight - offsets[2] * d - legendWidth
        val top = paddingTop + offsets[1] * d
        val bottom = height - paddingBottom - offsets[3] * d
        val size = minOf(right - left, bottom - top)
        if (size <= 0f) return
        val oval = RectF(left + (right - left - size) / 2, top + (bottom - top - size) / 2, 0f, 0f)
        oval.right = oval.left + size
        oval.bottom = oval.top + size
        paint.textSize = 12 * d
        paint.textAlign = Paint.Align.CENTER
        var start = -90f
        set.entries.forEachIndexed { i, entry ->
            val sweep = entry.value / total * 360f
            paint.color = set.getColor(i)
            canvas.drawArc(oval, start, sweep, true, paint)
            start += sweep
        }
        if (drawHole) {
            paint.color = holeColor
            canvas.drawCircle(oval.centerX(), oval.centerY(), size / 2 * holeRadius / 100f, paint)
        }
        start = -90f
        paint.color = pie.valueTextColor
        paint.typeface = pie.valueTypeface
        val labelRadius = size / 2 * (1 + (if (drawHole) holeRadius / 100f else 0f)) / 2
        set.entries.forEach { entry ->
            val sweep = entry.value / total * 360f
            val angle = Math.toRadians((start + sweep / 2).toDouble())
            val value = if (usePercentValues) entry.value / total * 100f else entry.value
            val text = pie.valueFormatter?.getFormattedValue(value) ?: value.toString()
            // Values of slices of 10 degrees or less are skipped, while MPAndroidChart draws every
            // value.
            if (sweep > 10f) {
                canvas.drawText(text, oval.centerX() + labelRadius * Math.cos(angle).toFloat(),
                    oval.centerY() + labelRadius * Math.sin(angle).toFloat(), paint)
            }
            start += sweep
        }
        if (legendWidth > 0f) {
            paint.textAlign = Paint.Align.LEFT
            paint.typeface = null
            val line = paint.textSize + legend.yEntrySpace * d
            var y = (height - line * set.entries.size) / 2 + paint.textSize + legend.yOffset * d
            val x = width - legendWidth + (legend.xOffset + legend.xEntrySpace) * d
            set.entries.forEachIndexed { i, entry ->
                paint.color = set.getColor(i)
                canvas.drawRect(x, y - paint.textSize * 0.8f, x + paint.textSize * 0.8f, y, paint)
                paint.color = Color.DKGRAY
                canvas.drawText(entry.label ?: "", x + paint.textSize * 1.2f, y, paint)
                y += line
            }
        }
    }
}
