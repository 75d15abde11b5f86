/*
 * Base class for recharge screens that manage the user's stored credit card, held in the shared
 * CurrentUserData.creditCard. setupFragmentData maps changes to that card, and the view model's
 * delete result, onto abstract hooks that subclasses implement. Two listener setups attach add,
 * change and delete actions to a CreditCardView: add and change open a WebviewPspDialog carrying
 * PspNativeData for saving a card, while delete either clears a temporary card locally or asks for
 * confirmation. A confirmed delete only sends the request through the view model, and the card is
 * cleared when paymentInfoResult triggers. Both viewModel casts require VM to be a
 * DeletePaymentInfoViewModel, and setupFragmentData must have run for a confirmed delete to reach
 * removeCreditCard.
 */
package payment.recharge

import melbelia.R

import analytics.AnalyticsTracker
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.di.BaseAppFragment
import app.format.navigateToFragmentWithDefaults
import app.model.MenuOption
import app.model.PaymentConstants
import app.model.PspTitle
import app.model.ScreenId
import app.presentation.hilt.WebviewPspDialog
import app.ui.dialog.LogLevel
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.observeLiveData
import app.ui.dialog.observeTrigger
import app.ui.infosheet.DeletePaymentInfoViewModel
import androidx.core.content.ContextCompat
import melbelia.entity.PaymentMethod.CreditCard
import melbelia.entity.PspNativeData
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.common.views.cards.CreditCardView

