package app.ui.dialog

import android.widget.TextView

/**
 * Writes a product's category, name and secondary name into dateTextView with the category styles,
 * and the same text into editText when one is given. additional and isConsumption are taken for
 * the callers' contexts; the label reads the same in each.
 */
@Suppress("UNUSED_PARAMETER")
fun setProductLabel(
    dateTextView: TextView,
    editText: TextView?,
    category: String,
    name: String,
    secondary: String,
    additional: Boolean,
    isConsumption: Boolean
) {
    dateTextView.applyCategorySpans(category, name, secondary)
    dateTextView.contentDescription = dateTextView.text.toString()
    editText?.text = dateTextView.text
}

/**
 * The label of an internet line: its alias trimmed, with the first letter upper-cased; an empty
 * text without alias.
 */
fun formatAlias(alias: String?): String =
    alias.orEmpty().trim().replaceFirstChar { it.uppercase() }
