package app.ui.dialog

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.format.applyClickableSpan

/**
 * Shows [value] as a euro price ("9,90€"), without the symbol when [showCurrency] is false, in
 * [color] when one is given.
 */
fun TextView.setPriceText(value: Float, showCurrency: Boolean = true, color: Int? = null) {
    val price = formatPrice(value, false)
    text = if (showCurrency) price else price.replace("€", "")
    color?.let { setTextColor(it) }
}

/** The price during a free trial: nothing to pay. */
fun TextView.setTrialPriceText(color: Int) = setPriceText(0f, color = color)

/**
 * Shows [rawText] with its [linkPlaceholder] part opening [url] in the browser, in [linkColor].
 */
fun TextView.setLinkifiedText(rawText: String, linkPlaceholder: String, url: String, linkColor: Int) {
    val spannable = SpannableString(rawText)
    spannable.applyClickableSpan(rawText, linkPlaceholder, linkColor) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}