abstract class RechargeCardBaseFragment<B : ViewDataBinding, VM : BaseViewModel2>(
    @LayoutRes layoutResId: Int,
    viewModelClass: Class<VM>
) : BaseAppFragment<B, VM>(layoutResId, viewModelClass) {

    /**
     * Open so subclasses can extend it. The cast throws ClassCastException if VM is not a
     * DeletePaymentInfoViewModel.
     */
    open fun setupFragmentData() {
        observeLiveData(CurrentUserData.creditCard) { card ->
            handleCardChange(card)
        }
        observeTrigger((viewModel as DeletePaymentInfoViewModel).paymentInfoResult) {
            removeCreditCard()
        }
    }

    /**
     * A null card means nothing is selected, and any non-null card counts as selected, temporary
     * or not.
     */
    private fun handleCardChange(card: CreditCard?) {
        if (card != null) {
            onCardSelected()
        } else {
            onNoCardSelected()
        }
    }

    /**
     * Clears the shared card first, then calls onCardRemoved and then onNoCardSelected, so both
     * hooks see the card already null.
     */
    private fun removeCreditCard() {
        CurrentUserData.creditCard.value = null
        onCardRemoved()
        onNoCardSelected()
    }

    protected abstract fun onCardSelected()
    protected abstract fun onNoCardSelected()
    protected abstract fun onCardRemoved()


    /**
     * screenId is worked out once, when the listener is attached, and the click handlers capture
     * it. Menu changes after setup are therefore not reflected. Example: if menuOptionId.id equals
     * MenuOption.RECARGAS.id, screenIdPspRecharges is sent; otherwise the menu option id itself is
     * sent.
     */
    fun setupCardViewListener(cardView: CreditCardView) {
        // Calculamos el screenId según el menú
        val screenId = if (CurrentUserData.menuOptionId.id == MenuOption.RECARGAS.id) {
            CurrentUserData.screenIdPspRecharges
        } else {
            CurrentUserData.menuOptionId.id
        }

        cardView.setCreditCardViewListener(object : CreditCardView.CreditCardListener {

            // --- Agregar tarjeta ---
            override fun onAddCardClick(view: CreditCardView) {
                val dialog = WebviewPspDialog()
                // Amounts and orderId are empty and the flags are passed as strings. cardToken is
                // the current card's token, or empty when no card is stored.
                val psp = PspNativeData(
                    flowId = "RECHARGES",
                    cuantity = "",
                    restCuantity = "",
                    cardToken = CurrentUserData.creditCard.value?.cardToken ?: "",
                    isOnlySaveCard = "true",
                    isSaveCard = "false",
                    wantSaveCard = "true",
                    screenId = screenId,
                    orderId = ""
                )

                // The dialog receives the secure payment URL, the serialized PSP data and the
                // GUARDAR_TARJETA title id, under keys from PaymentConstants.
                dialog.setArguments(Bundle().apply {
                    putString(PaymentConstants.argUrlWebview, PaymentConstants.securePaymentUrl)
                    putSerializable(PaymentConstants.paymentInfoPsp, psp)
                    putSerializable(
                        PaymentConstants.argTitlePsp,
                        PspTitle.GUARDAR_TARJETA.id
                    )
                })

                dialog.show(parentFragmentManager, "WebViewDialogFragment")
            }

            // --- Cambiar tarjeta ---
            override fun onChangeCardClick(view: CreditCardView) {
                // Builds the same PSP data, URL and title as onAddCardClick, so adding and
                // changing a card open identical dialogs.
                val dialog = WebviewPspDialog()
                val psp = PspNativeData(
                    flowId = "RECHARGES",
                    cuantity = "",
                    restCuantity = "",
                    cardToken = CurrentUserData.creditCard.value?.cardToken ?: "",
                    isOnlySaveCard = "true",
                    isSaveCard = "false",
                    wantSaveCard = "true",
                    screenId = screenId,
                    orderId = ""
                )

                dialog.setArguments(Bundle().apply {
                    putString(PaymentConstants.argUrlWebview, PaymentConstants.securePaymentUrl)
                    putSerializable(PaymentConstants.paymentInfoPsp, psp)
                    putSerializable(
                        PaymentConstants.argTitlePsp,
                        PspTitle.GUARDAR_TARJETA.id
                    )
                })

                dialog.show(parentFragmentManager, "WebViewDialogFragment")
            }

            // --- Borrar tarjeta ---
            override fun onDeleteCardClick(view: CreditCardView) {
                // Without a stored card, the delete click does nothing.
                val selectedCard = CurrentUserData.creditCard.value ?: return
                // A temporary card is only cleared locally, with no delete request, and the user
                // is taken to the recharges screen. A stored card goes through the confirmation
                // dialog instead.
                if (selectedCard.isTemporal) {
                    CurrentUserData.creditCard.value = null
                    this@RechargeCardBaseFragment.navigateToFragmentWithDefaults(ScreenId.RECARGAS.id)
                } else {
                    showRemoveCardDialog(selectedCard.accountNumber)
                }
            }
        })
    }

    /**
     * Differs from setupCardViewListener in two ways. screenId is read from menuOptionId at click
     * time, with no recharges mapping. Deleting a temporary card clears it without navigating.
     */
    protected fun bindCardViewActions(cardView: CreditCardView) {

        cardView.setCreditCardViewListener(object : CreditCardView.CreditCardListener {
            override fun onAddCardClick(view: CreditCardView) {
                val dialog = WebviewPspDialog()
                val psp = PspNativeData(
                    flowId = "RECHARGES",
                    cuantity = "",
                    restCuantity = "",
                    cardToken = CurrentUserData.creditCard.value?.cardToken ?: "",
                    isOnlySaveCard = "true",
                    isSaveCard = "false",
                    wantSaveCard = "true",
                    screenId = CurrentUserData.menuOptionId.id,
                    orderId = ""
                )

                val logLevel = LogLevel.VERBOSE
                dialog.setArguments(Bundle().apply {
                    putString(PaymentConstants.argUrlWebview, PaymentConstants.securePaymentUrl)
                    putSerializable(PaymentConstants.paymentInfoPsp, psp)
                    putSerializable(
                        PaymentConstants.argTitlePsp,
                        PspTitle.GUARDAR_TARJETA.id
                    )
                })
                dialog.show(parentFragmentManager, "WebViewDialogFragment")

            }

            override fun onChangeCardClick(view: CreditCardView) {

                val dialog = WebviewPspDialog()
                val psp = PspNativeData(
                    flowId = "RECHARGES",
                    cuantity = "",
                    restCuantity = "",
                    cardToken = CurrentUserData
                        .creditCard
                        .value
                        ?.cardToken ?: "",
                    isOnlySaveCard = "true",
                    isSaveCard = "false",
                    wantSaveCard = "true",
                    screenId = CurrentUserData.menuOptionId.id,
                    orderId = ""
                )

                val logLevel = LogLevel.VERBOSE
                dialog.setArguments(Bundle().apply {
                    putString(PaymentConstants.argUrlWebview, PaymentConstants.securePaymentUrl)
                    putSerializable(PaymentConstants.paymentInfoPsp, psp)
                    putSerializable(
                        PaymentConstants.argTitlePsp,
                        PspTitle.GUARDAR_TARJETA.id
                    )
                })
                dialog.show(parentFragmentManager, "WebViewDialogFragment")
            }

            override fun onDeleteCardClick(view: CreditCardView) {
                // Same early exit as in setupCardViewListener: nothing happens when no card is
                // stored.
                val selectedCard = CurrentUserData.creditCard.value ?: return

                if (selectedCard.isTemporal) {
                    CurrentUserData.creditCard.value = null
                } else {
                    showRemoveCardDialog(selectedCard.accountNumber)
                }

            }
        })
    }


    /**
     * The message concatenates the title string, a space, the account number followed by "?", and
     * further string resources with no separators between them.
     */
    private fun showRemoveCardDialog(accountNumber: String) {
        val dialogMessage =
            "${getString(R.string.recharge_card_suggestion_dialog_delete_title)} " +
                    "$accountNumber?" +
                    "${getString(R.string.condition_of_sale)}" +
                    "${getString(R.string.condition_of_sale)}" +
                    getString(R.string.recharge_card_suggestion_dialog_delete_text)

        val confirmText = getString(R.string.general_delete_invoice_text_button)
        val cancelText = getString(R.string.general_cancel_payment_method_text_button)
        // The red color is resolved from the binding's context and used to tint the bin icon.
        val red = ContextCompat.getColor(
            binding.root.context,
            R.color.red
        )

        // Only the positive button acts, by calling onRemoveCardConfirmed; the negative action is
        // empty, so cancelling just closes the dialog.
        alertDialogDefaults(
            title = getString(R.string.general_delete),
            subtitle = getString(R.string.recharge_card_suggestion_dialog_delete_button_positive),
            message = dialogMessage,
            icon = R.drawable.ic_bin_outline,
            iconTint = red,
            negativeButtonTitle = cancelText,
            positiveButtonAction = { onRemoveCardConfirmed() },
            positiveButtonTitle = confirmText,
            negativeButtonAction = { }
        )
    }

    /**
     * Protected, so subclasses can trigger deletion directly. The stored card is not cleared here;
     * that happens in removeCreditCard once paymentInfoResult fires. The screen name is tracked
     * with mainActivity right after the request is sent.
     */
    protected fun onRemoveCardConfirmed() {
        (viewModel as DeletePaymentInfoViewModel).deletePaymentInfo()
        AnalyticsTracker.trackScreenName(
            "/examplebrand/privatearea/customer/recharge/remove-payment",
            mainActivity
        )
    }
}
