/*
 * Binds one card per monthly breakdown: a header with the month total, a title with the month
 * name, a subtitle from the month's first to last day, and a nested list of that month's
 * recharges. Holders are recycled across months, so each bind rewrites the header, title, subtitle
 * and divider state.
 */
package app.recharge.history

import melbelia.R

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.format.DateFormats
import app.ui.binding.CardContentsBinding6
import app.ui.dialog.addDivider
import app.ui.dialog.setEuroAmount
import melbelia.entity.Recharge
import java.util.Calendar
import java.util.Locale

class RechargeBreakdownAdapter(private val items: List<Recharge.MonthlyBreakdown>) :
    RecyclerView.Adapter<RechargeBreakdownAdapter.BreakdownViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreakdownViewHolder {
        val binding = CardContentsBinding6.inflate(LayoutInflater.from(parent.context), parent, false)
        return BreakdownViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BreakdownViewHolder, position: Int) {
        val breakdown = items[position]
        val recyclerView = holder.binding.contentscardviewItemBreakdownview
        val context = holder.binding.root.context

        val headerAmount = recyclerView.getHeader(android.R.id.text2) as TextView?
        headerAmount?.let {
            it.setEuroAmount(breakdown.total, true)
        }

        // Example: month 3 becomes "03", giving the start "01/03". Parsing it and taking that
        // month's largest day yields 31, so the end is "31/03".
        val monthText = breakdown.month.toString().padStart(2, '0')
        val startDateString = "01/$monthText"

        val calendar = Calendar.getInstance()
        calendar.time = DateFormats.dayMonthFormat.parse(startDateString)!!
        val maxDayOfMonth = calendar.getActualMaximum(Calendar.DATE).toString().padStart(2, '0')
        val endDateString = "$maxDayOfMonth/$monthText"

        // Month name with its first letter capitalized
        var monthTitle = DateFormats.monthFormat.format(calendar.time)
        if (monthTitle.isNotEmpty()) {
            // Only the first character is title-cased with the default locale, so "marzo" becomes
            // "Marzo". The rest is kept as formatted.
            monthTitle = monthTitle.first().let {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            } + monthTitle.substring(1)
        }

        recyclerView.setTitle(monthTitle)
        recyclerView.setSubtitle(context.getString(R.string.generic_range_date, startDateString, endDateString))

        val hasItems = !breakdown.recharges.isNullOrEmpty()
        recyclerView.updateDivider(hasItems)
        if (hasItems) {
            // A recycled inner list already carries its divider, so one is added only while it has
            // no decorations. Without this check each rebind would stack another divider.
            if (recyclerView.list.itemDecorationCount == 0) recyclerView.list.addDivider(
                ContextCompat.getColor(context, R.color.gray_light)
            )
            recyclerView.list.adapter = RechargeListAdapter(breakdown.recharges)
        }
    }

    class BreakdownViewHolder(val binding: CardContentsBinding6) :
        RecyclerView.ViewHolder(binding.root)
}
