package chart.axis

import android.content.Context

import app.format.ByteCountFormatter

import androidx.core.content.ContextCompat

import m2.j_2

import o2.f_2

class DecimalAxisStyler(
    val context: Context,
) : Scaler {

    override fun scale(currentAxis: j_2, max: Double): j_2 {
        currentAxis.L(0F)
        // Max is passed through unrounded, unlike the currency styler.
        currentAxis.K(max.toFloat())
        currentAxis.Q(6, true)
        currentAxis.h(ContextCompat.getColor(context, R.color.axis_label_color))
        currentAxis.T(DecimalLabelFormatter())
        return currentAxis
    }

    /**
     * Axis values are labelled as decimal byte counts.
     */
    class DecimalLabelFormatter : f_2() {
        override fun c(value: Float): String {
            return ByteCountFormatter.formatBytesDecimal(value)
        }
    }
}
