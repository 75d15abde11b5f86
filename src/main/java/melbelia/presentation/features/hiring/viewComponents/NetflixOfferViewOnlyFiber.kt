/*
 * Builds a fiber-only offer card by inflating its layout into this ConstraintLayout, caching the
 * icon, title, subtitle and two buttons, and taking their texts from XML attributes when the view
 * is inflated from a layout. Click handlers and the buy label can then be changed in code.
 */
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
 * A fiber-only offer card with title, subtitle and change/buy buttons.
 */
class NetflixOfferViewOnlyFiber @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    val infoIcon: ImageView
    val title: TextView
    val subtitle: TextView
    val changeButton: Button
    val buyButton: Button

    init {
        // This must run before the lookups below, which search the children that attaching to this
        // view adds.
        LayoutInflater.from(context)
            .inflate(R.layout.order_netflix_only_fiber_product_offer, this, true)

        // Find views
        infoIcon = findViewById(R.id.fiber_plans_offer_info_icon)
        title = findViewById(R.id.fiber_plans_offer_title)
        subtitle = findViewById(R.id.fiber_plans_offer_subtitle)
        changeButton = findViewById(R.id.fiber_plans_offer_modify_button)
        buyButton = findViewById(R.id.fiber_plans_offer_primary_button)

        // Without attributes the layout's own texts stay in place; an unset attribute reads as
        // null and empties that text. The indices refer to the styleable array passed in.
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, StyleableAttrs.NetflixOfferViewOnlyMobile, 0, 0)
            title.text = ta.getString(4)
            subtitle.text = ta.getString(2)
            changeButton.text = ta.getString(1)
            buyButton.text = ta.getString(0)
            ta.recycle()
        }
    }

    /** Sets info icon click action. */
    fun setOnInfoClickListener(listener: OnClickListener) {
        infoIcon.setOnClickListener(listener)
    }

    /** Sets the buy button click action. */
    fun setOnBuyClick(listener: OnClickListener) {
        buyButton.setOnClickListener(listener)
    }

    /**
     * Replaces any label set from XML; the latest call wins.
     */
    fun setBuyButtonText(text: CharSequence) {
        buyButton.text = text
    }
    
    /** Sets the change button click action. */
    fun setOnChangeClick(listener: OnClickListener) {
        changeButton.setOnClickListener(listener)
    }

}
