/*
 * Converts dp to pixels, tests whether two views overlap on screen, and sets margins given in dp.
 */
package app.ui.dialog

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import kotlin.math.roundToInt

/**
 * The Context and View versions truncate toward zero. Int.dpToPx uses the system density and
 * rounds instead, so 3 at density 1.5 gives 5 rather than 4.
 */
fun Context.dpToPx(dp: Float) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp,
    this.resources.displayMetrics
).toInt()

fun View.dpToPx(dp: Float) = context.dpToPx(dp)

fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/**
 * Compares both views' screen rectangles after shifting other's rectangle right by otroMargen and
 * down by margenY; edges that only touch do not count.
 */
fun View.overlaps(other: View, otroMargen: Int = 0, margenY: Int = 0): Boolean {
    val thisLoc = IntArray(2)
    getLocationOnScreen(thisLoc)
    val viewLoc = IntArray(2)
    other.getLocationOnScreen(viewLoc)
    viewLoc[0] += otroMargen
    viewLoc[1] += margenY
    return Rect(
        thisLoc[0], thisLoc[1],
        thisLoc[0] + this.width,
        thisLoc[1] + this.height
    ).intersect(
        Rect(
            viewLoc[0], viewLoc[1],
            viewLoc[0] + other.width,
            viewLoc[1] + other.height
        )
    )
}

fun View.margin(
    left: Float? = null,
    top: Float? = null,
    right: Float? = null,
    bottom: Float? = null
) {
    // Views whose parameters are not MarginLayoutParams are left unchanged, and null arguments
    // keep the current margin.
    if (this.layoutParams is ViewGroup.MarginLayoutParams) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        left?.let { params.leftMargin = this.dpToPx(it) }
        top?.let { params.topMargin = this.dpToPx(it) }
        right?.let { params.rightMargin = this.dpToPx(it) }
        bottom?.let { params.bottomMargin = this.dpToPx(it) }
    }
}
