package utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.TextView
import app.ui.dialog.applyCategorySpans

/**
 * Shows the template on the first line and category, name and secondary name as applyCategorySpans
 * writes them on the second, in bold when bold is set. An additional line is shown the same way.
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
    textView.applyCategorySpans(category, name, secondaryName)
    val detail = textView.text
    textView.text = SpannableStringBuilder(template).append("\n").append(detail).apply {
        if (bold) setSpan(StyleSpan(Typeface.BOLD), length - detail.length, length, 0)
    }
}
