/*
 * Span that swaps in a given font for both drawing and measuring, so measured widths match what is
 * painted.
 */
package app.ui.dialog

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan2(private val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(ds: TextPaint) = applyTypeface(ds)

    override fun updateMeasureState(paint: TextPaint) = applyTypeface(paint)

    private fun applyTypeface(paint: Paint) {
        // Keeps the paint's current bold or italic style, falling back to NORMAL when the paint
        // has no typeface.
        val oldStyle = paint.typeface?.style ?: Typeface.NORMAL
        val styleToApply = when (oldStyle) {
            Typeface.NORMAL, Typeface.BOLD, Typeface.ITALIC, Typeface.BOLD_ITALIC -> oldStyle
            else -> Typeface.NORMAL
        }
        paint.typeface = Typeface.create(typeface, styleToApply)
    }
}
