/*
 * A collapsed bottom sheet with payment information. newInstance stores the billing cycle type
 * from PaymentInfo in the arguments, and onCreateView reads it back through getBillingCycleType.
 * Type 20 replaces the layout's amount, title, subtitle, date and icon with cancellation string
 * resources. Every other type leaves the layout's own content unchanged. The details button only
 * dismisses the sheet.
 */
package melbelia.presentation.features.invoice.invoices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.di.CollapsedSheetFragment
import app.ui.binding.InvoiceItemBinding
import melbelia.R
import melbelia.entity.PaymentInfo

class InvoiceInfoDrawerFragment : CollapsedSheetFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated binding is cast to InvoiceItemBinding, so the layout must generate that
        // binding type or the cast throws.
        val binding = DataBindingUtil.inflate(
            inflater,
            R.layout.collapsed_peek_item,
            container,
            false) as InvoiceItemBinding

        // Billing cycle type 20 gets its own texts and icon
        if (getBillingCycleType() == 20) {
            // Each text is also set as its view's content description, so screen readers read the
            // same wording.
            binding.apply {
                val amount = getString(R.string.invoice_cancelled_normal_price)
                amountText.apply {
                    text = amount
                    contentDescription = amount
                }

                val title = getString(R.string.invoice_cancelled_title)
                titleText.apply {
                    text = title
                    contentDescription = title
                }

                val subtitle = getString(R.string.invoice_cancelled_subtitle)
                subtitleText.apply {
                    text = subtitle
                    contentDescription = subtitle
                }

                val date = getString(R.string.invoice_cancelled_date)
                dateText.apply {
                    text = date
                    contentDescription = date
                }

                chevronIcon.setImageResource(R.drawable.cancellation_icon)
            }
        }

        // The details button only closes the sheet and does no navigation of its own.
        binding.detailsButton.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    /**
     * Returns 0 when there are no arguments or the key is absent. That is the case when the
     * fragment is created without newInstance, and the default layout is then shown.
     */
    fun getBillingCycleType(): Int {
        return arguments?.getInt(ARGS_BILLING_CYCLE_TYPE) ?: 0
    }

    companion object {
        private val TAG = InvoiceFragment::class.java.canonicalName
        private const val ARGS_BILLING_CYCLE_TYPE = "arg_billing_cycle_type"

        fun getTag() = TAG

        /**
         * The only shown way to set the billing cycle type. The Bundle is kept in arguments, so
         * the value is restored when the fragment is recreated.
         */
        fun newInstance(paymentInfo: PaymentInfo): InvoiceInfoDrawerFragment {
            return InvoiceInfoDrawerFragment().apply {
                arguments =
                    Bundle().apply {
                        putInt(ARGS_BILLING_CYCLE_TYPE, paymentInfo.billingCycleType)
                    }
            }
        }
    }
}
