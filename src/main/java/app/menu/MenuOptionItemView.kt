/*
 * Shows one menu option as an icon and label, with a divider and a tint marking the selected
 * state. init inflates icon_label_item into this layout and keeps the binding; afterwards,
 * assigning menuOptionId or bottomViewSelected redraws everything through updateView. The property
 * initial values do not run the setters, so the binding exists before the first redraw.
 */
package app.menu

import melbelia.R

import android.content.Context
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.model.MenuOption
import app.ui.binding.IconLabelItemBinding

class MenuOptionItemView @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyleAttr: Int = 2132082700, defStyleRes: Int = 0) : ConstraintLayout(context, set, defStyleAttr, defStyleRes) {

    /**
     * The setter redraws on every assignment, even when the value is unchanged.
     */
    var menuOptionId: MenuOption? = null
        set(value) {
            field = value
            updateView()
        }

    var bottomViewSelected: Boolean = false
        set(value) {
            field = value
            updateView()
        }

    var binding: IconLabelItemBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.icon_label_item, this, true)
        setBackgroundResource(R.drawable.menu_button_item_background)
    }

    /**
     * Any option without its own entry, and null, falls back to np_more.
     */
    fun iconResourceFor(menuOption: MenuOption?): Int {
        return when (menuOption) {
            MenuOption.INICIO -> R.drawable.np_bottom_home
            MenuOption.CONSUMO -> R.drawable.np_consumo
            MenuOption.FACTURAS -> R.drawable.np_bottom_invoice
            MenuOption.RECARGAS -> R.drawable.np_bottom_recharge
            MenuOption.TARIFA -> R.drawable.np_bottom_plans
            MenuOption.BONOS -> R.drawable.np_bonos
            else -> R.drawable.np_more
        }
    }

    fun updateView() {
        // Text and content description both come from the option id and are empty when no option
        // is set.
        binding.label.text = menuOptionId?.id ?: ""
        binding.label.contentDescription = menuOptionId?.id ?: ""
        binding.icon.setImageResource(iconResourceFor(menuOptionId))
        binding.divider.visibility = if (bottomViewSelected) View.VISIBLE else View.GONE
        // Selected uses slate_blue, otherwise secondary_dark; the icon is tinted only when its
        // drawable is a VectorDrawable.
        val color = ContextCompat.getColor(context, if (bottomViewSelected) R.color.slate_blue else R.color.secondary_dark)
        (binding.icon.drawable as? VectorDrawable)?.setTint(color)
        binding.label.setTextColor(color)
    }
}
