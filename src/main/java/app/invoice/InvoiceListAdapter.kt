package app.invoice

import android.view.View
import app.ui.dialog.setAmountText
import melbelia.entity.Invoice
import melbelia.presentation.features.invoice.invoices.InvoiceAdapter

class InvoiceListAdapter(items: List<Invoice>, listener: InvoiceAdapter.InvoiceListener?) :
    InvoiceAdapter(items, listener) {

    override fun onBindViewHolder(holder: InvoiceAdapter.InvoiceViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val invoice = invoices[position]

        with(holder.binding) {
            // Replaces the amount set by the base binding with the pending amount.
            textviewInvoiceAmount.setAmountText(
                invoice.pendingAmount,
                hasDecimalSep = true
            )
            // Always hidden here, whatever the base binding set.
            textviewInvoicePayButton.visibility = View.GONE
        }
    }
}
