/*
 * Shows a list of FuturePointsReceived entries as RecyclerView rows, one ThreeTextRowBinding per
 * entry. onCreateViewHolder inflates a row, and onBindViewHolder passes the entry at that position
 * to DayViewHolder.bindDay, which fills in the date, the msisdnReferred text and the amount.
 */
package app.mgm.operations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.format.DateFormats
import app.ui.binding.ThreeTextRowBinding
import melbelia.entity.mgm.FuturePointsReceived
import app.ui.dialog.setEuroAmount

class FuturePointsAdapter(val items: List<FuturePointsReceived>) :
    RecyclerView.Adapter<FuturePointsAdapter.DayViewHolder>() {

    class DayViewHolder(val binding: ThreeTextRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindDay(dayItem: FuturePointsReceived) {
            // A null dateConsolidate clears the text, so a recycled row does not keep the date of
            // the entry it showed before.
            if (dayItem.dateConsolidate == null) {
                binding.secondTextView.text = ""
            } else {
                binding.secondTextView.text = DateFormats.getFullDateFormat().format(dayItem.dateConsolidate)
            }
            binding.thirdTextView.text = dayItem.msisdnReferred
            // A null receivedPoints is shown as 0.
            binding.tvAmount.setEuroAmount(dayItem.receivedPoints ?: 0f, true, true, true)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val itemBinding =
            ThreeTextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DayViewHolder(itemBinding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val context = holder.itemView.context
        holder.bindDay(items[position])
    }
}
