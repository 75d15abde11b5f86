/*
 * A tappable row that inflates its layout into itself through data binding, fills its title,
 * subtitle and icon from styled attributes when constructed, and reports taps on the whole row to
 * a listener. The init block inflates the binding first, because every setter and the attribute
 * reader write into binding views. The click handler looks up the listener only when the row is
 * tapped, so a listener set later through either setter is used.
 */
package melbelia.presentation.common.views.cards

import melbelia.R
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.ui.binding.PriceLabelBinding
import app.styles.StyleableAttrs

/**
 * Custom layout for app redirection action rows that allow redirection to other apps.
 */
class AppRedirectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 2132082700,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    interface OnRedirectionPressedListener {
        fun onRedirectionPressed(appRedirectionView: AppRedirectionView)
    }

    /**
     * Null until a setter runs, so a tap before that does nothing.
     */
    private var onRedirectionPressedListener: OnRedirectionPressedListener? = null
    lateinit var binding: PriceLabelBinding

    fun setOnRedirectionPressedListener(listener: OnRedirectionPressedListener) {
        onRedirectionPressedListener = listener
    }

    /**
     * Wraps the lambda in an OnRedirectionPressedListener, replacing any listener set earlier
     * through either overload.
     */
    fun setOnRedirectionPressedListener(onRedirectionPressedAction: (view: AppRedirectionView) -> Unit) {
        this.onRedirectionPressedListener = object : OnRedirectionPressedListener {
            override fun onRedirectionPressed(appRedirectionView: AppRedirectionView) {
                onRedirectionPressedAction(appRedirectionView)
            }
        }
    }

    fun setTitle(title: String) {
        binding.subtitleText.apply {
            text = title
            contentDescription = title
        }
    }

    fun setTitle(title: SpannableString) {
        binding.subtitleText.apply {
            text = title
            contentDescription = title
            // LinkMovementMethod lets clickable spans in the title react to taps, and the
            // transparent highlight keeps a tapped span from being tinted.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    fun setSubtitle(string: String?) {
        binding.titleText.apply {
            // Null or blank text hides the view (for example "  " gives isVisible false), while
            // any other text shows it.
            isVisible = string?.isNotBlank() ?: false
            text = string
            contentDescription = string
        }
    }

    fun setIcon(resourceId: Int) {
        binding.icon.setImageResource(resourceId)
    }

    init {
        orientation = HORIZONTAL
        binding = DataBindingUtil.inflate<PriceLabelBinding>(
            LayoutInflater.from(context), R.layout.view_card_app_redirection, this, true
        ).apply {
            root.setOnClickListener {
                // Inside apply, this is the binding, so the qualified this passes the row view
                // itself to the listener.
                onRedirectionPressedListener?.onRedirectionPressed(this@AppRedirectionView)
            }
        }
        readAttributes(attrs, defStyleAttr, defStyleRes)
    }

    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        context.theme.obtainStyledAttributes(
            attrs, StyleableAttrs.appRedirectionView, defStyleAttr, defStyleRes
        ).apply {
            try {
                val tempTitle = getString(2)
                val subtitle = getString(1)
                val imageResId = getResourceId(0, 0)
                setTitle(tempTitle ?: "")
                setSubtitle(subtitle)
                setIcon(imageResId)
            } finally {
                // Recycling in finally returns the TypedArray even when one of the setters throws.
                recycle()
            }
        }
    }
}
