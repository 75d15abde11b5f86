package app.ui.dialog

import android.graphics.drawable.Drawable
import android.widget.TextView

/**
 * The product line of a subscription: category, description and service number, styled as the
 * category helper styles them; a logo, when one is given, leads the text.
 */
fun TextView.applyProductSpans(logo: Drawable?, categoryText: String, descriptionText: String, serviceNumberText: String) {
    applyCategorySpans(categoryText, descriptionText, serviceNumberText)
    logo?.let { setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null) }
}
