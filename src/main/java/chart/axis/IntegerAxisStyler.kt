/*
 * Sets up a chart's Y axis for whole counts: the top is at least 5, the label gap is a whole step
 * and labels print as integers in a shared color.
 */
package chart.axis

import melbelia.R

import android.content.Context

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.components.YAxis

import com.github.mikephil.charting.formatter.ValueFormatter

class IntegerAxisStyler(
    val context: Context,
) : Scaler {

    override fun scale(currentAxis: YAxis, max: Double): YAxis {

        val value = max.toFloat().coerceAtLeast(5F)

        currentAxis.setAxisMinimum(0F)
        currentAxis.setAxisMaximum(value)
        // Below 5 the step is 1. Otherwise it is a fifth of the top rounded up, so max 23 gives
        // ceil(4.6) = 5.
        currentAxis.setGranularity(
            if (max < 5) {
                1F
            } else {
                Math.ceil((value / 5).toDouble()).toFloat()
            },
        )
        currentAxis.setTextColor(ContextCompat.getColor(context, R.color.axis_label_color))
        currentAxis.setValueFormatter(IntegerLabelFormatter())
        return currentAxis
    }

    class IntegerLabelFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // toInt truncates toward zero, so 2.9 prints as 2.
            return value.toInt().toString()
        }
    }
}
