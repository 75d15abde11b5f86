package fragment

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * Indents a paragraph by [margin] and draws "[number]." in the first line's margin, [gap] pixels
 * before the text.
 */
class NumberedMarginSpan(private val margin: Int, private val gap: Int, private val number: Int) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = margin + gap

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, l: Layout?
    ) {
        if ((text as? Spanned)?.getSpanStart(this) == start) {
            val label = "$number."
            c.drawText(label, x + dir * margin.toFloat(), baseline.toFloat(), p)
        }
    }
}
