/*
 * Supplies exactly one full-width blank row whose height can be changed at runtime. setHeight
 * stores the value and refreshes that single row.
 */
package app.ui.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SpacerAdapter : RecyclerView.Adapter<SpacerAdapter.SpacerViewHolder>() {
    /**
     * Starts at 0, so the spacer takes no space until setHeight is given a positive value.
     */
    private var height = 0

    class SpacerViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpacerViewHolder {
        val view = View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                height
            )
        }
        return SpacerViewHolder(view)
    }

    fun setHeight(newHeight: Int) {
        // An unchanged height returns early to avoid a needless rebind. Otherwise
        // notifyItemChanged(0) rebinds the only row, and onBindViewHolder copies the new height
        // into it.
        if (height == newHeight) return
        height = newHeight
        notifyItemChanged(0)
    }

    override fun onBindViewHolder(holder: SpacerViewHolder, position: Int) {
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        params.height = height
        // Assigning layoutParams back requests a new layout, which editing the params object alone
        // does not do.
        holder.itemView.layoutParams = params
    }

    override fun getItemCount(): Int = 1
}
