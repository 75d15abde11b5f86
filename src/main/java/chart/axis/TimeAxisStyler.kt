package chart.axis

import android.content.Context

import app.format.DurationFormatter

import androidx.core.content.ContextCompat

import m2.j_2

import o2.f_2

import kotlin.math.ceil

class TimeAxisStyler(
    val context: Context,
) : Scaler {

    override fun scale(currentAxis: j_2, max: Double): j_2 {
        currentAxis.L(0F)
        // Max is passed through unrounded.
        currentAxis.K(max.toFloat())
        currentAxis.Q(6, true)
        currentAxis.h(ContextCompat.getColor(context, R.color.axis_label_color))
        currentAxis.T(TimeLabelFormatter())
        return currentAxis
    }

    class TimeLabelFormatter : f_2() {
        override fun c(value: Float): String {
            // Fractional seconds round up, so 2.1 is formatted as 3 seconds.
            return DurationFormatter.formatSecondsShort(ceil(value.toDouble()).toLong())
        }
    }
}
