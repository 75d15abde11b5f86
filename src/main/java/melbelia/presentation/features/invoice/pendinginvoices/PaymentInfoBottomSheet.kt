/*
 * Shows a bottom sheet with bank payment details, and the layout calls its public methods through
 * the binding's handler. Closing dismisses the sheet and then runs the action that the listener
 * supplies. Copying puts a fixed string on the clipboard and replaces the amount line with a
 * success message. Both handler methods use the binding, so they work only after onCreateView has
 * run.
 */
package melbelia.presentation.features.invoice.pendinginvoices

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.di.CollapsedSheetFragment
import melbelia.R
import app.ui.binding.FragmentBankPaymentInfoBottomsheetBinding

// The default listener is what its screen passes, so a sheet the system recreates (rotation,
// process restore) through the no-argument constructor works the same.
class PaymentInfoBottomSheet(
    private val infoBottomSheetListener: InfoBottomSheetListener = object : InfoBottomSheetListener {}
) : CollapsedSheetFragment() {
    
    // Assigned only in onCreateView; touching it earlier, as copyToClipboard does, throws
    // UninitializedPropertyAccessException.
    private lateinit var binding: FragmentBankPaymentInfoBottomsheetBinding
    
    fun onCloseRequested() {
        dismiss()
        // Runs after dismiss() is requested; with the default listener the returned lambda does
        // nothing.
        infoBottomSheetListener.getDismissAction().invoke()
    }

    fun copyToClipboard() {
        // The as? cast gives null when the service is missing, so nothing is copied but the
        // success text below is still shown.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        if (clipboard != null) {
            val copiedText = getString(R.string.payments_copied_title)
            // The same resource string is used both as the clip's label and as its text.
            val clip = ClipData.newPlainText(copiedText, copiedText)
            clipboard.setPrimaryClip(clip)
        }
        val copiedSubtitle = getString(R.string.payments_copied_subtitle)
        // Nothing in this class puts the original amount text or color back once they are
        // replaced.
        binding.amountText.text = copiedSubtitle
        binding.amountText.setContentDescription(copiedSubtitle)
        binding.amountText.setTextColor(ContextCompat.getColor(requireContext(), R.color.textSuccess))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bank_payment_info_bottomsheet, container, false)
        // Makes this sheet the handler object that the layout's binding expressions call.
        binding.handler = this
        return binding.root
    }

    // Its only method has a default body that returns a no-op, so an implementation may be empty,
    // as in PendingPaymentsFragment.showInfoSheet.
    interface InfoBottomSheetListener {
        /**
         * Action for when the user closes the dialog
         */
        fun getDismissAction(): () -> Unit {
            return {}
        }
    }

    companion object {
        /**
         * canonicalName is nullable in Java, hence the String? type; for this named class it is
         * the fully qualified name.
         */
        private val TAG = PaymentInfoBottomSheet::class.java.canonicalName
        val tag: String?
            get() = TAG

        fun newInstance(listener: InfoBottomSheetListener):PaymentInfoBottomSheet {
            return PaymentInfoBottomSheet(listener)
        }
    }
}
