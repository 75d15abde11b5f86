package app.recharge.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.format.DateFormats
import app.ui.binding.RechargeItemBinding
import app.ui.dialog.setEuroAmount
import melbelia.entity.Recharge

/**
 * Lists the single recharges of one month inside a breakdown card.
 */
class RechargeListAdapter(private val items: List<Recharge>) :
    RecyclerView.Adapter<RechargeListAdapter.RechargeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeViewHolder {
        val binding = RechargeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RechargeViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RechargeViewHolder, position: Int) {
        val binding = holder.binding
        binding.recharge = items[position]

        // Amount and date are optional; when one is missing, its view is left as it is.
        items[position].amount?.let { amount ->
            binding.textviewRechargeBreakdownAmount.setEuroAmount(amount.toFloat(), true)
        }

        // Dates arrive as ISO strings and are reformatted for display; a date that cannot be
        // parsed throws.
        items[position].date?.let { dateStr ->
            val formatted = DateFormats.fullDateFormat.format(DateFormats.isoDateFormat.parse(dateStr)!!)
            binding.priceText.text = formatted
            // The formatted date is read aloud by accessibility services.
            binding.priceText.contentDescription = formatted
        }
    }

    class RechargeViewHolder(val binding: RechargeItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
