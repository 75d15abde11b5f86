/*
 * A vertical card with a header container and a contents container, each filled by inflating a
 * layout into it, with a divider between them. The layout ids, title, subtitle, info-button text
 * and divider flag come from styled attributes during construction. The text setters and getHeader
 * look views up by id inside whatever header layout is currently inflated, so they do nothing when
 * that view is absent. hasHeader, hasContents and dividerShown together decide whether the divider
 * is visible, and each layout setter recomputes it.
 */
package melbelia.presentation.common.views.cards

import melbelia.R
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.ui.binding.FrameContainerBinding
import app.styles.StyleableAttrs

/**
 * Custom layout for cards with content
 */
open class CardContentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 2132082700,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    var hasHeader: Boolean = false
    var hasContents: Boolean = false
    lateinit var binding: FrameContainerBinding
    var dividerShown: Boolean = false

    init {
        orientation = VERTICAL
        // The binding must exist before readAttributes runs, because it inflates layouts into the
        // binding's containers.
        binding = DataBindingUtil.inflate<FrameContainerBinding>(
            LayoutInflater.from(context), R.layout.view_card_contents, this, true
        )
        readAttributes(attrs, defStyleAttr, defStyleRes)
    }

    fun setTitle(string: String) {
        val textView: TextView? = binding.secondContainer.findViewById(android.R.id.title)
        textView?.apply {
            text = string
            contentDescription = string
        }
    }

    fun setTitle(string: SpannableString) {
        val textView: TextView? = getHeader(android.R.id.title)
        textView?.apply {
            text = string
            contentDescription = string
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    fun setSubtitle(string: String?) {
        val textView: TextView? = getHeader(android.R.id.text1)
        textView?.apply {
            isVisible = string?.isNotBlank() ?: false
            text = string
            contentDescription = string
        }
    }

    /**
     * Sets the current info button with the given text, and synchronizes the desired action button
     * click when pressed.
     */
    fun setInfoButton(text: String?, action: (view: View) -> Unit) {
        // The button is visible only for non-blank text. Each call replaces the click listener,
        // which forwards the tapped view to action.
        val textView: TextView? = getHeader(android.R.id.button1)
        textView?.let {
            it.isVisible = text?.isNotBlank() ?: false
            it.text = text
            it.contentDescription = text
            it.setOnClickListener { view -> action(view) }
        }
    }

    /**
     * Shows the info button and runs the given action when it is pressed.
     */
    fun setInfoButton(action: (view: View) -> Unit) {
        val infoButton: ImageView? = getHeader(android.R.id.button1)
        infoButton?.apply {
            isVisible = true
            setOnClickListener { view ->
                action(view)
            }
        }
    }

    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        context.theme.obtainStyledAttributes(
            attrs, StyleableAttrs.cardContentsView, defStyleAttr, defStyleRes
        ).apply {
            try {
                hasContents = hasValue(2)
                // Contents are inflated before dividerShown is read, so this layout call computes
                // the divider with the flag still at its earlier value; the updateDivider call
                // below applies the attribute.
                if (hasContents) setContentsLayout(getResourceId(2, 0))
                hasHeader = hasValue(3)
                if (hasHeader) setHeaderLayout(getResourceId(3, 0))

                val tempTitle = getString(1)
                val tempSubtitle = getString(0)
                val infoButtonText: String? = getString(4)
                dividerShown = getBoolean(5, false)

                // The header layout is already inflated here, so the title and subtitle land in
                // its views. A missing title becomes an empty string.
                setTitle(tempTitle ?: "")
                setSubtitle(tempSubtitle)
                updateDivider(dividerShown)
                // The text variant of setInfoButton runs only when the header's button is a
                // TextView, and it gets an empty action. The button then shows only if info text
                // was given.
                if (binding.secondContainer.findViewById<View>(android.R.id.button1) is TextView) {
                    setInfoButton(infoButtonText) { }
                }
            } finally {
                recycle()
            }
        }
    }

    fun <T : View> getHeader(id: Int): T? = binding.secondContainer.findViewById(id)
    fun <T : View> getContents(id: Int): T? = binding.firstContainer.findViewById(id)

    fun updateDivider(isShown: Boolean) {
        dividerShown = isShown
        // All three must hold. For example, a card with a header and contents but dividerShown
        // false keeps the divider hidden until updateDivider(true) is called.
        binding.dividerView.isVisible = hasHeader && hasContents && dividerShown
    }

    fun setContentsLayout(layoutId: Int) {
        hasContents = true
        // Removing the old children first lets repeated calls replace the contents instead of
        // stacking layouts.
        binding.firstContainer.removeAllViews()
        LayoutInflater.from(context).inflate(layoutId, binding.firstContainer, true)
        updateDivider(dividerShown)
    }

    fun setHeaderLayout(layoutId: Int) {
        hasHeader = true
        binding.secondContainer.removeAllViews()
        LayoutInflater.from(context).inflate(layoutId, binding.secondContainer, true)
        updateDivider(dividerShown)
    }
}
