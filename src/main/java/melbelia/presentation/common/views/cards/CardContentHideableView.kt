/*
 * A card whose contents area can be shown or hidden. It starts hidden, with a closed-eye header
 * icon and a muted start icon. The expanded flag tracks whether the contents are visible:
 * toggleContents flips it, and updateForType sets it by comparing a given enum with currentType.
 * Both methods change the eye icon and the contents visibility together, but only updateForType
 * also retints the start icon.
 */
package melbelia.presentation.common.views.cards

import melbelia.R

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat

/**
 * Custom layout for cards with content that must be hideable
 */
open class CardContentHideableView<T : Enum<T>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 2132082700,
    defStyleRes: Int = 0
) : CardContentsView(context, attrs, defStyleAttr, defStyleRes) {

    private var expanded: Boolean = false
    var currentType: T? = null

    /**
     * Runs after the CardContentsView init, so header views inflated from attributes already
     * exist; the null-aware calls skip any icon the header layout lacks.
     */
    init {
        getHeader<ImageView>(R.id.icon)?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_closed))
        getHeader<ImageView>(R.id.start_icon)?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.icon_tint_muted)))
        }
        binding.firstContainer.isVisible = false
    }

    fun toggleContents() {

        if (!expanded) {
            getHeader<ImageView>(R.id.icon)?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_open))
            binding.firstContainer.isVisible = true
            expanded = true
        } else {
            getHeader<ImageView>(R.id.icon)?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_closed))
            binding.firstContainer.isVisible = false
            expanded = false
        }
    }

    fun updateForType(type: Enum<*>) {
        // A value matching currentType expands the card. Any other value collapses it, including
        // every call made while currentType is null. Setting currentType and then calling
        // updateForType with the same value therefore shows the contents.
        if (currentType == type) {
            getHeader<ImageView>(R.id.icon)?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_open))
            binding.firstContainer.isVisible = true
            getHeader<ImageView>(R.id.start_icon)?.let {
                ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_primary_strong)))
            }
            expanded = true
        } else {
            getHeader<ImageView>(R.id.icon)?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_closed))
            binding.firstContainer.isVisible = false
            getHeader<ImageView>(R.id.start_icon)?.let {
                ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.icon_tint_muted)))
            }
            expanded = false
        }
    }
}
