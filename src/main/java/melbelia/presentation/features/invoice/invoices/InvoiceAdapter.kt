/*
 * Turns a fixed list of invoices into rows. Each row shows the invoice end date as a month-year
 * string, the amount in euros, and a detail view and pay button that appear only for pending
 * invoices. Taps on the icon and on the pay button are passed to an optional InvoiceListener, with
 * the invoice at the bound position.
 */
package melbelia.presentation.features.invoice.invoices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.format.DateFormats
import app.ui.binding.InfoItemBinding
import app.ui.dialog.setEuroAmount
import melbelia.entity.Invoice
import java.util.Locale

open class InvoiceAdapter(
    val items: List<Invoice>,
    val listener: InvoiceListener?) :
    RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder>() {

    /**
     * Holds the inflated row binding so onBindViewHolder can reach the views without looking them
     * up.
     */
    class InvoiceViewHolder(val binding: InfoItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceViewHolder {
        val binding = InfoItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)

        return InvoiceViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: InvoiceViewHolder, position: Int) {
        holder.binding.apply {
            // The click handlers below look up items[position] again, using the position captured
            // at bind time.
            val invoice = items[position]

            iconView.setOnClickListener {
                listener?.onInvoiceSelected(items[position])
            }

            subtitleView.apply {
                // Converts the ISO end date into month-year form and upper-cases its first
                // character when that character is lower case. If the transform returns null, the
                // text and content description are both null.
                val date = DateFormats.transform(
                    invoice.endDate,
                    DateFormats.getIsoDateFormat(),
                    DateFormats.getMonthYearFormat())?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.ROOT) else it.toString()
                }
                text = date
                contentDescription = date
            }

            titleView.apply {
                setEuroAmount(
                    invoice.amount,
                    true)
            }

            // Both views are shown or hidden together, so the pay click below can only happen for
            // pending invoices.
            detailView.visibility = if (invoice.pending) View.VISIBLE else View.GONE
            priceView.visibility = if (invoice.pending) View.VISIBLE else View.GONE

            priceView.setOnClickListener {
                listener?.onPayInvoice(items[position])
            }
        }
    }

    /**
     * Row callbacks. listener may be null, in which case taps are ignored.
     */
    interface InvoiceListener {
        fun onInvoiceSelected(invoice: Invoice)
        fun onPayInvoice(invoice: Invoice)
    }
}
