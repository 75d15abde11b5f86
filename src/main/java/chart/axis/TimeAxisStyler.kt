/*
 * Sets up a chart's Y axis from zero to the given maximum with six evenly spaced labels in a
 * shared color, each shown as a short duration.
 */
package chart.axis

import melbelia.R

import android.content.Context

import app.format.DurationFormatter

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.components.YAxis

import com.github.mikephil.charting.formatter.ValueFormatter

import kotlin.math.ceil

class TimeAxisStyler(
    val context: Context,
) : Scaler {

    override fun scale(currentAxis: YAxis, max: Double): YAxis {
        currentAxis.setAxisMinimum(0F)
        currentAxis.setAxisMaximum(max.toFloat())
        currentAxis.setLabelCount(6, true)
        currentAxis.setTextColor(ContextCompat.getColor(context, R.color.axis_label_color))
        currentAxis.setValueFormatter(TimeLabelFormatter())
        return currentAxis
    }

    class TimeLabelFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // Rounds up to a whole Long before formatting, so 12.2 becomes 13.
            return DurationFormatter.formatSecondsShort(ceil(value.toDouble()).toLong())
        }
    }
}
