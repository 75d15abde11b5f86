/*
 * Fills one row per recharge with its amount in euros and its date reformatted from ISO form into
 * a full date. The whole recharge is also handed to the row's data-binding variable.
 */
package app.recharge.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.format.DateFormats
import app.ui.binding.RechargeItemBinding
import app.ui.dialog.setEuroAmount
import melbelia.entity.Recharge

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

        // Amount and date are optional; when one is missing, its view is cleared.
        val amount = items[position].amount
        // Both branches write the text and the content description. Holders are reused, so a row
        // without a value would otherwise keep the previous row's text.
        if (amount != null) {
            binding.textviewRechargeBreakdownAmount.setEuroAmount(amount.toFloat(), true)
        } else {
            binding.textviewRechargeBreakdownAmount.text = null
            binding.textviewRechargeBreakdownAmount.contentDescription = null
        }

        val dateStr = items[position].date
        if (dateStr != null) {
            // The formatted date is also used as the content description, so screen readers
            // announce the same text that is shown.
            val formatted = DateFormats.fullDateFormat.format(DateFormats.isoDateFormat.parse(dateStr)!!)
            binding.priceText.text = formatted
            binding.priceText.contentDescription = formatted
        } else {
            binding.priceText.text = null
            binding.priceText.contentDescription = null
        }
    }

    class RechargeViewHolder(val binding: RechargeItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
