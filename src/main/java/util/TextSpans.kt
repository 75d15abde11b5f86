package util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.widget.TextView
import app.ui.dialog.applyCategorySpans

/**
 * Writes category, name and secondaryName into view with the category styling; a non-null text is
 * shown as it is instead. A non-blank _underlineColorHex underlines the result.
 */
fun applyTextSpans(
    view: TextView,
    text: CharSequence?,
    category: String,
    name: String,
    secondaryName: String = "",
    _underlineColorHex: String = "",
) {
    if (text != null) view.text = text else view.applyCategorySpans(category, name, secondaryName)
    if (_underlineColorHex.isNotBlank()) {
        val spannable = SpannableString(view.text)
        spannable.setSpan(UnderlineSpan(), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = spannable
    }
}
