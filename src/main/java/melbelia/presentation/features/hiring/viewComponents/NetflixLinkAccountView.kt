package melbelia.presentation.features.hiring.viewComponents

import melbelia.R

import android.content.Context
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import app.styles.StyleableAttrs

/**
 * This view generally enables:
 *  - a Title,
 *  - a header text,
 *  - a dynamic Detail message, and
 *  - an "Activate" button.
 * The info icon is hidden.
 */
class NetflixLinkAccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    val headerText: TextView
    val infoIcon: ImageView
    val title: TextView
    val detail: TextView
    val activateButton: Button

    init {
        // Inflate our XML layout
        LayoutInflater.from(context).inflate(R.layout.order_netflix_activate_fiber_account, this, true)

        // Find views
        infoIcon = findViewById(R.id.activate_fiber_account_info_icon)
        // GONE so it takes no space. A listener set through setOnInfoClickListener only fires once
        // the icon is made visible again.
        infoIcon.visibility = View.GONE
        title = findViewById(R.id.activate_fiber_account_title)
        detail = findViewById(R.id.activate_fiber_account_description)
        headerText = findViewById(R.id.activate_fiber_account_header_text)
        activateButton = findViewById(R.id.activate_fiber_account_button)

        // Read default values from XML attributes
        attrs?.let {
            // Indices follow StyleableAttrs.NetflixLinkAccountView, and index 3 is not read. A
            // missing attribute yields null and leaves that text empty.
            val ta = context.obtainStyledAttributes(it, StyleableAttrs.NetflixLinkAccountView, 0, 0)
            title.text = ta.getString(4)
            detail.text = ta.getString(1)
            headerText.text = ta.getString(2)
            activateButton.text = ta.getString(0)
            ta.recycle()
        }
    }

    /**
     * Updates the "detail" TextView with the HTML string [headerResId]
     * formatted with the [fiberName], followed by [detail]
     */
    fun setFiberDetail(headerResId: Int, fiberName: String, detail: CharSequence) {
        // fiberName fills the first format argument and the second is filled with nothing.
        // Formatting runs before HTML parsing, so markup inside fiberName is parsed too. For
        // example, "<b>%1$s</b>%2$s" with "Fibra" gives a bold "Fibra".
        val headerText = context.getString(headerResId, fiberName, "")
        val headerSpanned: Spanned = HtmlCompat.fromHtml(headerText, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Append the detail to the formatted header
        val combined = TextUtils.concat(headerSpanned, detail)

        // The parameter detail shadows the property, hence this.
        this.detail.text = combined
    }
    fun setHeaderText(text: CharSequence?) {
        // null clears the header instead of keeping its previous text.
        headerText.text = text ?: ""
    }

    /**
     * An Int argument picks this overload and is resolved as a string resource.
     */
    fun setHeaderText(@StringRes resId: Int) {
        headerText.setText(resId)
    }

    /** Call this to set what happens when the info icon is tapped. */
    fun setOnInfoClickListener(listener: OnClickListener) {
        infoIcon.setOnClickListener(listener)
    }

    /** Call this if you need to set up a click handler for the "Activate" button. */
    fun setOnActivateClick(listener: OnClickListener) {
        activateButton.setOnClickListener(listener)
    }
    fun setEnableBtn(enable: Boolean) {
        if (enable) {
            activateButton.isEnabled = true
        } else {
           // A disabled button delivers no clicks to the listener from setOnActivateClick.
           activateButton.isEnabled = false
        }
    }
}
