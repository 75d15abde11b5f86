/*
 * Shows subscriptions in a RecyclerView, one item_contract row each, with the number as title and
 * a contract or prepaid label below it. Assigning items replaces the whole list and redraws every
 * row. Row clicks go to the listener set through setOnItemClickListener, if there is one.
 */
package app.contracts

import melbelia.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model2.SubscriptionModel

class ContractListAdapter : RecyclerView.Adapter<ContractListAdapter.ItemViewHolder>() {

    private var onItemClickListener: ((SubscriptionModel) -> Unit)? = null

    /**
     * Only assigning a new list triggers the redraw, so changes made inside a list that is already
     * assigned stay hidden until it is assigned again.
     */
    var items: List<SubscriptionModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.run {
        bindItem(this, position)
    }

    private fun bindItem(holder: ItemViewHolder, position: Int) {
        val item: SubscriptionModel = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_contract, parent, false)

        return ItemViewHolder(view)
    }

    fun setOnItemClickListener(listener: (SubscriptionModel) -> Unit) {
        onItemClickListener = listener
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val title: TextView = itemView.findViewById(R.id.tvTitle)
        val subtitle: TextView = itemView.findViewById(R.id.tvSubtitle)

        fun bind(item: SubscriptionModel) {
            title.text = item.msisdn
            // Pay type "01" marks a contract line; anything else is shown as prepaid.
            subtitle.text = if (item.pay_type == "01") "CONTRATO" else "PREPAGO"

            // The listener is read when the click happens, so a listener set after binding still
            // applies; with none set, clicks do nothing.
            itemView.setOnClickListener { view ->
                onItemClickListener
                    ?.invoke(item)
            }
        }
    }
}
