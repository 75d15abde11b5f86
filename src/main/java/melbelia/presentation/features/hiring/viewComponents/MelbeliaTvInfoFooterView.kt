/*
 * Shows a footer with an info icon and a subtitle, and can seed the subtitle from XML attributes.
 * setSubtitle replaces that text and makes its links tappable. It then swaps every URL span for
 * one that keeps the link colour but drops the underline. setOnInfoClickListener hands the icon's
 * click to the caller.
 */
package melbelia.presentation.features.hiring.viewComponents

import android.content.Context
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import melbelia.presentation.R

class MelbeliaTvInfoFooterView : ConstraintLayout {

    private val infoButton: ImageView
    private val subtitleView: TextView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
            super(context, attrs, defStyle) {

        LayoutInflater.from(context).inflate(R.layout.melbelia_tv_info_footer, this, true)

        infoButton = findViewById(R.id.imageViewInfoFooter)
        subtitleView = findViewById(R.id.textViewSubtitle)

        // Without XML attributes the subtitle keeps the layout's text; otherwise index 1 of the
        // HiringHeaderTvView styleable replaces it, and an unset value clears it.
        attrs?.let {
            val a = context.obtainStyledAttributes(attrs, R.styleable.HiringHeaderTvView, 0, 0)
            subtitleView.text = a.getString(1)
            a.recycle()
        }
    }

    fun setSubtitle(text: CharSequence) {
        subtitleView.text = text
        subtitleView.linksClickable = true
        // LinkMovementMethod lets taps on spans reach URLSpan.onClick, and the transparent
        // highlight stops a tapped link from being painted with a selection colour.
        subtitleView.movementMethod = LinkMovementMethod.getInstance()
        subtitleView.highlightColor = android.graphics.Color.TRANSPARENT
        replaceUrlSpans(subtitleView)
    }

    /**
     * Acts only when the text is already Spannable, so plain text is left as it is. Each span is
     * swapped with the same start, end and flags, which keeps link ranges and targets unchanged.
     */
    private fun replaceUrlSpans(textView: TextView) {
        val currentText = textView.text
        if (currentText is Spannable) {
            val spannable = currentText
            val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            for (span in spans) {
                val start = spannable.getSpanStart(span)
                val end = spannable.getSpanEnd(span)
                val flags = spannable.getSpanFlags(span)
                spannable.removeSpan(span)
                val noUnderlineSpan = NoUnderlineUrlSpan(span.url)
                spannable.setSpan(noUnderlineSpan, start, end, flags)
            }
        }
    }

    fun setOnInfoClickListener(listener: View.OnClickListener) {
        infoButton.setOnClickListener(listener)
    }

    private class NoUnderlineUrlSpan(url: String) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}
