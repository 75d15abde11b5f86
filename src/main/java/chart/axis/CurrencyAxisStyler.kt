/*
 * Sets up a chart's Y axis for money values. The axis runs from zero to a rounded-up top and shows
 * six evenly spaced labels in a shared color. Each label is the currency-formatted amount, a space
 * and the money symbol string.
 */
package chart.axis

import melbelia.R

import android.content.Context

import app.format.TextFormatter

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.components.YAxis

import com.github.mikephil.charting.formatter.ValueFormatter

class CurrencyAxisStyler(
    val context: Context,
) : Scaler {

    override fun scale(currentAxis: YAxis, max: Double): YAxis {
        currentAxis.setAxisMinimum(0F)
        currentAxis.setAxisMaximum(computeStep(max))
        currentAxis.setLabelCount(6, true)
        currentAxis.setTextColor(ContextCompat.getColor(context, R.color.axis_label_color))
        currentAxis.setValueFormatter(
            object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return "${TextFormatter.currencyFormat(value.toDouble())} ${context.getString(R.string.text_money_symbol)}"
                }
            },
        )
        return currentAxis
    }

    /**
     * Maxima of zero or less give 0. Maxima from 1 to 10 round up to a multiple of 5 and keep one
     * they already are, so 7 gives 10 and 10 stays 10. Every other positive maximum goes to the
     * next multiple above it, so 12 gives 15, 15 gives 20 and 0.5 gives 5.
     */
    fun computeStep(max: Double): Float {
        if (max <= 0) {
            return 0F
        }

        // Small values are rounded up to the next multiple of 5
        if (max in 1.0..10.0) {
            val step = (max / 5).toInt() * 5
            return if (max > step) {
                (step + 5).toFloat()
            } else {
                step.toFloat()
            }
        }

        return ((max / 5).toInt() + 1) * 5F
    }
}
