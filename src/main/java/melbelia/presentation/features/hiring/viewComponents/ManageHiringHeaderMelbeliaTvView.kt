/*
 * Shows a hiring header whose price, trial and info parts switch with a ViewMode. It inflates a
 * fixed layout and takes title, subtitle and a price text from XML attributes. Assigning `mode` is
 * the central step: each branch sets the visibility of the plain price, the price container, the
 * trial text, unit, days badge and trial info icon, and fills their texts. The price comes from
 * two fields, a number from setPrice and a text from attributes, and updatePriceText writes the
 * one that is present. setVisibilityPrice reads the current mode, and a later mode assignment
 * resets the visibility it set.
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
import melbelia.presentation.features.hiring.viewComponents.HiringHeaderMelbeliaTvView.ViewMode
import app.styles.StyleableAttrs
import java.text.NumberFormat
import java.util.Locale
import app.ui.dialog.setFormattedTextArgs
import app.ui.dialog.setTrialBadgeDays
import app.ui.dialog.setPriceText
import app.ui.dialog.setTrialPriceText

class ManageHiringHeaderMelbeliaTvView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val titleView: TextView
    private val infoIcon: ImageView
    private val subtitleView: TextView

    private val priceView: TextView
    private val priceContainer: View

    private val trialPriceView: TextView
    private val daysView: TextView
    private val trialTextView: TextView
    private val unitView: TextView
    private val trialInfoIcon: ImageView

    private val productCardView: TextView

    /**
     * Last value given to setPrice. It stays null until then, and updatePriceText falls back to
     * the attribute text while it is null.
     */
    private var lastPriceValue: Float? = null
    /**
     * Price text from the XML attribute, stored only when it is not blank.
     */
    private var lastPriceTextFromAttrs: String? = null

    /**
     * The initializer writes the backing field without running this setter. The setter first runs
     * at the assignment in init, after the child views have been looked up.
     */
    var mode: ViewMode = ViewMode.PlainMode
        set(value) {
            field = value
            when (value) {
                // Only the plain price stays visible. updatePriceText targets priceView here
                // because the field is already stored and is not TrialMode.
                ViewMode.PlainMode -> {
                    priceContainer.visibility = GONE
                    priceView.visibility = VISIBLE
                    trialInfoIcon.visibility = GONE
                    trialTextView.visibility = GONE
                    updatePriceText()
                }
                ViewMode.InfoMode -> {
                    priceView.visibility = VISIBLE
                    priceContainer.visibility = VISIBLE

                    trialPriceView.visibility = GONE

                    trialInfoIcon.visibility = GONE
                    daysView.visibility = GONE
                    // The days view gets its text even though it is hidden in this mode.
                    daysView.text = context.getString(R.string.app_day)

                    trialTextView.visibility = VISIBLE
                    unitView.visibility = VISIBLE

                    trialTextView.text = context.getString(R.string.view_product_info_calendar)
                    unitView.text = context.getString(R.string.app_day)

                    updatePriceText()
                }
                is ViewMode.TrialMode -> {
                    priceView.visibility = GONE
                    priceContainer.visibility = VISIBLE

                    trialTextView.visibility = VISIBLE
                    unitView.visibility = GONE

                    trialInfoIcon.visibility = VISIBLE

                    // The days badge appears only when the mode carries a day count.
                    if (value.days != null) {
                        daysView.visibility = VISIBLE
                        daysView.setTrialBadgeDays(value.days)
                    } else {
                        daysView.visibility = GONE
                    }

                    // An explicit trialText wins. Otherwise the payment string needs days, a
                    // non-blank endDate and a non-blank price, with the price rendered by
                    // formatPrice (for example "9,9" becomes "9,90"). If days is null, the free
                    // text is used even when a price is present.
                    val finalText = if (value.trialText != null) {
                        value.trialText
                    } else if (value.days != null && value.endDate != null && value.endDate.isNotBlank() && value.price != null && value.price.isNotBlank()) {
                        context.getString(
                            R.string.app_hiring_sim_card_payment,
                            value.days,
                            value.endDate,
                            formatPrice(value.price)
                        )
                    } else {
                        context.getString(R.string.app_free)
                    }

                    trialTextView.text = finalText

                    // This branch never calls updatePriceText. The trial price view only gets the
                    // highlight colour through setTrialPriceText.
                    trialPriceView.setTrialPriceText(
                        color = context.getColor(R.color.cliente_text_highlight)
                    )
                }
                is ViewMode.TrialPendingMode -> {
                    // Same layout as TrialMode, except that the trial info icon is hidden and the
                    // calendar text and unit are shown as in InfoMode.
                    priceView.visibility = GONE
                    priceContainer.visibility = VISIBLE
                    trialTextView.visibility = VISIBLE

                    trialInfoIcon.visibility = GONE

                    if (value.days != null) {
                        daysView.visibility = VISIBLE
                        daysView.setTrialBadgeDays(value.days)
                    } else {
                        daysView.visibility = GONE
                    }

                    trialTextView.visibility = VISIBLE
                    unitView.visibility = VISIBLE

                    trialTextView.text = context.getString(R.string.view_product_info_calendar)
                    unitView.text = context.getString(R.string.app_day)

                    trialPriceView.setTrialPriceText(
                        color = context.getColor(R.color.cliente_text_highlight)
                    )
                }
            }
        }

    init {
        // attachToRoot is true, so the inflated views become children of this ConstraintLayout and
        // findViewById below can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_hiring_header_melbelia_tv, this, true)

        titleView = findViewById(R.id.hiring_header_title)
        infoIcon = findViewById(R.id.hiring_header_info_icon)
        subtitleView = findViewById(R.id.hiring_header_subtitle)

        priceView = findViewById(R.id.hiring_header_price)
        priceContainer = findViewById(R.id.hiring_header_price_container)

        trialPriceView = findViewById(R.id.hiring_header_trial_price)
        daysView = findViewById(R.id.hiring_header_days)
        trialTextView = findViewById(R.id.hiring_header_trial_text)
        unitView = findViewById(R.id.hiring_header_unit)
        trialInfoIcon = findViewById(R.id.hiring_header_info_icon_trial)

        productCardView = findViewById(R.id.hiring_header_product_card)

        // Applies PlainMode visibility once all views exist. Mode must come before the attribute
        // block so that the attribute price lands on views already in their plain state.
        mode = ViewMode.PlainMode

        attrs?.let {
            val a = context.obtainStyledAttributes(
                it, StyleableAttrs.ManageHiringHeaderMelbeliaTvView, 0, 0
            )
            // Índices del styleable: 1 título, 2 subtítulo, 0 precio
            titleView.text = a.getString(1)
            subtitleView.text = a.getString(2)
            // The attribute price is copied into both price views, so it shows whichever mode is
            // set later. A missing or blank value leaves the views and the fallback field
            // unchanged.
            val priceAttr = a.getString(0)
            if (!priceAttr.isNullOrBlank()) {
                lastPriceTextFromAttrs = priceAttr
                priceView.text = lastPriceTextFromAttrs
                trialPriceView.text = lastPriceTextFromAttrs
            }
            a.recycle()
        }
    }

    /**
     * Picks the view by the current mode. A numeric price wins over the attribute text. With
     * neither, the target keeps whatever text it already had.
     */
    private fun updatePriceText() {
        val targetView = if (mode is ViewMode.TrialMode) {
            trialPriceView
        } else {
            priceView
        }
        val price = lastPriceValue

        if (price != null) {
            targetView.setPriceText(
                price,
                color = context.getColor(R.color.cliente_text_highlight)
            )
        } else {
            lastPriceTextFromAttrs?.let {
                targetView.text = it
            }
        }
    }

    /**
     * A comma becomes a dot so "12,5" parses as 12.5, and the Spanish locale with exactly two
     * decimals gives "12,50". Null or unparsable input returns an empty string, as does "1.234,5",
     * which turns into "1.234.5".
     */
    private fun formatPrice(price: String?): String {
        val normalized = price?.replace(",", ".") ?: return ""
        val number = normalized.toDoubleOrNull() ?: return ""

        val format = NumberFormat.getNumberInstance(Locale("es", "ES")).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }

        return format.format(number)
    }

    /**
     * Passes null as the first argument, followed by the three product strings, to
     * setFormattedTextArgs.
     */
    fun setProductInfo(category: String, name: String, secondaryName: String) {
        productCardView.setFormattedTextArgs(
            null,
            category,
            name,
            secondaryName,
        )
    }

    fun setOnInfoClickListener(listener: OnClickListener) {
        infoIcon.setOnClickListener(listener)
    }

    fun setOnInfoClickListenerTrial(listener: OnClickListener) {
        trialInfoIcon.setOnClickListener(listener)
    }

    /**
     * Stores the value so that a later switch to PlainMode or InfoMode renders it through
     * updatePriceText. In TrialMode only the highlight colour is reapplied to the trial price
     * view.
     */
    fun setPrice(value: Float) {
        lastPriceValue = value
        if (mode is ViewMode.TrialMode) {
            trialPriceView.setTrialPriceText(
                color = context.getColor(R.color.cliente_text_highlight)
            )
        } else {
            priceView.setPriceText(
                value,
                color = context.getColor(R.color.cliente_text_highlight)
            )
        }
    }

    fun setSubtitle(text: CharSequence) {
        subtitleView.text = text
    }

    fun setTitle(text: CharSequence) {
        titleView.text = text
    }

    /**
     * In TrialMode the flag drives only the container and the plain price stays hidden. In
     * InfoMode both follow the flag. In the other modes only the plain price follows it.
     */
    fun setVisibilityPrice(visible: Boolean) {
        when (mode) {
            is ViewMode.TrialMode -> {
                priceContainer.visibility = if (visible) VISIBLE else GONE
                priceView.visibility = GONE
            }
            ViewMode.InfoMode -> {
                priceView.visibility = if (visible) VISIBLE else GONE
                priceContainer.visibility = if (visible) VISIBLE else GONE
            }
            else -> {
                priceView.visibility = if (visible) VISIBLE else GONE
                priceContainer.visibility = GONE
            }
        }
    }

    /**
     * Toggles only the header info icon; the trial icon has its own setter below.
     */
    fun setVisivilityInfo(visibility: Boolean) {
        infoIcon.visibility = if (visibility) VISIBLE else GONE
    }

    fun setVisivilityInfoTrial(visibility: Boolean) {
        trialInfoIcon.visibility = if (visibility) VISIBLE else GONE
    }
}
