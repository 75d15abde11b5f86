/*
 * Renders consumption records into reused row layouts and shows only a growing prefix of the list,
 * five rows at a time. getItemCount caps the list at visibleCount, so RecyclerView asks bindItem
 * only for positions below it. expand and collapse change that count and report just the inserted
 * or removed range, so rows animate instead of reloading. bindItem fills the date, source, amount
 * and charge from each record, then the adapter's ConsumptionType decides which name, number, icon
 * and row parts appear.
 */
package app.consumptions.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.format.DateFormats
import app.format.DurationFormatter
import app.format.FileSizeFormatter
import app.model.ConsumptionType
import java.util.Calendar
import melbelia.R
import app.ui.binding.LinearRowsBinding
import melbelia.entity.Consumptions

/**
 * items is read by position and never changed here; type is fixed per adapter and applies to every
 * row.
 */
class ConsumptionsAdapter(
    val items: List<Consumptions.ConsumptionInfoList>,
    private val type: ConsumptionType
) : RecyclerView.Adapter<ConsumptionsAdapter.ConsumptionViewHolder>() {

    class ConsumptionViewHolder(val binding: LinearRowsBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Serves both as the starting visible count and as the floor that collapse returns to.
     */
    val PAGE_SIZE = 5
    /**
     * Only expand and collapse change this. It starts above items.size when the list holds fewer
     * than five records, and getItemCount absorbs that.
     */
    var visibleCount = PAGE_SIZE
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsumptionViewHolder {
        val binding =
            LinearRowsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConsumptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ConsumptionViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int {
        return minOf(visibleCount, items.size)
    }

    /**
     * Texts and visibilities are written on each bind because RecyclerView reuses holders, so a
     * value left from another record would otherwise show through.
     */
    @SuppressLint("NotifyDataSetChanged", "StringFormatInvalid")
    fun bindItem(holder: ConsumptionViewHolder, position: Int) {
        val consumptions = items[position]
        val context = holder.binding.root.context
        val binding = holder.binding

        binding.rowTwo.visibility = View.GONE

        val calendar = Calendar.getInstance()

        // The record's date is turned to text and parsed back with the ISO pattern. The !! throws
        // if parse yields null, so such a date breaks the bind.
        val parsedDate = DateFormats.isoDateTimeFormat.parse(consumptions.date.toString())
        calendar.time = parsedDate!!

        val day = DateFormats.shortDateFormat.format(calendar.time)

        val date = context.getString(
            R.string.consumption_date_time,
            day,
            DateFormats.timeFormat.format(calendar.time)
        )

        // Data rows show only the day and other types show day and time, while contentDescription
        // always gets the full date and time.
        when (type) {
            ConsumptionType.DATA -> binding.textFive.text = day
            else -> binding.textFive.text = date
        }

        binding.textFive.contentDescription = date

        // Roaming data is labelled international and national data national; a null source clears
        // both texts.
        when (consumptions.type) {
            Consumptions.ConsumptionsSourceType.NATIONAL -> {
                binding.textFour.text = context.getString(R.string.consumption_national)
                binding.textFour.contentDescription =
                    context.getString(R.string.consumption_national)
            }

            Consumptions.ConsumptionsSourceType.INTERNATIONAL -> {
                binding.textFour.text = context.getString(R.string.consumption_international)
                binding.textFour.contentDescription =
                    context.getString(R.string.consumption_international)
            }

            null -> {
                binding.textFour.text = ""
                binding.textFour.contentDescription = ""
            }

            Consumptions.ConsumptionsSourceType.DATA_ROAMING -> {
                binding.textFour.text = context.getString(R.string.consumption_international)
                binding.textFour.contentDescription =
                    context.getString(R.string.consumption_international)
            }

            Consumptions.ConsumptionsSourceType.DATA_NATIONAL -> {
                binding.textFour.text = context.getString(R.string.consumption_national)
                binding.textFour.contentDescription =
                    context.getString(R.string.consumption_national)
            }
        }

        // The unit picks the format: BYTE goes through FileSizeFormatter, SECOND through
        // DurationFormatter, and any other or null unit gives an empty string.
        if (consumptions.duration != null) {
            val duration = consumptions.duration!!.toLong()
            val durationString = when (consumptions.measureUnit) {
                Consumptions.ConsumptionsUnitType.BYTE -> FileSizeFormatter.formatSize(
                    duration,
                    false
                )

                Consumptions.ConsumptionsUnitType.SECOND -> DurationFormatter.formatHms(duration)
                else -> ""
            }
            binding.textThree.text = durationString
            binding.textThree.contentDescription = durationString

        } else {
            binding.textThree.text = ""
            binding.textThree.contentDescription = ""
        }

        if (consumptions.charge != null) {
            // String.format uses the default locale, so the ",00" strip only fires where the
            // decimal separator is a comma. For example, 12.0 becomes "12,00€" and then "12€",
            // while 12.5 stays "12,50€".
            val chargeString = String.format("%.2f€", consumptions.charge!!.toFloat())
                .replace(",00", "")
            binding.textTwo.text = chargeString
            binding.textTwo.contentDescription = chargeString
        } else {
            binding.textTwo.text = ""
            binding.textTwo.contentDescription = ""
        }

        // This overrides the rowTwo and textThree visibilities set earlier: message rows hide the
        // amount, data rows hide the second row, and voice rows show both.
        when (type) {
            ConsumptionType.MESSAGE -> {
                binding.rowTwo.visibility = View.VISIBLE
                binding.textThree.visibility = View.GONE

                // An empty name hides textOne so only the number shows. A null name is not equal
                // to "" and takes the visible branch.
                if (consumptions.name != "") {
                    binding.textOne.visibility = View.VISIBLE
                    binding.textOne.text = consumptions.name
                    binding.textOne.contentDescription = consumptions.name
                } else {
                    binding.textOne.visibility = View.GONE
                }

                binding.textSix.text = consumptions.otherNumber
                binding.textSix.contentDescription = consumptions.otherNumber
                binding.iconView.setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.ic_envelope)
                )
            }

            ConsumptionType.DATA -> {
                binding.rowTwo.visibility = View.GONE
                binding.textThree.visibility = View.VISIBLE

                binding.iconView.setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.ic_tablet)
                )
            }

            ConsumptionType.VOICE -> {
                binding.rowTwo.visibility = View.VISIBLE
                binding.textThree.visibility = View.VISIBLE

                if (consumptions.name != "") {
                    binding.textOne.visibility = View.VISIBLE
                    binding.textOne.text = consumptions.name
                    binding.textOne.contentDescription = consumptions.name
                } else
                    binding.textOne.visibility = View.GONE

                // Only the visible text loses "+34", and replace drops every occurrence rather
                // than just a leading one. The content description keeps the number as received.
                binding.textSix.text = consumptions.otherNumber?.replace("+34", "")
                binding.textSix.contentDescription = consumptions.otherNumber

                // The call direction picks the icon; a null direction sets none here.
                when (consumptions.cdrType) {
                    Consumptions.ConsumptionsCallType.INCOMING -> {
                        binding.iconView.setImageDrawable(
                            AppCompatResources.getDrawable(context, R.drawable.ic_phone_incoming)
                        )
                    }

                    Consumptions.ConsumptionsCallType.CALL_FORWARD -> {
                        binding.iconView.setImageDrawable(
                            AppCompatResources.getDrawable(context, R.drawable.ic_arrow_redirect)
                        )
                    }

                    Consumptions.ConsumptionsCallType.OUTGOING -> {
                        binding.iconView.setImageDrawable(
                            AppCompatResources.getDrawable(context, R.drawable.ic_phone_outgoing)
                        )
                    }

                    null -> {}
                }
            }
        }
    }

    /**
     * Reveals the next page, capped at items.size. With 12 items the count goes 5, 10, 12, and
     * further calls change nothing because newCount no longer exceeds oldCount.
     */
    fun expand() {
        val oldCount = itemCount
        val newCount = minOf(oldCount + PAGE_SIZE, items.size)
        if (newCount > oldCount) {
            visibleCount = newCount
            notifyItemRangeInserted(oldCount, newCount - oldCount)
        }
    }

    /**
     * Shrinks back to the first page and reports the tail as removed; from 12 visible rows, 7 rows
     * starting at position 5 go. The early return makes it a no-op when only one page is showing.
     */
    fun collapse() {
        if (visibleCount <= PAGE_SIZE) return
        val oldCount = itemCount
        visibleCount = PAGE_SIZE
        notifyItemRangeRemoved(PAGE_SIZE, oldCount - PAGE_SIZE)
    }

    /**
     * True when another expand would add no rows, which includes a list of five or fewer from the
     * start.
     */
    fun isFullyShown(): Boolean = visibleCount >= items.size
}
