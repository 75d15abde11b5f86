package app.ui.dialog

import android.view.View
import com.google.android.material.textfield.TextInputLayout

/**
 * Sizes the start icon of a text field to [iconSize] pixels and pads it by [iconPadding] on each
 * side. A field without a start icon is left as it is.
 */
fun TextInputLayout.setIconSizeAndPadding(iconSize: Int, iconPadding: Int) {
    val icon = findViewById<View>(com.google.android.material.R.id.text_input_start_icon) ?: return
    icon.layoutParams = icon.layoutParams.apply {
        width = iconSize + 2 * iconPadding
        height = iconSize + 2 * iconPadding
    }
    icon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
}
