package app.model

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An [ImageSpan] that vertically centers the image relative to the surrounding text, with
 * configurable vertical offset.
 *
 * The standard alignment strategies position the image relative to the text baseline or line
 * bounds, but this span explicitly calculates and applies a vertical offset to center the image at
 * the font's mid-height, optionally adjusted by a custom pixel offset.
 *
 * @property drawable the drawable to display
 * @property verticalOffsetPx additional vertical offset in pixels (positive = downward shift, negative = upward shift)
 */
class VerticalCenteredImageSpan(
    drawable: Drawable,
    private val verticalOffsetPx: Int
) : ImageSpan(drawable) {
    /**
     * Draws the image with vertical centering adjustment based on the paint's font metrics.
     *
     * Calculates the vertical center point between ascent and descent, then positions the image so
     * its center aligns with that point, plus any configured offset.
     *
     * @param canvas the canvas to draw on
     * @param text the text containing the span
     * @param start the start offset of the span
     * @param end the end offset of the span
     * @param x the horizontal position to start drawing
     * @param top the top of the line
     * @param y the baseline y-coordinate
     * @param bottom the bottom of the line
     * @param paint the paint to use for drawing
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val b: Drawable = drawable

        // The translate is undone in finally, so it never leaks into later drawing, even if draw
        // throws.
        val saveCount = canvas.save()
        try {
            val fm: Paint.FontMetricsInt = paint.fontMetricsInt
            // Center between ascent and descent (font mid-height), then adjust by drawable height
            // and offset. Negative values will move the image upwards.
            val transY =
                y + (fm.descent + fm.ascent) / 2 - b.bounds.height() / 2 + verticalOffsetPx
            // Example: ascent -40, descent 10 gives a mid-height of -15. A 30 px tall drawable
            // then gets transY = y - 30, so its center sits at y - 15. Integer division truncates
            // odd values.
            canvas.translate(x, transY.toFloat())
            b.draw(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    /**
     * Computes the size of the span based on the drawable's bounds and the paint's font metrics.
     *
     * If an output font metrics int parameter is provided, adjusts it to accommodate the drawable
     * height, centering vertically and expanding ascent/descent as needed.
     *
     * @param paint the paint containing font metrics
     * @param text the text containing the span
     * @param start the start offset
     * @param end the end offset
     * @param fm optional output parameter to update with adjusted font metrics
     * @return the width of the drawable
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val b: Drawable = drawable
        val bounds = b.bounds

        // fm is null when only the width is requested. The metrics are then left untouched.
        if (fm != null) {
            val pfm: Paint.FontMetricsInt = paint.fontMetricsInt
            val fontHeight = pfm.descent - pfm.ascent
            val drawableHeight = bounds.height()

            // Example: font height 50 and drawable height 61 give a delta of 11. That adds 5 above
            // and 6 below, so an odd pixel goes below.
            if (drawableHeight > fontHeight) {
                val maxDelta = (drawableHeight - fontHeight)
                val ascentDelta = maxDelta / 2
                val descentDelta = maxDelta - ascentDelta

                fm.ascent = pfm.ascent - ascentDelta
                fm.top = pfm.top - ascentDelta
                fm.descent = pfm.descent + descentDelta
                fm.bottom = pfm.bottom + descentDelta
            } else {
                fm.ascent = pfm.ascent
                fm.top = pfm.top
                fm.descent = pfm.descent
                fm.bottom = pfm.bottom
            }
        }

        // Width is bounds.right, which equals the drawable width when its bounds start at 0.
        return bounds.right
    }
}
