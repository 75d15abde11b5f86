package app.ui.dialog

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * Writes the prefix (when given), then the product's category, name and secondary name as
 * applyCategorySpans does. additional and priceIncluded are taken for the callers' contexts; the
 * text reads the same.
 */
@Suppress("UNUSED_PARAMETER")
fun setFormattedProductText(
    textView: TextView,
    prefix: String?,
    category: String,
    name: String,
    secondaryName: String,
    additional: Boolean = false,
    priceIncluded: Boolean = false
) {
    textView.applyCategorySpans(category, name, secondaryName)
    if (!prefix.isNullOrEmpty()) textView.text = SpannableStringBuilder(prefix).append(" ").append(textView.text)
}

/**
 * Shows the title in bold and, on the next line, the HTML message with its links clickable.
 */
fun TextView.setHtmlWithLinks(title: String, html: String) {
    text = SpannableStringBuilder()
        .append(title, StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        .append("\n")
        .append(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY))
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Writes the product as applyCategorySpans does, after the line type (contract or prepaid) on a
 * line of its own when one is given.
 */
fun TextView.formatProductText(type: String?, category: String, name: String, secondaryName: String) {
    applyCategorySpans(category, name, secondaryName)
    if (!type.isNullOrEmpty()) text = SpannableStringBuilder(type).append("\n").append(text)
}
