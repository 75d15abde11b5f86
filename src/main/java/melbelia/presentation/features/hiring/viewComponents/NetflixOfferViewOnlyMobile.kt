package melbelia.presentation.features.hiring.viewComponents

import melbelia.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.styles.StyleableAttrs

/**
 * A mobile-only offer card with title, summary and buttons.
 *
 * Lets you customize:
 * - Info-icon click
 * - Title
 * - Summary
 * - changeButton & buyButton click actions
 */
class NetflixOfferViewOnlyMobile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    val infoIcon: ImageView
    val title: TextView
    val summary: TextView
    val changeButton: Button
    val buyButton: Button

    init {
        LayoutInflater.from(context).inflate(R.layout.order_netflix_only_mobile_product_offer, this, true)

        // Find views
        infoIcon = findViewById(R.id.mobile_plans_offer_info_icon)
        title = findViewById(R.id.mobile_plans_offer_title)
        summary = findViewById(R.id.mobile_plans_offer_summary)
        changeButton = findViewById(R.id.mobile_plans_offer_modify_button)
        buyButton = findViewById(R.id.mobile_plans_offer_primary_button)

        // Read XML defaults
        attrs?.let {
            // Indices 0, 1, 2 and 4 are read, and index 3 is skipped. A missing attribute yields
            // null and blanks that view.
            val ta = context.obtainStyledAttributes(it, StyleableAttrs.NetflixOfferViewOnlyMobile, 0, 0)
            title.text = ta.getString(4)
            summary.text = ta.getString(2)
            changeButton.text = ta.getString(1)
            // Button labels are set only here. This class has no setters for them, so code can
            // change them only through the public button fields.
            buyButton.text = ta.getString(0)
            ta.recycle()
        }
    }

    /** Override or set the title text. */
    fun setTitle(text: CharSequence?) {
        // null clears the title rather than leaving the previous text.
        title.text = text ?: ""
    }

    /** Override or set the summary text. */
    fun bindMobile(summary: CharSequence?) {
        // The parameter shadows the summary property, hence this. null clears the summary.
        this.summary.text = summary ?: ""
    }

    /** Sets info icon click action. */
    fun setOnInfoClickListener(listener: OnClickListener) {
        infoIcon.setOnClickListener(listener)
    }

    /** Sets the buy button click action. */
    fun setOnBuyClick(listener: OnClickListener) {
        // Replaces any earlier buy listener, since a view holds one click listener.
        buyButton.setOnClickListener(listener)
    }

    /** Sets the change button click action. */
    fun setOnChangeClick(listener: OnClickListener) {
        changeButton.setOnClickListener(listener)
    }

}
