package melbelia.presentation.common.views.slider

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.google.android.material.slider.Slider

/**
 * The Slider of material 1.4.0 draws its own round thumb and takes no drawable for it: the thumb
 * gets the drawable's solid colour, and its size stays the thumb radius set beside each call.
 */
fun Slider.setCustomThumbDrawable(drawable: Drawable) {
    (drawable as? GradientDrawable)?.color?.let { thumbTintList = it }
}
