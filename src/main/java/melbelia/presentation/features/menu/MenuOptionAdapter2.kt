/*
 * Binds each row of the menu onto the MenuBinding of menu_option_2. A promotional label shows when
 * present, and the row matching selectedOptionId gets the active background. Television items are
 * drawn as a logo, while the other rows get the submenu icon and a text color. Because rows are
 * recycled, each branch resets the visibility of every view it touches.
 */
package melbelia.presentation.features.menu

import melbelia.R

import android.graphics.drawable.VectorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.ui.binding.MenuBinding
import app.model.MenuOption
import melbelia.entity.Menu

class MenuOptionAdapter2(
    options: List<Menu.Item>,
    selectedOptionId: MenuOption?,
    itemSelectionListener: MenuAdapter.ItemSelectionListener
) : MenuAdapter<ViewDataBinding>(R.layout.menu_option_2, options, selectedOptionId, itemSelectionListener) {

    override fun bindItem(
        binding: ViewDataBinding,
        menuOption: Menu.Item,
        itemSelectionListener: ItemSelectionListener
    ) {
        // The base class is typed with ViewDataBinding, so the concrete MenuBinding is obtained
        // here by a cast.
        bindOption(binding as MenuBinding, menuOption, itemSelectionListener)
    }

    fun bindOption(
        binding: MenuBinding,
        menuOption: Menu.Item,
        itemSelectionListener: ItemSelectionListener
    ) {
        binding.item = menuOption
        binding.bindViewModel(itemSelectionListener)

        binding.textviewItemMenuPromo.visibility =
            if (!menuOption.promotionalLabel.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Television rows are recognised by their raw id strings, not through MenuOption.
        val isTelevision = menuOption.id in setOf("NETFLIX", "MELBELIA_TV")
        // When selectedOptionId is null, the id is compared with null, so a row that has an id is
        // not selected.
        val isSelected = menuOption.id == selectedOptionId?.id
        binding.root.setBackgroundResource(if (isSelected) R.drawable.menu_option_bg_active else R.drawable.menu_option_bg)

        if (isTelevision) {
            binding.linearItemMenuTextContainer.visibility = View.GONE
            binding.linearItemMenuImageContainer.visibility = View.VISIBLE
            binding.imageItemMenuLogo.visibility = View.VISIBLE
            binding.imageItemMenuIcon.visibility = View.GONE

            binding.imageItemMenuLogo.setImageResource(
                when (menuOption.id) {
                    "NETFLIX" -> R.drawable.logo_netflix
                    "MELBELIA_TV" -> R.drawable.logo_melbelia_tv
                    else -> 0
                }
            )
        } else {
            binding.linearItemMenuTextContainer.visibility = View.VISIBLE
            binding.linearItemMenuImageContainer.visibility = View.GONE
            binding.imageItemMenuLogo.visibility = View.GONE
            binding.imageItemMenuIcon.visibility = View.VISIBLE
            binding.textviewItemMenuText.visibility = View.VISIBLE
            binding.imageItemMenuIcon.setImageResource(R.drawable.ic_menu_submenu)
            // special takes precedence over selection. A special item that is also selected still
            // gets hacer_gris, a plain selected item gets accentColor, and any other gets
            // hacer_gris_turquesa.
            val color = ContextCompat.getColor(
                binding.root.context,
                if (menuOption.special)
                    R.color.hacer_gris
                else if (isSelected)
                    R.color.accentColor
                else
                    R.color.hacer_gris_turquesa
            )
            // The tint is applied only when the icon loads as a VectorDrawable. Otherwise the icon
            // keeps its own colors, while the text still gets the color.
            val drawable = binding.imageItemMenuIcon.drawable as? VectorDrawable
            if (drawable != null) {
                drawable.setTint(color)
            }
            binding.textviewItemMenuText.setTextColor(color)
        }
    }
}
