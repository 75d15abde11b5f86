/*
 * Sets up a chart's Y axis from zero to the given maximum, left unrounded, with six evenly spaced
 * labels in a shared color. Each label value goes to ByteCountFormatter.formatBytesDecimal as a
 * Double.
 */
package chart.axis

import melbelia.R

import android.content.Context

import app.format.ByteCountFormatter

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.components.YAxis

import com.github.mikephil.charting.formatter.ValueFormatter

class DecimalAxisStyler(
    val context: Context,
) : Scaler {

    override fun scale(currentAxis: YAxis, max: Double): YAxis {
        currentAxis.setAxisMinimum(0F)
        currentAxis.setAxisMaximum(max.toFloat())
        // The forced count puts labels max/5 apart, so a max of 7 gives 0, 1.4, 2.8 and so on up
        // to 7.
        currentAxis.setLabelCount(6, true)
        currentAxis.setTextColor(ContextCompat.getColor(context, R.color.axis_label_color))
        currentAxis.setValueFormatter(DecimalLabelFormatter())
        return currentAxis
    }

    class DecimalLabelFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return ByteCountFormatter.formatBytesDecimal(value.toDouble())
        }
    }
}
