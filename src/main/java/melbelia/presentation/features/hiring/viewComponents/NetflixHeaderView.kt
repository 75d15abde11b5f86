package melbelia.presentation.features.hiring.viewComponents

import melbelia.R

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import app.styles.StyleableAttrs

/**
 * Header with an info icon, a title, a subtitle and a description.
 * Texts default from XML attributes and can be overridden in code.
 */
class NetflixHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    val infoIcon: ImageView
    val title: TextView
    val subtitle: TextView
    val description: TextView

    init {
        // Inflate our XML
        LayoutInflater.from(context)
            .inflate(R.layout.order_netflix_content_header, this, true)

        // Find views
        infoIcon = findViewById(R.id.order_header_info_icon)
        title = findViewById(R.id.order_header_title)
        subtitle = findViewById(R.id.order_header_subtitle)
        description = findViewById(R.id.order_header_description)

        // Read XML defaults
        attrs?.let {
            // Indices are positions in StyleableAttrs.NetflixHeaderView and must follow any
            // reordering of that array. Index 1 is not read here.
            val ta = context.obtainStyledAttributes(it, StyleableAttrs.NetflixHeaderView, 0, 0)
            // An attribute absent from the XML yields null, which clears any text the inflated
            // layout set.
            title.text = ta.getString(3)
            subtitle.text = ta.getString(2)
            description.text = ta.getString(0)
            // Recycle only after the last read. The TypedArray must not be used afterwards.
            ta.recycle()
        }
    }

    /** Set the subtitle */
    fun setSubtitle(text: CharSequence) {
        subtitle.text = text
    }

    /** Set the main title */
    fun setTitle(text: CharSequence) {
        title.text = text
    }

    /** Set the info-icon click action */
    fun setOnInfoClickListener(listener: OnClickListener) {
        infoIcon.setOnClickListener(listener)
    }

    /** Set the description */
    fun setDescription(text: CharSequence) {
        description.text = text
    }

    /** Set the description from HTML, with clickable links */
    fun setDescriptionHtml(html: CharSequence) {
        // toString drops any spans already on the input. Legacy mode puts two newlines between
        // block elements such as paragraphs.
        val spanned = HtmlCompat.fromHtml(html.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        description.text = spanned
        // Without this, taps on parsed links do nothing.
        description.movementMethod = LinkMovementMethod.getInstance()
    }

}
