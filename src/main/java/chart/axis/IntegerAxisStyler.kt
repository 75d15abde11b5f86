package chart.axis

import android.content.Context

import androidx.core.content.ContextCompat

import m2.j_2

import o2.f_2

class IntegerAxisStyler(
    val context: Context,
) : Scaler {

    override fun scale(currentAxis: j_2, max: Double): j_2 {

        // Never below 5, so a zero or tiny max still gives a range.
        val value = max.toFloat().coerceAtLeast(5F)

        currentAxis.L(0F)
        currentAxis.K(value)
        // For max under 5 this is 1. Otherwise it is ceil(max/5), e.g. 23 gives 5.
        currentAxis.N(
            if (max < 5) {
                1F
            } else {
                Math.ceil((value / 5).toDouble()).toFloat()
            },
        )
        currentAxis.h(ContextCompat.getColor(context, R.color.axis_label_color))
        currentAxis.T(IntegerLabelFormatter())
        return currentAxis
    }

    class IntegerLabelFormatter : f_2() {
        override fun c(value: Float): String {
            // toInt drops any fraction toward zero.
            return value.toInt().toString()
        }
    }
}
