/*
 * Supplies spinner drop-down rows from one fixed layout, showing each item's text and hiding the
 * divider under the last row.
 */
package melbelia.presentation.personaldata

import melbelia.R

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

class DropDownItemAdapter(context: Context, private val items: List<Any>) : ArrayAdapter<Any>(
    context,
    R.layout.list_item_spinner_dropdown,
    R.id.list_item_spinner_dropdown_item,
    items
) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val dropDownView = super.getDropDownView(position, convertView, parent)
        // the last item has no divider
        dropDownView.findViewById<View?>(R.id.divider)?.apply {
            // Both branches are set because a recycled row may still carry the other visibility.
            // With three items, position 2 is GONE and positions 0 and 1 are VISIBLE.
            visibility = if (position == items.lastIndex) View.GONE else View.VISIBLE
        }
        return dropDownView
    }
}
