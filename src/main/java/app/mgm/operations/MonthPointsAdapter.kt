/*
 * Renders one expandable card per FuturePointsReceivedMonth. The header holds the month title and
 * the monthly total, and the body holds a nested RecyclerView of that month's daily entries.
 * bindMonth fills the header, wires the arrow to toggle the card, and gives the inner list its own
 * FuturePointsAdapter.
 */
package app.mgm.operations

import melbelia.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HideableCardBinding
import app.ui.dialog.addDivider
import melbelia.entity.mgm.FuturePointsReceivedMonth
import melbelia.presentation.common.views.cards.CardContentHideableView
import app.ui.dialog.setEuroAmount

class MonthPointsAdapter(val items: List<FuturePointsReceivedMonth>) :
    RecyclerView.Adapter<MonthPointsAdapter.MonthViewHolder>() {

    class MonthViewHolder(val binding: HideableCardBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Shows or hides the card body; the arrow's click listener set in bindMonth calls it.
             */
            fun onHeaderClick(cardView: CardContentHideableView<*>, v: View) {
                cardView.toggleContents()
            }
        }
        fun bindMonth(monthItem: FuturePointsReceivedMonth) {
            // For monthNumber 3 the title becomes "01 MARCH" in an English locale. A null
            // monthNumber sets the title to null, and a value outside 1..12 makes Month.of throw
            // DateTimeException.
            val cardView = binding.cardView
            // Title reads "01 <MONTH NAME>" in the device locale
            (cardView.getHeader(R.id.title) as? TextView)?.text = monthItem.monthNumber?.let { monthNumber ->
                java.time.Month.of(monthNumber.toInt())
                    .getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.getDefault())
                    .uppercase(java.util.Locale.getDefault())
                    .let { "01 $it" }
            }

            (cardView.getHeader(R.id.imoExtra) as? TextView)?.let {
                // A null totalPointsMonth is shown as 0.
                it.setEuroAmount(monthItem.totalPointsMonth ?: 0f, true, true)
            }

            (cardView.getHeader(R.id.action_arrow) as? ImageView)?.setOnClickListener { v -> onHeaderClick(cardView, v) }

            (cardView.getContents(R.id.recycler) as? RecyclerView)?.let { recycler ->
                val dayAdapter = FuturePointsAdapter(monthItem.futurePointsReceived ?: emptyList())
                // A new adapter is set on each bind, so a recycled card never shows the previous
                // month's days.
                recycler.adapter = dayAdapter
                // The divider color comes from the divider_background resource, resolved through
                // the row's context.
                addDivider(
                    recyclerView = recycler,
                    dividerColor = ContextCompat.getColor(itemView.context, R.color.divider_background)
                )
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        val itemBinding =
            HideableCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MonthViewHolder(itemBinding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        holder.bindMonth(items[position])
    }
}
