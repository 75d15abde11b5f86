package orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemRowBinding4
import melbelia.entity.PendingOrder

/**
 * Rows of pending orders: title and date always shown, the description only while the row is
 * expanded; a tap toggles it.
 */
class RecyclerBaseBinding(val items: List<Any>) :
    RecyclerView.Adapter<RecyclerBaseBinding.OrderViewHolder>() {

    class OrderViewHolder(val binding: ItemRowBinding4) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder =
        OrderViewHolder(ItemRowBinding4.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = items[position] as? PendingOrder ?: return
        holder.binding.apply {
            labelOne.text = order.title
            labelTwo.text = order.date
            labelThree.text = order.description
            labelThree.visibility = if (order.isExpended) View.VISIBLE else View.GONE
            root.setOnClickListener {
                order.isExpended = !order.isExpended
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }
}
