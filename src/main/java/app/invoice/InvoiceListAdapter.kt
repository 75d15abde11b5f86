/*
 * Reuses the base invoice adapter's binding, then for each row writes the invoice's pendingAmount
 * into the title view through setEuroAmount and sets the price view to GONE, so it takes no layout
 * space.
 */
package app.invoice

import android.view.View
import app.ui.dialog.setEuroAmount
import melbelia.entity.Invoice
import melbelia.presentation.features.invoice.invoices.InvoiceAdapter

class InvoiceListAdapter(items: List<Invoice>, listener: InvoiceAdapter.InvoiceListener?) :
    InvoiceAdapter(items, listener) {

    override fun onBindViewHolder(holder: InvoiceAdapter.InvoiceViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val invoice = items[position]

        with(holder.binding) {
            titleView.setEuroAmount(
                invoice.pendingAmount,
                true
            )
            priceView.visibility = View.GONE
        }
    }
}
