package extensions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import melbelia.R

/**
 * Shows the title on the first line and category, name and secondary name (blank parts left out) on
 * the second. filled puts the second line in bold, primaryStyle colours the text, hasIcon puts the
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
    val detail = listOf(category, name, secondaryName).filter { it.isNotBlank() }.joinToString(" ")
    text = SpannableString(if (detail.isEmpty()) title else "$title\n$detail").apply {
        if (filled && detail.isNotEmpty()) setSpan(StyleSpan(Typeface.BOLD), length - detail.length, length, 0)
    }
    if (primaryStyle) setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
    setCompoundDrawablesWithIntrinsicBounds(0, 0, if (hasIcon) R.drawable.ic_info else 0, 0)
}

/**
 * Shows the optional tag (when showTag is set) on the first line and category, name and secondary
 * name (blank parts left out) on the second, the name part in bold. An additional line is shown the
 * same way.
 */
fun TextView.setPlanText(
    tagText: String?,
    category: String,
    productName: String,
    productSecondaryName: String,
    additional: Boolean,
    showTag: Boolean
) {
    val detail = listOf(category, productName, productSecondaryName).filter { it.isNotBlank() }.joinToString(" ")
    val tag = if (showTag && !tagText.isNullOrBlank()) "$tagText\n" else ""
    text = SpannableString(tag + detail).apply {
        if (detail.isNotEmpty()) setSpan(StyleSpan(Typeface.BOLD), tag.length, length, 0)
    }
}

/** Every word with its first letter in upper case and the rest in lower case: "MY LINE" gives "My Line". */
fun String?.toTitleCase(): String =
    orEmpty().lowercase().split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }
