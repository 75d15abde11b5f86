package utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Shows the template on the first line and category, name and secondary name (blank parts left out)
 * on the second, in bold when bold is set. An additional line is shown the same way.
 */
fun setSubtitleText(
    textView: TextView,
    template: String,
    category: String,
    name: String,
    secondaryName: String,
    isAdditional: Boolean,
    bold: Boolean
) {
    val detail = listOf(category, name, secondaryName).filter { it.isNotBlank() }.joinToString(" ")
    textView.text = SpannableString("$template\n$detail").apply {
        if (bold) setSpan(StyleSpan(Typeface.BOLD), length - detail.length, length, 0)
    }
}
