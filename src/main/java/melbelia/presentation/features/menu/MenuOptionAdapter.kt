/*
 * Binds each top-level menu row: icon, click handling, promotional label, tint and an optional
 * nested submenu list. Tapping a row expands or collapses its submenu when it has one, or
 * otherwise reports the option to the ItemSelectionListener. Submenu rows get their own
 * MenuOptionAdapter2 sharing that listener. Selection comes from the selectedOptionId passed in
 * and from CurrentUserData.subMenuOptionId.
 */
package melbelia.presentation.features.menu

import android.graphics.drawable.VectorDrawable
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MenuItemBinding3
import app.model.MenuOption
import melbelia.R
import melbelia.entity.Menu
import melbelia.entity.common.CurrentUserData
import app.ui.dialog.RecyclerDividers

internal class MenuOptionAdapter(options: List<Menu.Item>,
                                 selectedOptionId: MenuOption?,
                                 itemSelectionListener: MenuAdapter.ItemSelectionListener)
    : MenuAdapter<MenuItemBinding3>(R.layout.item_menu, options, selectedOptionId, itemSelectionListener) {
    override fun bindItem(
            binding: MenuItemBinding3, menuOption: Menu.Item,
            itemSelectionListener: ItemSelectionListener) {
        binding.setMenuOption(menuOption)
        binding.iconView.setImageResource(getIconRes(menuOption))

        // Menu item click listener
        binding.submenuLayout.setOnClickListener {
            onMenuOptionClick(menuOption, itemSelectionListener, binding)
        }

        // Promotional label is shown only when it has text
        binding.labelView.isVisible = !menuOption.promotionalLabel.isNullOrEmpty()

        // Submenu items
        val submenuItems = menuOption.submenuItems

        // Skipped for null or empty submenus, so such rows never get a nested adapter and their
        // taps go straight to the listener.
        if (!submenuItems.isNullOrEmpty()) {
            val context = binding.root.context
            app.ui.dialog.RecyclerDividers(
                    context.getColor(R.color.brand_grey),
                    orientationValue = RecyclerView.VERTICAL
            )
            binding.submenuList.adapter = MenuOptionAdapter2(menuOption.submenuItems,
                    CurrentUserData.subMenuOptionId, itemSelectionListener)

            // Expand if it contains the currently selected submenu item
            if (menuOption.submenuItems.any { it.id == CurrentUserData.subMenuOptionId?.id }) {
                // Opens the row by calling toggleSubmenu, which flips the current visibility of
                // the list and divider rather than setting it.
                toggleSubmenu(binding)
            }
        }

        // Icon and label color: special options, the selected option and the rest each have their own color
        val context = binding.root.context
        // Special wins over selection: a special option that is also selected still gets
        // alt_color. Otherwise a matching id gets brand_orange and every other option gets
        // brand_light_grey.
        val color = if (menuOption.special) R.color.alt_color else
            if (menuOption.id == selectedOptionId?.id) R.color.brand_orange else R.color.brand_light_grey
        val iconColor = ContextCompat.getColor(context, color)
        val drawable = binding.iconView.drawable
        // Only VectorDrawable icons are tinted, and other drawable types keep their own colors.
        // promoView takes the color either way.
        if (drawable is VectorDrawable) {
            drawable.setTint(iconColor)
        }
        binding.promoView.setTextColor(iconColor)

        binding.arrowIcon.contentDescription = menuOption.label
    }

    fun onMenuOptionClick(menuOption: Menu.Item,
                          itemSelectionListener: ItemSelectionListener,
                          binding: MenuItemBinding3) {
        val submenuItems = menuOption.submenuItems

        if (!submenuItems.isNullOrEmpty()) {
            toggleSubmenu(binding)
        } else {
            itemSelectionListener.onItemSelected(menuOption)
        }
    }

    /**
     * The list and divider are flipped separately, so they stay in step only while they start with
     * the same visibility. The arrow is chosen from the list's new state.
     */
    fun toggleSubmenu(binding: MenuItemBinding3) {
        binding.submenuList.isVisible = !binding.submenuList.isVisible
        binding.divider.isVisible = !binding.divider.isVisible

        // Changes the arrow direction
        binding.arrowIcon.setImageResource(if (binding.submenuList.isVisible)
            R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
    }
}
