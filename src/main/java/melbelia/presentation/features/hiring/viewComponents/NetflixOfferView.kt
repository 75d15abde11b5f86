/*
 * Builds an offer card by inflating a layout into this ConstraintLayout, caching its icon, texts
 * and two buttons, and filling their texts from XML attributes when the view is created from a
 * layout. Callers then attach click handlers through the setters, and change texts directly
 * through the public view fields.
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
 * An offer card with title, subtitle, description, price and change/buy buttons.
 */
class NetflixOfferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    val infoIcon: ImageView
    val title: TextView
    val subtitle: TextView
    val description: TextView
    val price: TextView
    val changeButton: Button
    val buyButton: Button

    init {
        // Attaching to this view must happen first, since every findViewById below searches the
        // children this inflation adds.
        LayoutInflater.from(context).inflate(R.layout.order_netflix_plans_product_offer, this, true)
        // Find views
        infoIcon = findViewById(R.id.plans_offer_info_icon)
        title = findViewById(R.id.plans_offer_title)
        subtitle = findViewById(R.id.plans_offer_subtitle)
        description = findViewById(R.id.plans_offer_description)
        price = findViewById(R.id.plans_offer_price)
        changeButton = findViewById(R.id.plans_offer_modify_button)
        buyButton = findViewById(R.id.plans_offer_primary_button)

        // Skipped when the view is built in code with no attributes, which leaves the layout's own
        // texts in place; an attribute that is not set in XML reads as null, which clears that
        // text.
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, StyleableAttrs.NetflixOfferView, 0, 0)
            title.text = ta.getString(6)
            subtitle.text = ta.getString(3)
            description.text = ta.getString(4)
            price.text = ta.getString(0)
            changeButton.text = ta.getString(2)
            buyButton.text = ta.getString(1)
            // Recycling hands the array back for reuse, so it must come after the last read.
            ta.recycle()
        }

    }

    /** Sets info icon click action. */
    fun setOnInfoClickListener(listener: OnClickListener) {
        // Each setter replaces any listener set earlier on that view rather than adding another.
        infoIcon.setOnClickListener(listener)
    }

    /** Sets the buy button click action. */
    fun setOnBuyClick(listener: OnClickListener) {
        buyButton.setOnClickListener(listener)
    }

    /** Sets the change button click action. */
    fun setOnChangeClick(listener: OnClickListener) {
        changeButton.setOnClickListener(listener)
    }
}
