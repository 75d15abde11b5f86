/*
 * Shows a pricing header with a subtitle, an info icon and a price area that switches between a
 * plain price, a trial layout, a pending-trial layout and a placeholder layout. Callers pick the
 * layout by assigning mode. Its setter sets the visibility and text of the inflated child views
 * for that case. A numeric price from setPrice and a price string from XML attributes are kept in
 * two fields, so that switching to PriceMode or PlaceholderMode can redraw the price; the number
 * takes priority. The mode setter also sets the views changed by setVisibilityPrice and
 * setVisivilityInfoTrial, so a later mode assignment overrides those calls.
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
import app.ui.dialog.setPriceText
import app.ui.dialog.setTrialPriceText

class HiringHeaderMelbeliaTvViewWithOutTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    val infoIcon: ImageView
    val subtitleView: TextView
    val priceView: TextView
    val priceContainer: View
    val trialPriceView: TextView
    val daysView: TextView
    val trialTextView: TextView
    val pendingView: TextView
    val trialInfoIcon: ImageView

    /**
     * Last value passed to setPrice, and null until then. When it is non-null, updatePriceText
     * draws it in preference to lastPriceTextFromAttrs.
     */
    private var lastPriceValue: Float? = null
    /**
     * Non-blank price text read from XML attributes in init. updatePriceText uses it only when no
     * numeric price has been set.
     */
    private var lastPriceTextFromAttrs: String? = null

    /**
     * Display states for the price area. Trial and TrialPending carry the same fields, but the
     * mode setter reads only days from TrialPending.
     */
    sealed class HeaderMode {
        object PriceMode : HeaderMode()
        data class Trial(
            val days: Int?,
            val endDate: String?,
            val price: String?,
            val trialText: String?
        ) : HeaderMode()
        data class TrialPending(
            val days: Int?,
            val endDate: String?,
            val price: String?,
            val trialText: String?
        ) : HeaderMode()
        object PlaceholderMode : HeaderMode()
    }

    /**
     * The initializer stores PriceMode in the backing field without running the setter. Init
     * assigns it again after the child views are found, so the setter's view updates actually take
     * place.
     */
    var mode: HeaderMode = HeaderMode.PriceMode
        set(value) {
            // Stored before the when so that updatePriceText, which checks mode to choose its
            // target view, sees the new value.
            field = value
            when (value) {
                HeaderMode.PriceMode -> {
                    priceView.visibility = View.VISIBLE
                    trialTextView.visibility = View.GONE
                    priceContainer.visibility = View.GONE
                    trialInfoIcon.visibility = View.GONE
                    updatePriceText()
                }
                // Shows the price together with its container, hides the trial price, the days
                // badge and the trial info icon, and fills trialTextView and pendingView with
                // fixed strings.
                HeaderMode.PlaceholderMode -> {
                    priceView.visibility = View.VISIBLE
                    priceContainer.visibility = View.VISIBLE
                    trialPriceView.visibility = View.GONE
                    trialInfoIcon.visibility = View.GONE
                    daysView.visibility = View.GONE
                    daysView.text = context.getString(R.string.n_d_as)
                    trialTextView.visibility = View.VISIBLE
                    pendingView.visibility = View.VISIBLE
                    trialTextView.text = context.getString(R.string.por)
                    pendingView.text = context.getString(R.string.n_d_as)
                    updatePriceText()
                }
                is HeaderMode.Trial -> {
                    priceView.visibility = View.GONE
                    priceContainer.visibility = View.VISIBLE
                    trialTextView.visibility = View.VISIBLE
                    trialInfoIcon.visibility = View.VISIBLE
                    // The days badge only appears when days is given.
                    if (value.days != null) {
                        daysView.visibility = View.VISIBLE
                        daysView.setTrialBadgeDays(value.days)
                    } else {
                        daysView.visibility = View.GONE
                    }
                    // An explicit trialText wins. Otherwise the detailed message needs days plus a
                    // non-blank endDate and price: with days 7 and price "9,9", the string
                    // receives 7, the end date and "9,90". If any of these is missing, the generic
                    // string is used instead.
                    val trialText = value.trialText ?: if (
                        value.days != null && !value.endDate.isNullOrBlank() && !value.price.isNullOrBlank()
                    ) {
                        context.getString(R.string.por_los_siguientes_d_as_hasta_el_dd_mm, value.days, value.endDate, formatPrice(value.price))
                    } else {
                        context.getString(R.string.todos_los_planes_incluyen_un_per_odo)
                    }
                    trialTextView.text = trialText
                    trialPriceView.setTrialPriceText(
                        color = context.getColor(R.color.melbelia_medium_gray)
                    )
                }
                is HeaderMode.TrialPending -> {
                    // Same visibility as Trial, except that the trial info icon stays hidden and
                    // pendingView is shown. The texts are fixed strings rather than the mode's
                    // endDate, price or trialText.
                    priceView.visibility = View.GONE
                    priceContainer.visibility = View.VISIBLE
                    trialTextView.visibility = View.VISIBLE
                    trialInfoIcon.visibility = View.GONE
                    if (value.days != null) {
                        daysView.visibility = View.VISIBLE
                        daysView.setTrialBadgeDays(value.days)
                    } else {
                        daysView.visibility = View.GONE
                    }
                    trialTextView.visibility = View.VISIBLE
                    pendingView.visibility = View.VISIBLE
                    trialTextView.text = context.getString(R.string.por)
                    pendingView.text = context.getString(R.string.n_d_as)
                    trialPriceView.setTrialPriceText(
                        color = context.getColor(R.color.melbelia_medium_gray)
                    )
                }
            }
        }

    /**
     * The layout is inflated and its children are looked up first, because the mode setter and the
     * attribute handling below both write to them.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_melbelia_tv_price_header_no_title, this, true)
        infoIcon = findViewById(R.id.iconInfoPack)
        subtitleView = findViewById(R.id.subtitle)
        priceView = findViewById(R.id.priceView)
        priceContainer = findViewById(R.id.priceContainer)
        trialPriceView = findViewById(R.id.trialPriceView)
        daysView = findViewById(R.id.daysView)
        trialTextView = findViewById(R.id.trialText)
        pendingView = findViewById(R.id.pendingView)
        trialInfoIcon = findViewById(R.id.iconInfoTrial)
        // At this point both price fields are still null, so updatePriceText leaves priceView
        // unchanged; the attribute text below is written directly.
        mode = HeaderMode.PriceMode
        attrs?.let {
            // Attributes are optional; without them, the subtitle and price keep the text the
            // layout defines.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.HiringHeaderMelbeliaTvViewWithOutTitle, 0, 0)
            // Styleable indices: 0 = price text, 1 = subtitle text
            subtitleView.text = typedArray.getString(1)
            // A missing or blank price attribute is ignored and leaves lastPriceTextFromAttrs
            // null. A non-blank one is written to both price views, so either layout shows it.
            typedArray.getString(0)?.let { priceStr ->
                if (!priceStr.isBlank()) {
                    lastPriceTextFromAttrs = priceStr
                    priceView.text = priceStr
                    trialPriceView.text = priceStr
                }
            }
            typedArray.recycle()
        }
    }


    /**
     * Redraws the price after a mode change, into trialPriceView in Trial mode and into priceView
     * otherwise. A stored number goes through setPriceText in gray; otherwise the attribute text
     * is copied; with neither, the view is left as it is.
     */
    private fun updatePriceText() {
        val targetView = if (mode is HeaderMode.Trial) trialPriceView else priceView
        lastPriceValue?.let {
            targetView.setPriceText(it, color = context.getColor(R.color.melbelia_medium_gray))
        } ?: lastPriceTextFromAttrs?.let {
            targetView.text = it
        }
    }
    /**
     * Reads a comma or a dot as the decimal mark and formats with the es-ES locale to exactly two
     * decimals, so "9,9" becomes 9.9 and then "9,90". Null or unparseable input returns an empty
     * string. For example, "1.234,5" turns into "1.234.5", which fails to parse.
     */
    private fun formatPrice(price: String?): String {
        val number = price?.replace(",", ".")?.toDoubleOrNull() ?: return ""
        val format = NumberFormat.getNumberInstance(Locale("es", "ES"))
        format.minimumFractionDigits = 2
        format.maximumFractionDigits = 2
        return format.format(number)
    }

    fun setSubtitle(text: CharSequence) {
        subtitleView.text = text
    }


    /**
     * The mode setter never touches infoIcon, so this setting survives mode changes.
     */
    fun setVisivilityInfo(visible: Boolean) {
        infoIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnInfoClickListener(listener: OnClickListener) {
        infoIcon.setOnClickListener(listener)
    }

    /**
     * trialInfoIcon is shown only in Trial mode, unless setVisivilityInfoTrial changes it.
     */
    fun setOnInfoClickListenerTrial(listener: OnClickListener) {
        trialInfoIcon.setOnClickListener(listener)
    }

    /**
     * Stores the value so that later switches to PriceMode or PlaceholderMode can redraw it. In
     * Trial mode it refreshes trialPriceView through setTrialPriceText. In any other mode,
     * including TrialPending, it writes the number into priceView.
     */
    fun setPrice(value: Float) {
        lastPriceValue = value
        if (mode is HeaderMode.Trial) {
            trialPriceView.setTrialPriceText(color = context.getColor(R.color.melbelia_medium_gray))
        } else {
            priceView.setPriceText(value, color = context.getColor(R.color.melbelia_medium_gray))
        }
    }

    /**
     * Trial toggles the container and keeps priceView hidden, and PlaceholderMode toggles both
     * together. PriceMode and TrialPending toggle priceView and always hide the container.
     */
    fun setVisibilityPrice(visible: Boolean) {
        when (mode) {
            is HeaderMode.Trial -> {
                priceContainer.visibility = if (visible) View.VISIBLE else View.GONE
                priceView.visibility = View.GONE
            }
            HeaderMode.PlaceholderMode -> {
                priceView.visibility = if (visible) View.VISIBLE else View.GONE
                priceContainer.visibility = if (visible) View.VISIBLE else View.GONE
            }
            else -> {
                priceView.visibility = if (visible) View.VISIBLE else View.GONE
                priceContainer.visibility = View.GONE
            }
        }
    }

    fun setVisivilityInfoTrial(visible: Boolean) {
        trialInfoIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
