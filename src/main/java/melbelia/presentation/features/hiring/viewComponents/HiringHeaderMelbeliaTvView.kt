/*
 * Implements a ConstraintLayout header that inflates its own layout and shows a title, a subtitle,
 * a price and a trial block, choosing which children are visible from a sealed ViewMode. setMode
 * stores the mode and rewrites visibility and trial texts. setPrice, setVisibilityPrice and
 * refreshPrice read that stored mode to decide whether the plain price view or the trial price
 * view is the target. The last numeric price and the price text from XML attributes are kept so
 * that refreshPrice can repaint after a mode change. A setVisibilityPrice call made before setMode
 * is overwritten by the mode's own visibility choices.
 */
package melbelia.presentation.features.hiring.viewComponents

import melbelia.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.text.NumberFormat
import java.util.Locale
import app.ui.dialog.setTrialBadgeDays
import app.ui.dialog.setLinkifiedText
import app.ui.dialog.setPriceText
import app.ui.dialog.setTrialPriceText

class HiringHeaderMelbeliaTvView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val title: TextView
    private val infoIcon: ImageView
    private val subtitle: TextView
    private val price: TextView
    private val priceContainer: View
    private val trialPrice: TextView

    private val trialDays: TextView
    private val trialText: TextView
    private val trialEndText: TextView
    private val trialInfoIcon: ImageView

    /**
     * Starts as PlainMode, and every mode-dependent method reads it, so it must be set through
     * setMode for the visibility rules below to match.
     */
    private var mode: ViewMode = ViewMode.PlainMode
    /**
     * When set, refreshPrice prefers this value over lastPriceTextFromAttrs.
     */
    private var lastPriceValue: Float? = null
    private var lastPriceTextFromAttrs: String? = null

    init {
        // attachToRoot is true, so the inflated children are added under this view, which is why
        // the findViewById calls below resolve on this.
        LayoutInflater.from(context).inflate(
            R.layout.hiring_header_simyotv_view,
            this,
            true
        )

        title = findViewById(R.id.hiring_header_simyotv_title)
        infoIcon = findViewById(R.id.hiring_header_simyotv_info_icon)
        subtitle = findViewById(R.id.hiring_header_simyotv_subtitle_text)
        price = findViewById(R.id.hiring_header_simyotv_price)
        priceContainer = findViewById(R.id.hiring_header_simyotv_price_container)
        trialPrice = findViewById(R.id.hiring_header_simyotv_trial_price)

        trialDays = findViewById(R.id.hiring_header_simyotv_trial_pending_days_text)
        trialText = findViewById(R.id.hiring_header_simyotv_trial_pending_subtitle_text)
        trialEndText = findViewById(R.id.hiring_header_simyotv_trial_pending_end_date_text)
        trialInfoIcon = findViewById(R.id.hiring_header_simyotv_trial_pending_info_icon)

        // Runs before the attributes are read, so refreshPrice finds both cached price fields
        // still null and writes nothing; the attribute price is then assigned directly below.
        setMode(ViewMode.PlainMode)

        attrs?.let {
            val ta = context.obtainStyledAttributes(
                it,
                R.styleable.HiringHeaderMelbeliaTvView,
                0,
                0
            )
            // Styleable indices: 0 = price, 1 = title, 2 = subtitle
            title.text = ta.getString(1)
            subtitle.text = ta.getString(2)

            // A missing or blank price attribute, such as "  ", leaves both price views and the
            // cache untouched.
            ta.getString(0)?.let { p ->
                if (!p.isBlank()) {
                    lastPriceTextFromAttrs = p
                    price.text = p
                    trialPrice.text = p
                }
            }
            // Frees the TypedArray; all getString reads must happen before this call.
            ta.recycle()
        }
    }

    fun setTitle(text: CharSequence) {
        title.text = text
    }

    fun setSubtitle(text: CharSequence) {
        subtitle.text = text
    }

    fun setPrice(value: Float) {
        lastPriceValue = value
        // Only TrialMode routes to trialPrice; TrialPendingMode falls to the else branch and
        // writes to price, which that mode hides.
        if (mode is ViewMode.TrialMode) {
            trialPrice.setTrialPriceText(color = context.getColor(R.color.blue_color_primary))
        } else {
            price.setPriceText(value, color = context.getColor(R.color.blue_color_primary))
        }
    }

    fun setVisibilityPrice(visible: Boolean) {
        // For visible = true, TrialMode shows only the container and keeps price gone, InfoMode
        // shows both, and any other mode shows only price and hides the container.
        when (mode) {
            is ViewMode.TrialMode -> {
                priceContainer.visibility = if (visible) View.VISIBLE else View.GONE
                price.visibility = View.GONE
            }

            ViewMode.InfoMode -> {
                price.visibility = if (visible) View.VISIBLE else View.GONE
                priceContainer.visibility = if (visible) View.VISIBLE else View.GONE
            }

            else -> {
                price.visibility = if (visible) View.VISIBLE else View.GONE
                priceContainer.visibility = View.GONE
            }
        }
    }

    fun setVisivilityInfo(visible: Boolean) {
        infoIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnInfoClickListener(listener: OnClickListener) {
        infoIcon.setOnClickListener(listener)
    }

    fun setVisivilityInfoTrial(visible: Boolean) {
        trialInfoIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnInfoClickListenerTrial(listener: OnClickListener) {
        trialInfoIcon.setOnClickListener(listener)
    }

    fun setTextWithLink(
        rawText: String,
        linkText: String,
        linkUrl: String,
        linkColor: Int
    ) {
        subtitle.setLinkifiedText(
            rawText = rawText,
            linkPlaceholder = linkText,
            url = linkUrl,
            linkColor = linkColor
        )
    }

    /**
     * Each branch sets only the views it names; any view it skips keeps the state an earlier mode
     * left. For example, going from TrialMode to PlainMode leaves trialDays and trialEndText as
     * they were.
     */
    fun setMode(mode: ViewMode) {
        this.mode = mode

        when (mode) {
            ViewMode.PlainMode -> {
                priceContainer.visibility = View.GONE
                price.visibility = View.VISIBLE
                trialInfoIcon.visibility = GONE
                trialText.visibility = GONE
                refreshPrice()
            }

            ViewMode.InfoMode -> {
                price.visibility = View.VISIBLE
                priceContainer.visibility = View.VISIBLE
                trialPrice.visibility = View.GONE
                trialInfoIcon.visibility = GONE
                trialDays.visibility = GONE
                trialDays.text = context.getString(R.string.iniciar_hiring_trial)
                trialText.visibility = VISIBLE
                trialEndText.visibility = VISIBLE
                trialText.text = context.getString(R.string.trial_text_info)
                trialEndText.text = context.getString(R.string.iniciar_hiring_trial)
                refreshPrice()
            }

            is ViewMode.TrialMode -> {
                price.visibility = GONE
                priceContainer.visibility = VISIBLE
                trialText.visibility = VISIBLE
                trialInfoIcon.visibility = VISIBLE

                // This repeats the smart cast from the is check, so it cannot fail.
                val m = mode as ViewMode.TrialMode
                val days = m.days
                if (days != null) {
                    trialDays.visibility = VISIBLE
                    trialDays.setTrialBadgeDays(days)
                } else {
                    trialDays.visibility = GONE
                }

                // An explicit trialText wins. Otherwise the formatted string is used only when
                // days, endDate and price are all present and endDate and price are non-blank. For
                // example, days 7, any non-blank endDate and price "4.5" produce a text that
                // embeds "4,50". Any gap falls back to the no-data string.
                trialText.text = m.trialText
                    ?: run {
                        val end = m.endDate
                        val p = m.price
                        if (days != null && end != null && !end.isBlank() &&
                            p != null && !p.isBlank()
                        ) {
                            context.getString(R.string.trial_text_active, days, m.endDate, formatPrice(m.price))
                        } else {
                            context.getString(R.string.trial_text_active_no_data)
                        }
                    }

                trialPrice.setTrialPriceText(color = context.getColor(R.color.blue_color_primary))
            }

            is ViewMode.TrialPendingMode -> {
                price.visibility = GONE
                priceContainer.visibility = VISIBLE
                trialText.visibility = VISIBLE
                trialInfoIcon.visibility = GONE

                // Only days is read from this mode; its endDate, price and trialText are ignored
                // here.
                val pm = mode as ViewMode.TrialPendingMode
                val days = pm.days
                if (days != null) {
                    trialDays.visibility = VISIBLE
                    trialDays.setTrialBadgeDays(days)
                } else {
                    trialDays.visibility = GONE
                }

                trialText.visibility = VISIBLE
                trialEndText.visibility = VISIBLE
                trialText.text = context.getString(R.string.trial_text_info)
                trialEndText.text = context.getString(R.string.iniciar_hiring_trial)

                trialPrice.setTrialPriceText(color = context.getColor(R.color.blue_color_primary))
            }
        }
    }

    /**
     * Repaints the current target after a mode change. Only TrialMode targets trialPrice; every
     * other mode targets price.
     */
    fun refreshPrice() {
        val target = if (mode is ViewMode.TrialMode) trialPrice else price
        val v = lastPriceValue

        if (v != null) {
            target.setPriceText(v, color = context.getColor(R.color.blue_color_primary))
        } else {
            // With neither a numeric value nor an attribute text, the target keeps whatever text
            // it already has.
            lastPriceTextFromAttrs?.let {
                target.text = it
            }
        }
    }

    // Parses a decimal string (comma or dot) and formats it with Spanish locale and two decimals
    fun formatPrice(price: String?): String {
        // Null input and unparsable input both yield an empty string, never an exception.
        if (price == null) return ""

        // Only the comma is rewritten, so "4,5" becomes "4.5", but "1.234,5" becomes "1.234.5",
        // which fails to parse and returns "".
        val normalized = price.replace(",", ".")
        val number = normalized.toDoubleOrNull() ?: return ""

        // A new formatter is built on each call, and fraction digits are fixed at exactly two. For
        // example, 4.5 formats as "4,50" and 3.456 rounds to two decimals.
        val nf = NumberFormat.getNumberInstance(
            Locale("es", "ES")
        ).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }

        return nf.format(number)
    }

    /**
     * A sealed hierarchy lets the when in setMode cover all four cases without an else branch.
     */
    sealed class ViewMode {
        object PlainMode : ViewMode()
        object InfoMode : ViewMode()
        /**
         * Every field except days has a default of null, so TrialMode(days) alone is valid and
         * leads to the no-data text.
         */
        data class TrialMode(
            val days: Int?,
            val endDate: String? = null,
            val price: String? = null,
            val trialText: String? = null
        ) : ViewMode()

        /**
         * Mirrors TrialMode's shape, but setMode builds fixed info texts for it instead of using
         * its fields.
         */
        data class TrialPendingMode(
            val days: Int?,
            val endDate: String? = null,
            val price: String? = null,
            val trialText: String? = null
        ) : ViewMode()
    }
}
