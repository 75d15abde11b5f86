/*
 * Marks keywords in bold inside a text, ignoring case, and returns the styled text that the info
 * sheets use for their message and row views.
 */
package app.ui.infosheet

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

object KeywordHighlighter {

    /**
     * Only the first match of each keyword is bolded. Example: "Pay Now" with keyword "now" bolds
     * indices 4 to 7, and a keyword that is not found adds no span.
     */
    fun highlightKeywords(text:String, keywords: List<String>): SpannableString {
        val spannableString = SpannableString(text)
        keywords.forEach { keyword ->
            val startIndex = keyword?.let {text.indexOf(it, ignoreCase = true)}

            if (startIndex != null) {
                if (startIndex >= 0) {
                    spannableString.setSpan(StyleSpan(Typeface.BOLD), startIndex, startIndex + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        return spannableString
    }
}
