/*
 * Runs a recharge screen where the user picks a preset amount with four radio buttons or types
 * one, then pays through a web-view payment dialog. The radio click listeners and the first text
 * watcher share skipRadioSync and selectedRadioId. Typing clears the radio selection, emptying the
 * field restores the last checked radio, and clicking a radio empties the field without that
 * restore. getQuantity resolves the amount, with typed text taking precedence over the radios.
 * onPayClick opens a secure-payment dialog carrying the stored card token when a non-expired card
 * is selected; otherwise it opens an alert whose two buttons open the payment-data dialog with or
 * without saving the card.
 */
package app.fragment

import melbelia.R

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import app.ui.binding.FragmentRechargeBinding
import app.model.MenuOption
import app.model.PaymentConstants
import app.model.PspTitle
import app.model.RechargeAmount
import kotlin.math.ceil
import com.google.gson.Gson
import melbelia.entity.PaymentMethod
import melbelia.entity.PspNativeData
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import app.ui.dialog.alertDialogDefaults
import app.presentation.hilt.WebviewPspDialog

class RechargeFragment2 : BaseFragment<FragmentRechargeBinding, RechargeViewModel>(
    R.layout.fragment_recharge,
    RechargeViewModel::class.java,
) {
    /**
     * Amount passed in the arguments; when it is non-empty it prefills the input and unchecks
     * every radio.
     */
    private var sumExpiredBundles: String = ""
    /**
     * Last radio the user checked. It is only overwritten by real checks, never by the -1 that
     * clearCheck reports, so it survives typing and can be restored when the field is emptied.
     */
    private var selectedRadioId: Int = R.id.radio_button_third
    /**
     * One-shot flag that a radio click sets just before it empties the input. The next
     * afterTextChanged call then skips restoring selectedRadioId and resets the flag to false.
     */
    private var skipRadioSync = false

    override fun onCardRemoved() {
    }

    override fun onNoCardSelected() {
        // Clears only the number shown in the card view.
        binding.creditcardRecharge.clearCardNumber()
    }


    /**
     * Builds payment data for entering a new card, passing wantSaveCard as "true" or "false".
     * Compared with showSecurePaymentDialog it differs only in the fourth, sixth and seventh
     * constructor arguments and in the title id.
     */
    private fun showPaymentDataDialog(
        wantSaveCard: Boolean,
        quantity: String
    ) {
        val dialog = WebviewPspDialog()
        val paymentInfo = PspNativeData(
            "RECHARGES",
            quantity,
            "",
            "",
            "false",
            "false",
            wantSaveCard.toString(),
            CurrentUserData.menuOptionId.id,
            "",
        )
        Gson().toJson(paymentInfo)
        val urlSecurePayment = PaymentConstants.securePaymentUrl
        val args = Bundle()
        args.putString(PaymentConstants.argUrlWebview, urlSecurePayment)
        args.putSerializable(
            PaymentConstants.paymentInfoPsp,
            paymentInfo
        )
        args.putSerializable(
            PaymentConstants.argTitlePsp,
            PspTitle.DATOS_DE_PAGO.id
        )
        // The arguments are attached before show so the dialog has them when it is created.
        dialog.arguments = args
        dialog.show(parentFragmentManager, "WebViewDialogFragment")
    }

    /**
     * The order of steps matters here. The prefill from sumExpiredBundles runs before any text
     * watcher is attached, so it must uncheck the radios itself. The later prefill from
     * ARGS_AMOUNT_TO_RECHARGE runs after both watchers are attached, so they clear the radios and
     * colour the title. When both arguments are present, the second prefill overwrites the first.
     */
    private fun setupRechargeUi() {
        CurrentUserData.subMenuOptionId = MenuOption.RECARGAS
        super.setupFragmentData()
        setupCardViewListener(binding.creditcardRecharge)
        // A null argument bundle and a missing key both end up as "".
        sumExpiredBundles = arguments?.getString("SUM_EXPIRED_BUNDLES_TO_RECHARGE", "") ?: ""
        if (sumExpiredBundles.isNotEmpty()) {
            binding.edittextQuantityOnce.setText(sumExpiredBundles)
            binding.optionGroup.clearCheck()
        }

        binding.submitButton.setOnClickListener {
            onPayClick(it)
        }

        // TextWatcher para sincronizar selección cuando el usuario introduce importe manualmente
        binding.edittextQuantityOnce.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // A change caused by a radio click is not synced back to the radios.
                    if (!skipRadioSync) {
                        if (it.isNotEmpty()) {
                            // usuario escribe importe -> quitar selección de radios
                            binding.optionGroup.clearCheck()
                        } else {
                            // usuario borró -> restaurar selección guardada
                            when (selectedRadioId) {
                                R.id.radio_button_first -> binding.radioButtonFirst.isChecked =
                                    true

                                R.id.radio_button_second -> binding.radioButtonSecond.isChecked =
                                    true

                                R.id.radio_button_third -> binding.radioButtonThird.isChecked =
                                    true

                                R.id.radio_button_fourth -> binding.radioButtonFourth.isChecked =
                                    true

                                else -> {}
                            }
                        }
                    }
                    // The flag is reset after every non-null change, so only the single change
                    // that follows a radio click is skipped.
                    skipRadioSync = false
                }
            }
        })

        binding.edittextQuantityOnce
            .setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.edittextQuantityOnce.clearFocus()
                    refreshCardView()
                    return@setOnEditorActionListener false
                }
                false
            }

        binding.optionGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId != -1) {
                // guardamos el id del radio seleccionado
                selectedRadioId = checkedId
            }
        }
        binding.radioButtonSecond.setOnClickListener {
            // seleccionar radio y limpiar input manual al mismo tiempo
            skipRadioSync = true
            binding.edittextQuantityOnce.setText("")
            refreshCardView()
        }
        binding.radioButtonThird.setOnClickListener {
            skipRadioSync = true
            binding.edittextQuantityOnce.setText("")
            refreshCardView()
        }
        binding.radioButtonFirst.setOnClickListener {
            skipRadioSync = true
            binding.edittextQuantityOnce.setText("")
            refreshCardView()
        }
        binding.radioButtonFourth.setOnClickListener {
            skipRadioSync = true
            binding.edittextQuantityOnce.setText("")
            refreshCardView()
        }
        // The second watcher only recolours the title by amount; radio syncing stays in the first
        // watcher.
        binding.edittextQuantityOnce.addTextChangedListener(MaxAmountWatcher())
        val currentAmountToRecharge = arguments?.getSerializable("ARGS_AMOUNT_TO_RECHARGE") as? Float
        val amountfloat = currentAmountToRecharge ?: 0F
        // The amount is rounded up to a whole number: 12.3 becomes 13, and 0.4 becomes 1. A
        // missing value or 0 leaves the field untouched.
        val amount = ceil(amountfloat).toInt()
        if (amount != 0) {
            binding.edittextQuantityOnce.setText(amount.toString())
        }
        // The format argument is " " plus the msisdn for mobile subscriptions, otherwise "".
        binding.errorText.text = resources.getString(
            R.string.insufficient_credit,
            if (CurrentUserData.selectedSubscription?.isMobile == true) " ${CurrentUserData.selectedSubscription?.msisdn}" else ""
        )
    }

    private fun onPayClick(it: View) {
        CurrentUserData.ikaueScreenView = MenuOption.RECARGAS.id
        val quantity = getQuantity()
        // Expects the shared card value to be a credit card or null.
        val selectedCard = CurrentUserData.creditCard.value as PaymentMethod.CreditCard?
        var expired = true
        if (selectedCard != null) {
            // A null isExpiredCard counts as expired; only an explicit false leads to the
            // secure-payment path.
            expired = selectedCard.isExpiredCard != false
            if (!expired) {
                val cardToken = selectedCard.cardToken
                // A card with no token is sent with "" as its token.
                val secureToken = cardToken ?: ""
                showSecurePaymentDialog(quantity, secureToken)
                return
            }
        }

        // Reached when no card is selected or the selected card is expired.
        val title = getString(R.string.new_payment_title)
        val description = getString(R.string.new_payment_start_description)
        val yesAction = getString(R.string.new_payment_no_save_card)
        val noAction = getString(R.string.new_payment_no_save_card_action)

        // Both buttons use the quantity captured at click time. The positive button saves the card
        // and the negative button does not.
        alertDialogDefaults(
            title = title,
            subtitle = description,
            cancelable = true,
            positiveButtonTitle = yesAction,
            positiveButtonAction = { showPaymentDataDialog(true, quantity) },
            negativeButtonTitle = noAction,
            negativeButtonAction = { showPaymentDataDialog(false, quantity) },
            isCentered = false,
            footerTitle = "11",
            session = parentFragmentManager,
        )
    }

    /**
     * Pays with an already stored card by passing its token, under the secure-payment title.
     */
    private fun showSecurePaymentDialog(
        quantity: String,
        cardToken: String
    ) {
        val dialog = WebviewPspDialog()
        val paymentInfo = PspNativeData(
            "RECHARGES",
            quantity,
            "",
            cardToken,
            "false",
            "true",
            "false",
            CurrentUserData.menuOptionId.id,
            "",
        )
        Gson().toJson(paymentInfo)
        val urlSecurePayment = PaymentConstants.securePaymentUrl
        val args = Bundle()
        args.putString(PaymentConstants.argUrlWebview, urlSecurePayment)
        args.putSerializable(
            PaymentConstants.paymentInfoPsp,
            paymentInfo
        )
        args.putSerializable(
            PaymentConstants.argTitlePsp,
            PspTitle.PAGO_SEGURO.id
        )
        dialog.arguments = args
        dialog.show(parentFragmentManager, "WebViewDialogFragment")
    }

    /**
     * Precedence runs from typed text to the checked radio to ZERO. For example, "7" typed while
     * the third radio is checked gives "7", and an empty field with the second radio checked gives
     * FIVE.value.
     */
    private fun getQuantity(): String {
        val quantity =
            when {
                // Typed text is returned exactly as entered.
                !binding.edittextQuantityOnce.text.isNullOrEmpty() -> binding.edittextQuantityOnce.text.toString()
                binding.optionGroup.checkedRadioButtonId == R.id.radio_button_first -> RechargeAmount.FIFTEEN.value
                binding.optionGroup.checkedRadioButtonId == R.id.radio_button_second -> RechargeAmount.FIVE.value
                binding.optionGroup.checkedRadioButtonId == R.id.radio_button_third -> RechargeAmount.TEN.value
                binding.optionGroup.checkedRadioButtonId == R.id.radio_button_fourth -> RechargeAmount.TWENTY.value
                else -> RechargeAmount.ZERO.value
            }
        return quantity
    }

    fun refreshCardView() {
        val amount = getQuantity()
        binding.creditcardRecharge.cardNumber
    }

    /**
     * Recolours the payment box and title on every edit: "90" shows green with the OK title, and
     * "91" shows red with the insufficient-credit title. An empty field leaves the previous
     * styling in place.
     */
    inner class MaxAmountWatcher : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Reads the field directly rather than the CharSequence passed in.
            val maxAmount = binding.edittextQuantityOnce.text.toString()
            val rangePermitido = (1.. 90)
            if (maxAmount.isNotEmpty()) {
                if (maxAmount.toInt() <= 90) {
                    binding.paymentContainer.setBackgroundResource(R.drawable.green_login_border)
                    // The colour is applied only while a context is attached, but the title text
                    // is still updated.
                    context?.let { binding.titleText.setTextColor(it.getColor(R.color.green_custom)) }
                    val title = getString(R.string.insufficient_credit_title_ok)
                    binding.titleText.text = title
                    binding.titleText.contentDescription = title
                } else {
                    binding.paymentContainer.setBackgroundResource(R.drawable.red_border)
                    context?.let { binding.titleText.setTextColor(it.getColor(R.color.red_custom)) }
                    val title = getString(R.string.insufficient_credit_title)
                    binding.titleText.text = title
                    binding.titleText.contentDescription = title
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    override fun setupUi() {
        // setupRechargeUi calls super.setupFragmentData, so the base setup runs once with no
        // recursion.
        setupRechargeUi()
    }

    override fun onCardSelected() {
        // mustRemoveCreditCard is one-shot: it clears both the displayed card and the shared card
        // value, then resets itself.
        if (CurrentUserData.mustRemoveCreditCard) {
            binding.creditcardRecharge.cardNumber = null
            CurrentUserData.mustRemoveCreditCard = false
            CurrentUserData.creditCard.value = null
        } else {
            // Otherwise it shows the selected card's account number, which is null if no card is
            // selected.
            binding.creditcardRecharge.cardNumber = CurrentUserData.creditCard.value?.accountNumber
            refreshCardView()
        }
    }

    override fun resetSubscription(newSubscription: Subscription) {
        super.resetSubscription(newSubscription)
        // The error text is rebuilt after the base reset because it embeds the msisdn of the newly
        // selected subscription.
        binding.errorText.text = resources.getString(
            R.string.insufficient_credit,
            if (CurrentUserData.selectedSubscription?.isMobile == true) " ${CurrentUserData.selectedSubscription?.msisdn}" else ""
        )
    }
}
