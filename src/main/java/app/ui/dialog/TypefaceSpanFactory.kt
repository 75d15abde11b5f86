/*
 * Creates a font span for a Typeface. From Android P onward it uses the platform
 * TypefaceSpan(Typeface) constructor, isolated in a RequiresApi object. On older versions it
 * returns TypefaceSpan2 instead.
 */
package app.ui.dialog

import android.graphics.Typeface
import android.os.Build
import android.text.style.MetricAffectingSpan
import android.text.style.TypefaceSpan

fun Typeface.createFontSpan(): MetricAffectingSpan {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        createTypefaceSpan(this)
    } else {
        TypefaceSpan2(this)
    }
}

/**
 * This has no version check of its own, so it must only run on API 28 or later, as createFontSpan
 * ensures.
 */
fun createTypefaceSpan(typeface: Typeface): TypefaceSpan {
    return TypefaceSpanApi28.create(typeface)
}

@androidx.annotation.RequiresApi(Build.VERSION_CODES.P)
object TypefaceSpanApi28 {
    fun create(typeface: Typeface): TypefaceSpan = TypefaceSpan(typeface)
}
