package app.ui.dialog

import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.UnderlineSpan
import android.widget.TextView

/**
 * Writes a product name as applyDetailSpans does; with thinSubtitle the lines after the category
 * are drawn smaller.
 */
fun TextView.format(category: String = "", name: String = "", secondaryName: String = "", thinSubtitle: Boolean = false) {
    applyDetailSpans(category, name, secondaryName)
    if (thinSubtitle && text.length > category.length) {
        val styled = SpannableStringBuilder(text)
        styled.setSpan(RelativeSizeSpan(0.8f), category.length, styled.length, 0)
        text = styled
    }
}

/**
 * Writes a chosen product as applyCategorySpans does, or text as it is when given; underline
 * underlines all of it. hasAdditional does not change the text.
 */
fun TextView.bindProductTexts(
    text: CharSequence?,
    category: String,
    name: String,
    secondaryName: String,
    hasAdditional: Boolean = false,
    underline: Boolean = false,
) {
    if (text != null) this.text = text else applyCategorySpans(category, name, secondaryName)
    if (underline) {
        val styled = SpannableStringBuilder(this.text)
        styled.setSpan(UnderlineSpan(), 0, styled.length, 0)
        this.text = styled
    }
}
