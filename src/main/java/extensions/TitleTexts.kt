package extensions

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.dialog.applyCategorySpans
import melbelia.R

/**
 * Shows the title on the first line and category, name and secondary name as applyCategorySpans
 * writes them on the second. filled puts the second line in bold, primaryStyle colours the text, hasIcon puts the
 * info icon after it.
 */
fun TextView.setTitleText(
    title: String,
    category: String,
    name: String,
    secondaryName: String,
    hasIcon: Boolean = false,
    filled: Boolean = false,
    primaryStyle: Boolean = false
) {
    applyCategorySpans(category, name, secondaryName)
    val detail = text
    text = if (detail.isBlank()) title else SpannableStringBuilder(title).append("\n").append(detail).apply {
        if (filled) setSpan(StyleSpan(Typeface.BOLD), length - detail.length, length, 0)
    }
    if (primaryStyle) setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
    setCompoundDrawablesWithIntrinsicBounds(0, 0, if (hasIcon) R.drawable.ic_info else 0, 0)
}

/**
 * Shows the optional tag (when showTag is set) on the first line and category, name and secondary
 * name as applyCategorySpans writes them on the second. An additional line is shown the same way.
 */
fun TextView.setPlanText(
    tagText: String?,
    category: String,
    productName: String,
    productSecondaryName: String,
    additional: Boolean,
    showTag: Boolean
) {
    applyCategorySpans(category, productName, productSecondaryName)
    if (showTag && !tagText.isNullOrBlank()) text = SpannableStringBuilder(tagText).append("\n").append(text)
}

/** Every word with its first letter in upper case and the rest in lower case: "MY LINE" gives "My Line". */
fun String?.toTitleCase(): String =
    orEmpty().lowercase().split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }
