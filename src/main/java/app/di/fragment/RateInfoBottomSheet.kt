/*
 * Builds a dismissible panel from a title, an optional message, an optional list of text rows and
 * an optional outbound link, and reports taps back through RateInfoListener. Callers create it
 * with newInstance or the primary constructor; onCreateView then inflates the binding, fills the
 * title and message, adds one horizontal row per list item to the conditions container, and wires
 * the main button. Each row's text passes through replaceUrlSpans so embedded links respond to
 * taps and are drawn without underline. The main button and the arrow icon both dismiss first and
 * then call the listener. Instances that are rebuilt with saved state close at once in onCreate.
 */
package app.di.fragment

import melbelia.R

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import app.ui.binding.PanelBinding

class RateInfoBottomSheet(
    private val title: String,
    private val message: String?,
    private val messageListAsCharSequence: List<CharSequence>?,
    private val hyperlinkURL: String,
    val rateInfoBottomSheetListener: RateInfoListener,
    val mainButtonText: String? = null
) : HiltFragmentBase() {

    // The system recreates a shown sheet (rotation, process restore) through this constructor,
    // without its texts and listener, so such a sheet closes itself in onCreate.
    constructor() : this("", null, null, "", object : RateInfoListener {
        override fun onHyperlinkClick(url: String) {}
        override fun onMainButtonClick() {}
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means this is a rebuilt instance holding the empty placeholder values,
        // so it is closed before its view is shown.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Callbacks run only after dismiss(). onHyperlinkClick gets hyperlinkURL and comes only from
     * the arrow icon; links inside the row texts use the spans set by replaceUrlSpans instead.
     */
    interface RateInfoListener {

        fun onHyperlinkClick(url: String)

        fun onMainButtonClick()

    }

    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: PanelBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_bio_pro_screen, container, false)
        binding.textviewDialogTitleHiring.text = title
        binding.textviewDialogTitleHiring.contentDescription = title

        // Both null and "" hide the message view, so no empty gap is left under the title.
        if (message.isNullOrEmpty()) {
            binding.textviewDialogMessageHiring.visibility = View.GONE
        } else {
            binding.textviewDialogMessageHiring.text = message
            binding.textviewDialogMessageHiring.contentDescription = message
            binding.textviewDialogMessageHiring.visibility = View.VISIBLE
        }

        // A null mainButtonText falls back to the done string resource.
        binding.actionButton.text = mainButtonText ?: getString(melbelia.R.string.done)

        // A null list adds no rows; an empty list also adds none, because forEachIndexed never
        // runs.
        messageListAsCharSequence?.also { messageListAsCharSequence ->
            val singleMessage = messageListAsCharSequence.size == 1
            // Each item gets its own horizontal row. With 3 items, rows 0 and 1 get the bottom
            // margin and row 2 does not, so no space is left under the last row.
            messageListAsCharSequence.forEachIndexed { index, charSequence ->
                var charSequence = charSequence
                // If the fragment has no context at this point, the row is skipped silently.
                context?.also { context ->
                    val margin = resources.getDimensionPixelSize(R.dimen.spacing_md)
                    val layout = LinearLayout(context).apply {
                        val lp = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        if (index != messageListAsCharSequence.size - 1)
                            lp.bottomMargin = margin
                        layoutParams = lp
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.CENTER_VERTICAL
                        // A bullet icon is added only when there are two or more items; a single
                        // item shows as plain text.
                        if(!singleMessage) addView(ImageView(context).apply {
                            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bullet))
                            val padding = resources.getDimensionPixelSize(R.dimen.spacing_lg)
                            setPadding(padding, padding, padding, padding)
                            val layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            layoutParams.gravity = Gravity.TOP
                            layoutParams.marginEnd = resources.getDimensionPixelSize(R.dimen.spacing_lg)
                            setLayoutParams(layoutParams)
                        })
                        addView(TextView(context).apply {

                            // Only a plain String that contains '<' is parsed as HTML. A
                            // CharSequence that already carries spans is used as it is.
                            if (charSequence is String && charSequence.contains("<")) {
                                charSequence = HtmlCompat.fromHtml(charSequence as String, HtmlCompat.FROM_HTML_MODE_LEGACY)
                            }
                            text = charSequence
                            contentDescription = charSequence.toString()
                            setTextColor(context.getColor(R.color.text_1))
                            // Without LinkMovementMethod, URL spans in the text would not react to
                            // taps.
                            movementMethod = LinkMovementMethod.getInstance()
                            linksClickable = true
                            // Must run after text is set, because replaceUrlSpans reads view.text.
                            replaceUrlSpans(this)
                            // One item fills the whole width. With bullets, width 0 and weight 1
                            // let the text take the space left between the bullet and the optional
                            // arrow.
                            layoutParams = if (singleMessage)
                                LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                ) else
                                LinearLayout.LayoutParams(
                                    0,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    1f,
                                )
                        })
                        // The arrow icon appears only on the last row and only when hyperlinkURL
                        // has non-whitespace content; with no list rows there is no arrow.
                        if (index == messageListAsCharSequence.size - 1 && !hyperlinkURL.isBlank()) {
                            addView(
                                ImageView(context).apply {
                                    setImageResource(R.drawable.ic_arrow_outward)
                                    setColorFilter(ContextCompat.getColor(context, R.color.brand_1))
                                    contentDescription = getString(R.string.redirection_alert_message)
                                    val size = resources.getDimensionPixelSize(R.dimen.spacing_base)
                                    val layoutParams = LinearLayout.LayoutParams(
                                        size,
                                        size,
                                    )
                                    layoutParams.marginStart = resources.getDimensionPixelSize(R.dimen.spacing_lg)
                                    layoutParams.gravity = Gravity.BOTTOM
                                    setLayoutParams(layoutParams)
                                    setOnClickListener {
                                        dismiss()
                                        rateInfoBottomSheetListener.onHyperlinkClick(hyperlinkURL)
                                    }
                                }
                            )
                        }
                    }
                    // Rows are appended in list order, so the container shows the items in the
                    // same order as the list.
                    binding.linearlayoutDialogConditionsHiring.addView(layout)
                }
            }
        }
        // The main button closes the panel before the listener runs.
        binding.actionButton.setOnClickListener {
            dismiss()
            rateInfoBottomSheetListener.onMainButtonClick()
        }
        return binding.root
    }

    // Replaces every URL span in the text with one drawn without underline.
    fun replaceUrlSpans(view: TextView) {
        // Empty text gives no spans, so the loop below does nothing.
        val text = view.text
        val spannable = if (text is Spannable) text else SpannableString.valueOf(text)

        // Non-spannable text is wrapped and set back on the view so that the span swap below acts
        // on a Spannable held by the view.
        if (text !is Spannable) {
            view.text = spannable
        }

        // Start, end and flags are read before removeSpan so the replacement covers the same range
        // with the same flags.
        val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        for (span in spans) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            val flags = spannable.getSpanFlags(span)
            spannable.removeSpan(span)
            spannable.setSpan(NoUnderlineUrlSpan(view, span.url), start, end, flags)
        }
    }

    /**
     * Keeps the original url, so taps go through URLSpan's own click handling for that address.
     * Only how the link is drawn changes.
     */
    private class NoUnderlineUrlSpan(
        private val view: TextView,
        url: String?
    ) : URLSpan(url) {

        /**
         * super.updateDrawState runs first, and the two lines after it then override its underline
         * and color. The color is read from the view's context each time the span is drawn.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = view.context.getColor(R.color.brand_1)
        }
    }

    companion object Companion {
        /**
         * Passes every argument unchanged to the primary constructor; a null mainButtonText gives
         * the done label.
         */
        fun newInstance(
            title: String,
            message: String?,
            messageListAsCharSequence: List<CharSequence>?,
            hyperlinkURL: String,
            rateInfoBottomSheetListenerHiring: RateInfoListener,
            mainButtonText: String?
        ) = RateInfoBottomSheet(title, message, messageListAsCharSequence, hyperlinkURL, rateInfoBottomSheetListenerHiring, mainButtonText)

        /**
         * For this named class this is "app.di.fragment.RateInfoBottomSheet". Its Kotlin type is
         * String? because canonicalName is nullable.
         */
        val CLASS_NAME = RateInfoBottomSheet::class.java.canonicalName
    }
}
