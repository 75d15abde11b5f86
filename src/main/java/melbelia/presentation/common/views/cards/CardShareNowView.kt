/*
 * A card with a title, an optional text line and a button that runs buttonAction, filled from
 * styled attributes when constructed.
 */
package melbelia.presentation.common.views.cards

import melbelia.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.ui.binding.ButtonTextBaseBinding
import app.styles.StyleableAttrs

/**
 * Custom layout for action cards with a simple title and button.
 */
class CardShareNowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 2132082700,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    // Default behavior has no action, so clicking the button has no effect
    var buttonAction: () -> Unit = {}
    lateinit var binding: ButtonTextBaseBinding

    /**
     * The binding is inflated before the click listener and readAttributes run, since both use its
     * views.
     */
    init {
        binding = DataBindingUtil.inflate<ButtonTextBaseBinding>(
            LayoutInflater.from(context), R.layout.view_card_share_now_action, this, true
        )
        // The lambda reads buttonAction on every click, so assigning a new action later takes
        // effect without resetting the listener.
        binding.button.setOnClickListener { buttonAction() }
        readAttributes(attrs, defStyleAttr, defStyleRes)
    }

    fun setTitle(title: String) {
        binding.subtitleText.text = title
        binding.subtitleText.contentDescription = title
    }

    fun setText(string: String?) {
        binding.titleText.apply {
            // Null or blank text hides the text view, and any other text shows it.
            isVisible = string?.isNotBlank() ?: false
            text = string
            contentDescription = string
        }
    }

    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        context.theme.obtainStyledAttributes(
            attrs, StyleableAttrs.appRedirectionView, defStyleAttr, defStyleRes
        ).apply {
            try {
                // A missing title becomes an empty string, while a missing text hides the text
                // line through setText.
                val tempTitle = getString(2)
                val text = getString(1)
                setTitle(tempTitle ?: "")
                setText(text)
            } finally {
                // The finally block recycles the TypedArray even if a setter throws.
                recycle()
            }
        }
    }
}
