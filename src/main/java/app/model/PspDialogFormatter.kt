package app.model

import melbelia.R

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Formats PSP dialog message with styled spans for amount and action button.
 *
 * Applies styling and clickability to specific substrings within the full message text.
 * Amounts are shown with a smaller font size, and action buttons become clickable spans
 * that trigger the provided callback.
 *
 * @param context context for accessing resources and colors
 * @param fullMessage complete message text to format
 * @param clickableText substring to make clickable (action button text)
 * @param clickAction callback to invoke when clickable text is pressed
 * @param amount substring to show with smaller font size (payment amount)
 * @return formatted [SpannableStringBuilder] with applied styles and spans
 */
fun getFormattedPspDialogMessage(
    context: Context,
    fullMessage: String,
    clickableText: String?,
    clickAction: (() -> Unit)?,
    amount: String?
): SpannableStringBuilder {
    val pspDialogMessageFormatted = SpannableStringBuilder(fullMessage)

    // CLICK TEXT
    if (clickableText != null) {
        // Only the first occurrence is styled. If the text is missing, no span is added and
        // nothing fails.
        val clickableStart = fullMessage.indexOf(clickableText)
        if (clickableStart != -1) {
            pspDialogMessageFormatted.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // With a null clickAction the text is still styled as a link but a tap
                        // does nothing.
                        clickAction?.invoke()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Set after super so the default underline and link color are replaced.
                        ds.isUnderlineText = false
                        ds.color = ContextCompat.getColor(context, R.color.brand_yellow)
                    }
                },
                clickableStart,
                clickableStart + clickableText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // AMOUNT TEXT
    if (amount != null) {
        // Also the first occurrence only. It may fall inside the clickable text, and then both
        // spans apply.
        val amountIndex = fullMessage.indexOf(amount)
        if (amountIndex != -1) {
            // Shown at 80% of the surrounding text size.
            pspDialogMessageFormatted.setSpan(
                RelativeSizeSpan(0.8f),
                amountIndex,
                amountIndex + amount.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    return pspDialogMessageFormatted
}
