package melbelia.presentation.features.hiring.viewComponents

import melbelia.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.styles.StyleableAttrs

/**
 * Header for the mobile-only offer.
 *
 * Lets you customize:
 * - Title
 * - Second title
 * - Subtitle
 * - Description
 * - Info-icon click action
 *
 * Defaults come from XML attributes but can be overridden in code.
 */
class NetflixHeaderViewOnlyMobile(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    val title: TextView
    val subtitle: TextView
    val secondTitle: TextView
    val description: TextView
    val infoIcon: ImageView

    /**
     * Only the two-argument constructor exists, so code callers must pass attrs, or null to skip
     * the XML defaults.
     */
    init {
        // Set before inflating so the inflated content stacks top to bottom.
        orientation = VERTICAL
        LayoutInflater.from(context)
            .inflate(R.layout.order_netflix_content_only_mobile_header, this, true)

        // Cache views
        title = findViewById(R.id.mobile_header_title)
        subtitle = findViewById(R.id.mobile_header_subtitle)
        secondTitle = findViewById(R.id.mobile_header_second_title)
        description = findViewById(R.id.mobile_header_description)
        infoIcon = findViewById(R.id.mobile_header_info_icon)

        // Read XML attr defaults
        attrs?.let {
            // Indices follow StyleableAttrs.NetflixHeaderViewOnlyMobile. A missing attribute
            // yields null and blanks that view's layout text.
            val ta = context.obtainStyledAttributes(it, StyleableAttrs.NetflixHeaderViewOnlyMobile, 0, 0)
            title.text = ta.getString(3)
            secondTitle.text = ta.getString(1)
            subtitle.text = ta.getString(2)
            description.text = ta.getString(0)
            ta.recycle()
        }
    }

    /** Set the main title */
    fun setTitle(text: CharSequence) {
        title.text = text
    }

    fun setSecondTitle(text: CharSequence) {
        secondTitle.text = text
    }

    /** Set the subtitle */
    fun setSubtitle(text: CharSequence) {
        subtitle.text = text
    }

    /** Set the description */
    fun setDescription(text: CharSequence) {
        description.text = text
    }

    /** Set the action to run on info-icon clicks */
    fun setOnInfoClick(listener: () -> Unit) {
        // The clicked View is not passed on. The action is invoked with no arguments on each tap.
        infoIcon.setOnClickListener { listener.invoke() }
    }
}
