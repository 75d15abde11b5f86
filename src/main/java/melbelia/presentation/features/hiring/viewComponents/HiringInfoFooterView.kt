/*
 * Shows a footer with an icon, a title and a subtitle whose links can be restyled or rerouted.
 * setSubtitle sets the text, enables link taps and swaps each URLSpan for one drawn without
 * underline that still opens its URL. setOnLinkClick then swaps those spans for ones that call a
 * single callback. Both swaps keep each span's start, end and flags, and both do nothing when the
 * text isn't Spannable. Calling setSubtitle after setOnLinkClick replaces the text, so the
 * callback has to be set again.
 */
package melbelia.presentation.features.hiring.viewComponents

import melbelia.R

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class HiringInfoFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    val infoIcon: ImageView
    val titleView: TextView
    val subtitleView: TextView

    /**
     * Every link replaced by setOnLinkClick shares one callback, which receives no argument
     * identifying the tapped link.
     */
    class LinkClickSpan(
        private val onLinkClick: () -> Unit,
        private val footerView: HiringInfoFooterView
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            onLinkClick.invoke()
        }
        override fun updateDrawState(ds: TextPaint) {
            // The color is looked up on every draw from the subtitle's default link color, so
            // links follow that TextView's link color.
            ds.color = footerView.subtitleView.linkTextColors.defaultColor
            ds.isUnderlineText = false
        }
    }

    /**
     * super applies the link color and underline first, and the underline is then turned off; taps
     * keep URLSpan's behaviour of opening the URL.
     */
    class NoUnderlineUrlSpan(url: String?) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    fun setOnLinkClick(onLinkClick: () -> Unit) {
        val spannable = subtitleView.text
        if (spannable is Spannable) {
            // getSpans with URLSpan also returns NoUnderlineUrlSpan instances, so links already
            // restyled by setSubtitle are replaced as well.
            val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            for (span in spans) {
                val start = spannable.getSpanStart(span)
                val end = spannable.getSpanEnd(span)
                val flags = spannable.getSpanFlags(span)
                spannable.removeSpan(span)
                spannable.setSpan(LinkClickSpan(onLinkClick, this), start, end, flags)
            }
            subtitleView.text = spannable
            subtitleView.linksClickable = true
            // LinkMovementMethod is what routes taps to the spans, and the transparent highlight
            // removes the background drawn behind a pressed link.
            subtitleView.movementMethod = LinkMovementMethod.getInstance()
            subtitleView.highlightColor = Color.TRANSPARENT
        }
    }

    fun replaceUrlSpans(textView: TextView) {
        val spannable = textView.text
        if (spannable is Spannable) {
            val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            for (span in spans) {
                val start = spannable.getSpanStart(span)
                val end = spannable.getSpanEnd(span)
                val flags = spannable.getSpanFlags(span)
                spannable.removeSpan(span)
                spannable.setSpan(NoUnderlineUrlSpan(span.url), start, end, flags)
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_hiring_info_footer, this, true)
        infoIcon = findViewById(R.id.footerIcon)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.HiringHeaderView, 0, 0)
            // Styleable indices: 0 = title, 1 = subtitle
            titleView.text = typedArray.getString(0)
            subtitleView.text = typedArray.getString(1)
            typedArray.recycle()
        }
    }

    fun setTitle(text: CharSequence) {
        titleView.text = text
    }

    fun setSubtitle(text: CharSequence) {
        subtitleView.text = text
        subtitleView.linksClickable = true
        // The movement method is set before replaceUrlSpans runs.
        subtitleView.movementMethod = LinkMovementMethod.getInstance()
        subtitleView.highlightColor = Color.TRANSPARENT
        replaceUrlSpans(subtitleView)
    }

    fun setOnInfoClickListener(listener: OnClickListener) {
        infoIcon.setOnClickListener(listener)
    }
}
