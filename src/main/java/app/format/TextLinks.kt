/*
 * Makes the first occurrence of a substring inside a TextView's text tappable, in either the given
 * colour or the current text colour, with no underline. Both setters build a SpannableString and
 * let applyClickableSpan mark it. They then install LinkMovementMethod so touches reach the
 * ClickableSpan, and set a zero highlight colour so a tap draws no highlight background.
 */
package app.format

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Puede que la función no devuelva el resultado esperado cuando la longitud de la subcadena sea cero.
 */
fun TextView.setClickableText(string: String, stringClickable: String, click: () -> Unit) {
	val spannableStringBuilder = SpannableString(string)
	spannableStringBuilder.applyClickableSpan(
		string,
		stringClickable,
		color = currentTextColor,
		click = click
	)
	
	text = spannableStringBuilder
	// The same spanned text is used as the content description for accessibility services.
	contentDescription = spannableStringBuilder
	movementMethod = LinkMovementMethod.getInstance()
	highlightColor = 0
}

fun TextView.setClickableTextWithColor(string: String, stringClickable: String, color: Int, click: () -> Unit) {
	val spannableStringBuilder = SpannableString(string)
	spannableStringBuilder.applyClickableSpan(
		string,
		stringClickable,
		color = color,
		click = click
	)
	
	text = spannableStringBuilder
	contentDescription = spannableStringBuilder
	movementMethod = LinkMovementMethod.getInstance()
	highlightColor = 0
}

fun SpannableString.applyClickableSpan(string: String, stringClickable: String, color: Int, click: () -> Unit) {
	// The search runs on the string parameter rather than on the receiver, so callers pass the
	// same text to both. For example, "Accept terms" with "terms" spans indices 7 to 12.
	val startIndexOfLink = TextUtils.indexOf(string, stringClickable)
	// When the substring is absent, no span is added and the text stays plain.
	if (startIndexOfLink < 0) return
	
	setSpan(
		object : ClickableSpan() {
			override fun onClick(widget: View) {
				click.invoke()
			}
			
			override fun updateDrawState(ds: TextPaint) {
				super.updateDrawState(ds)
				ds.color = color
				ds.isUnderlineText = false
			}
		},
		startIndexOfLink,
		startIndexOfLink + stringClickable.length,
		Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
	)
}
