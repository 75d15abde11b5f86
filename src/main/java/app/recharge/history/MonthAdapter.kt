/*
 * Shows a row of month radio buttons, one per month number in items, and tracks which one is
 * checked. Binding turns each number into an uppercase short month name. A tap only reports the
 * month and its position to the listener. The checked button moves only when the owner calls
 * selectMonth, so a tap does not check a button by itself.
 */
package app.recharge.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.format.DateFormats
import app.ui.binding.RadioItemBinding
import java.util.Calendar
import java.util.Locale

class MonthAdapter(
    private val items: List<Int>,
    val monthSelectionListener: MonthSelectionListener?
) : RecyclerView.Adapter<MonthAdapter.MonthViewHolder>() {

    /**
     * Index of the checked item. It starts at the first month and is compared against each bound
     * position.
     */
    var selectedPosition = 0

    interface MonthSelectionListener {
        fun onMonthSelected(month: Int, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        val binding = RadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MonthViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        val calendar = Calendar.getInstance()
        // Builds a date on the first day of the given month so the formatter can name it. A short
        // name such as "sep." then becomes "SEP".
        calendar.time = DateFormats.dayMonthFormat.parse("01/${items[position]}")!!

        val monthName = DateFormats.shortMonthFormat
            .format(calendar.time)
            .uppercase(Locale.ROOT)
            .replace(".", "")

        holder.binding.radioButton.text = monthName
        holder.binding.radioButton.contentDescription = monthName
        holder.binding.radioButton.isChecked = position == selectedPosition

        holder.binding.root.setOnClickListener { onItemClick(position, it) }
    }

    /**
     * Rebinds only the old and new positions, so exactly one button stays checked. A repeated call
     * with the same position does nothing.
     */
    fun selectMonth(position: Int) {
        if (selectedPosition != position) {
            val previousPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(previousPosition)
            notifyItemChanged(selectedPosition)
        }
    }

    private fun onItemClick(position: Int, view: View) {
        monthSelectionListener?.onMonthSelected(items[position], position)
    }

    class MonthViewHolder(val binding: RadioItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
