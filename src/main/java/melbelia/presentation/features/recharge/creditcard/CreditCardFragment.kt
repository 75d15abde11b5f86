/*
 * Collects credit card details in a form, checks them locally, and then either saves the card
 * through the view model or keeps it only in CurrentUserData for a single recharge. setupUi wires
 * the form: picker dialogs fill the expiry and type fields, text watchers re-run validation and
 * toggle the action button, and the action button builds a PaymentMethod.CreditCard. Each validate
 * method returns a result and also marks the matching input with an error and moves focus to it. A
 * saved card comes back through creditCardResult, where it is stored with a masked number and
 * navigation depends on CurrentUserData.menuOptionId.
 */
package melbelia.presentation.features.recharge.creditcard

import melbelia.R

import analytics.AnalyticsTracker
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import app.di.BaseAppFragment
import cardform.CardNumberFormatter
import cardform.CreditCardViewModel
import app.ui.binding.CardButtonBinding
import app.ui.dialog.observeLiveData
import java.util.Calendar
import app.model.MenuOption
import app.model.ScreenId
import app.model.RechargeTab
import androidx.navigation.fragment.findNavController
import app.recharge.PeriodicalInfoFragment
import melbelia.entity.PaymentMethod
import melbelia.entity.common.CurrentUserData
import app.format.PickerDialogs
import app.format.navigateToFragmentWithDefaults
import app.format.setClickableTextWithColor

class CreditCardFragment :
    BaseAppFragment<CardButtonBinding, CreditCardViewModel>(
        layoutId = R.layout.layout_card_button,
        viewModelClass = CreditCardViewModel::class.java
    ) {

    /**
     * Holds the info dialog after its first creation so that later taps show the same instance
     * again.
     */
    private var rechargePeriodicalInfoFragment: PeriodicalInfoFragment? = null

    /**
     * Runs each time the fragment becomes visible, so the toolbar setup is restored after
     * returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        mainActivity?.apply {
            setToolbarVisible(true)
            setToolbarTitle(getString(R.string.recharge_title), Gravity.CENTER, true)
            setBackButtonVisible(true)
            setMenuDrawerVisible(false)
            setProductSelectorVisible(false)
        }
    }

    /**
     * Assigned only in the action button handler or in the creditCardResult observer; reading it
     * before either has run throws UninitializedPropertyAccessException.
     */
    lateinit var updatedCreditCard: PaymentMethod.CreditCard
    /**
     * Starts false and is set true only by tapping the info text link, so updateSubmitButton keeps
     * the button disabled until then.
     */
    var formTouched = false
    /**
     * The first call creates the dialog; later calls reuse the cached instance, and both paths
     * show it with parentFragmentManager.
     */
    fun showRechargePeriodicalInfo() {
        if (rechargePeriodicalInfoFragment == null) {
            rechargePeriodicalInfoFragment = PeriodicalInfoFragment.newInstance()
            rechargePeriodicalInfoFragment?.show(
                parentFragmentManager, rechargePeriodicalInfoFragment?.tag
            )
        } else {
            rechargePeriodicalInfoFragment?.show(
                parentFragmentManager, rechargePeriodicalInfoFragment?.tag
            )
        }
    }

    override fun setupUi() {
        // For the scheduled payment type the save checkbox starts checked and the auto-charge
        // layout is hidden; any other type leaves the box unchecked and the layout visible.
        binding.contentBinding.checkboxSaveCard.isChecked =
            viewModel.paymentType() == RechargeTab.SCHEDULED.value
        binding.contentBinding.lytAutoChargeCC.visibility =
            if (viewModel.paymentType() == RechargeTab.SCHEDULED.value) View.GONE else View.VISIBLE
        binding.contentBinding.edittextCardExpiryMonth.setOnClickListener { showExpiryMonthPicker() }

        binding.contentBinding.edittextCardExpiryYear.setOnClickListener { showExpiryYearPicker() }
        binding.contentBinding.edittextCardExpiryYear.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Cuts a four-character year to its last two digits, for example "2031" becomes "31".
            // The setText call fires this watcher again, but the new length of 2 ends the loop.
            // validateExpiry adds 2000 back.
            override fun afterTextChanged(s: Editable?) {
                if (s?.length == 4) {
                    val lastTwoDigits = s.substring(s.length - 2, s.length)
                    binding.contentBinding.edittextCardExpiryYear.apply {
                        setText(lastTwoDigits)
                        contentDescription = lastTwoDigits
                    }
                }
            }
        })

        binding.contentBinding.edittextCardType.setOnClickListener { showCardTypePicker() }

        // The card number field gets two watchers: the formatter that spaces the digits, and the
        // FieldFocusWatcher registered below.
        binding.contentBinding.edittextCardNumber.addTextChangedListener(CardNumberFormatter())

        binding.contentBinding.edittextCardCvv.addTextChangedListener(
            FieldFocusWatcher(
                binding.contentBinding.edittextCardCvv
            )
        )
        binding.contentBinding.edittextCardNumber.addTextChangedListener(
            FieldFocusWatcher(
                binding.contentBinding.edittextCardNumber
            )
        )
        // The tracked screen name depends on whether a card is already stored in CurrentUserData.
        binding.actionButton.setOnClickListener {
            if (CurrentUserData.creditCard.value != null) AnalyticsTracker.trackScreenName("/carrier/privatearea/customer/recharge", mainActivity)
            else AnalyticsTracker.trackScreenName("/carrier/privatearea/customer/recharge/add-payment", mainActivity)
            // If validation fails, errorState is set to true, and its observer below then shows
            // the error text.
            if (isInputValid()) {
                binding.textviewErrorCreditCard.visibility = View.GONE
                val cardType =
                    binding.contentBinding.edittextCardType.text.toString()
                // Any type text other than the two listed strings, including an empty field, falls
                // back to "01".
                var cardCode = when (cardType) {
                    "Visa" -> "01"
                    "Mastercard" -> "02"
                    else -> "01"
                }
                val expiryMonthCode = getExpiryMonthCode()
                // Strips the spaces added by the formatter, so "4111 1111 1111 1111" is stored as
                // 16 digits.
                val cardNumber =
                    binding.contentBinding.edittextCardNumber.text.toString()
                        .filter { !it.isWhitespace() }

                val cardHolder =
                    binding.contentBinding.edittextCardHolder.text.toString()
                val cardCVV =
                    binding.contentBinding.edittextCardCvv.text.toString()
                // validateExpiry has already run inside isInputValid and rejected a blank year, so
                // this parse gets the same non-blank text.
                val cardYear =
                    binding.contentBinding.edittextCardExpiryYear.text.toString().toInt()
                val isSingleRecharge =
                    !binding.contentBinding.checkboxSaveCard.isChecked

                // The last argument is passed as an empty string for a card built on the device.
                updatedCreditCard =
                    PaymentMethod.CreditCard(
                        cardNumber,
                        cardHolder,
                        cardCode,
                        cardCVV,
                        expiryMonthCode,
                        cardYear,
                        isSingleRecharge,
                        ""
                    )
                val isSaveChecked = binding.contentBinding.checkboxSaveCard.isChecked
                // A saved card goes to the view model, and the result arrives through the
                // creditCardResult observer. An unsaved card is kept locally. The full number is
                // copied into creditCardComlete before accountNumber is overwritten with twelve
                // asterisks plus the last four digits, so this order must hold.
                if (isSaveChecked) viewModel.saveCard(creditCard = updatedCreditCard) else {
                    CurrentUserData.creditCard.value = updatedCreditCard
                    CurrentUserData.creditCardComlete.value =
                        CurrentUserData.creditCard.value?.accountNumber
                    CurrentUserData.creditCard.value?.accountNumber =
                        "************" + CurrentUserData.creditCard.value?.accountNumber?.takeLast(
                            4
                        )
                    findNavController().navigateUp()
                }
            } else viewModel.errorState().value = true
        }
        // Tapping a number field that shows a masked value clears it so the user can type a full
        // number again.
        binding.contentBinding.edittextCardNumber.setOnClickListener {
            if (binding.contentBinding.edittextCardNumber.text.toString().contains("*"))
                binding.contentBinding.edittextCardNumber.setText("")
        }
        setupInfoText(binding)
        // Handles a card returned after saving. It masks the stored number the same way as the
        // unsaved path, but here the full number is not copied to creditCardComlete.
        observeLiveData(viewModel.creditCardResult()) { itCard ->
            binding.textviewErrorCreditCard.visibility = View.GONE
            mainActivity?.showTopToast(getString(R.string.payment_done))
            updatedCreditCard = itCard
            CurrentUserData.creditCard.value = updatedCreditCard
            CurrentUserData.creditCard.value?.accountNumber =
                "************" + CurrentUserData.creditCard.value?.accountNumber?.takeLast(4)
            // The RECARGAS option and every other option open the RECARGAS screen; only TARIFA
            // goes back up the stack.
            when (CurrentUserData.menuOptionId.id) {
                MenuOption.RECARGAS.id -> {
                    navigateToFragmentWithDefaults(
                        ScreenId.RECARGAS.id
                    )
                }
                MenuOption.TARIFA.id -> {
                    findNavController().navigateUp()
                }

                else -> {
                    navigateToFragmentWithDefaults(
                        ScreenId.RECARGAS.id
                    )
                }
            }
        }

        // A null state is ignored; true shows the error text and false hides it.
        observeLiveData(viewModel.errorState()) { state ->
            state?.let {
                binding.textviewErrorCreditCard.visibility =
                    if (it) View.VISIBLE else View.GONE
            }
        }
        // Sets the initial button state. Since formTouched is still false here, the button starts
        // disabled.
        updateSubmitButton()
        // Tint is reapplied on every check change and once at setup, so it matches the initial
        // checked state set above.
        binding.contentBinding.checkboxSaveCard.setOnCheckedChangeListener { _, _ ->
            tintCheckBox(binding.contentBinding.checkboxSaveCard)
        }
        tintCheckBox(binding.contentBinding.checkboxSaveCard)

    }

    /**
     * The && chain stops at the first failing check. Only that field gets its error and focus, and
     * the later checks are not run.
     */
    private fun isInputValid(): Boolean {
        return validateCvv() && validateHolder() && validateCardNumber() && validateExpiry()
    }

    /**
     * Whitespace-only names fail. The single-space error puts the field in its error state without
     * visible message text.
     */
    private fun validateHolder(): Boolean {
        return if (binding.contentBinding.edittextCardHolder.text.toString().trim()
                .isEmpty()
        ) {
            binding.contentBinding.textinputCardHolder.error = " "
            binding.contentBinding.edittextCardHolder.requestFocus()
            return false
        } else true
    }

    /**
     * Fewer than 16 characters after removing whitespace fails at once; longer numbers are
     * accepted if they pass the character check and the Luhn check.
     */
    private fun validateCardNumber(): Boolean {
        val cardNumber = binding.contentBinding.edittextCardNumber.text.toString()
            .replace(Regex("\\s"), "")
        if (cardNumber.length < 16) {
            binding.contentBinding.textinputCardNumber.error = " "
            binding.contentBinding.edittextCardNumber.requestFocus()
            return false
        } else if (!cardNumber.matches(Regex("^[0-9-\\s]*"))) {
            binding.contentBinding.textinputCardNumber.error = " "
            binding.contentBinding.edittextCardNumber.requestFocus()
            return false
        }
        val validLuhn = isLuhnValid(cardNumber.replace(Regex("/\\D/g"), ""))
        // The Luhn result alone decides the final outcome, and the error on the number input is
        // cleared or set to match it.
        if (validLuhn) {
            binding.contentBinding.textinputCardNumber.isErrorEnabled = false
        } else {
            binding.contentBinding.textinputCardNumber.error = " "
            binding.contentBinding.edittextCardNumber.requestFocus()
        }
        return validLuhn
    }

    private fun validateCvv(): Boolean {
        // The CVV must be exactly three characters. The length test counts the untrimmed text, so
        // spaces count toward the three.
        if (binding.contentBinding.edittextCardCvv.text.toString().trim()
                .isEmpty() || binding.contentBinding.edittextCardCvv.text.toString().length != 3
        ) {
            binding.contentBinding.textinputCardCvv.error = " "
            binding.contentBinding.edittextCardCvv.requestFocus()
            return false
        } else {
            binding.contentBinding.textinputCardCvv.isErrorEnabled = false
        }
        return true
    }

    /**
     * A blank month or year returns false without marking either field. Calendar.MONTH is
     * zero-based, hence the +1. A two-digit year such as "27" is read as 2027. In the current
     * year, a card month equal to or later than the current month passes.
     */
    private fun validateExpiry(): Boolean {
        //expiry year
        val year = binding.contentBinding.edittextCardExpiryYear.text.toString()
        val month = binding.contentBinding.edittextCardExpiryMonth.text.toString()
        return if(year.isBlank() || month.isBlank()) {
            false
        } else {
            val formattedYear = year.toInt() + 2000
            val formattedMonth = month.toInt()
            val systemYear = Calendar.getInstance().get(Calendar.YEAR)
            val systemMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
            val validDate = (formattedYear > systemYear) || (formattedYear == systemYear && formattedMonth >= systemMonth)
            if (validDate) {
                binding.contentBinding.textinputCardExpiryMonth.isErrorEnabled = false
                binding.contentBinding.textinputCardExpiryYear.isErrorEnabled = false
            } else {
                binding.contentBinding.textinputCardExpiryMonth.error = " "
                binding.contentBinding.textinputCardExpiryYear.error = " "
            }
            validDate
        }
    }

    /**
     * Calls isInputValid, so reading this property also sets errors and focus on the first invalid
     * field. The non-short-circuit `and` always evaluates the card type check as well.
     */
    val isFormComplete: Boolean
        get() = (isInputValid() and (binding.contentBinding.edittextCardType.text.toString().length > 0))

    /**
     * Both states use the same brand color, and only the blend mode differs between checked and
     * unchecked.
     */
    fun tintCheckBox(checkBox: CheckBox) {
        if (checkBox.isChecked) {
            checkBox.buttonTintList = ColorStateList.valueOf(
                checkBox.resources.getColor(
                    R.color.brand_blue,
                    null
                )
            )
            checkBox.buttonTintMode = PorterDuff.Mode.SRC_IN
        } else {
            checkBox.buttonTintList = ColorStateList.valueOf(
                checkBox.resources.getColor(
                    R.color.brand_blue,
                    null
                )
            )
            checkBox.buttonTintMode = PorterDuff.Mode.SRC_ATOP
        }
    }

    /**
     * Offers the current year through 28 years later. The initial value is "20" plus the field's
     * two-digit text. If the picker writes a four-digit year, the watcher in setupUi trims it. The
     * callback re-evaluates isFormComplete after each pick.
     */
    private fun showExpiryYearPicker() {
        val startYear = Calendar.getInstance().get(Calendar.YEAR)
        val endYear = startYear + 28 // End year, 28 years from start year
        context?.let {
            PickerDialogs.showNumberPickerDialog(
                it,
                binding.contentBinding.edittextCardExpiryYear,
                startYear,
                endYear,
                null,
                null,
                "20" + binding.contentBinding.edittextCardExpiryYear.text
            ) { _ ->
                binding.actionButton.isEnabled = isFormComplete
            }
        }
    }

    /**
     * Offers months 1 to 12 with no initial value. The picked number becomes the text that
     * getExpiryMonthCode later maps.
     */
    private fun showExpiryMonthPicker() {
        context?.let {
            PickerDialogs.showNumberPickerDialog(
                it,
                binding.contentBinding.edittextCardExpiryMonth,
                1,
                12,
                null,
                null,
                null
            ) { _ ->
                binding.actionButton.isEnabled = isFormComplete
            }
        }
    }

    /**
     * Tapping the highlighted part of the info text opens the periodical dialog, marks the form as
     * touched and recomputes the button state.
     */
    fun setupInfoText(binding: CardButtonBinding) {
        val tasterColor = ContextCompat.getColor(requireContext(), R.color.brand_blue)

        binding.contentBinding.textviewInfo.let {
            it.setClickableTextWithColor(
                getString(R.string.periodical_desc),
                getString(R.string.periodical_important),
                tasterColor
            ) {
                showRechargePeriodicalInfo()
                formTouched = true
                updateSubmitButton()
            }
        }
    }

    /**
     * Shows the two card type labels as picker values 1 and 2. There is no callback, so choosing a
     * type does not recompute the button state.
     */
    private fun showCardTypePicker() {
        context?.let {

            PickerDialogs.showNumberPickerDialog(
                it,
                binding.contentBinding.edittextCardType,
                1,
                2, null,
                arrayOf(
                    getString(R.string.master_card),
                    getString(R.string.visa_card)
                ), null
            )
        }
    }

    /**
     * Maps the picker's unpadded month text to two digits, for example "7" becomes "07". Text not
     * in the map, such as "07" or an empty field, yields "".
     */
    fun getExpiryMonthCode(): String {
        return mapOf(
            "1" to "01",
            "2" to "02",
            "3" to "03",
            "4" to "04",
            "5" to "05",
            "6" to "06",
            "7" to "07",
            "8" to "08",
            "9" to "09",
            "10" to "10",
            "11" to "11",
            "12" to "12",
        )[binding.contentBinding.edittextCardExpiryMonth.text.toString()] ?: ""
    }

    /**
     * Dispatches on the watched view's id. Validation runs only while that view has focus, so text
     * set programmatically on an unfocused field does not toggle the button.
     */
    inner class FieldFocusWatcher(val view: View) :
        TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            when (view.id) {
                // A failing number or CVV disables the button; a passing one defers to
                // isFormComplete, which re-validates all fields.
                binding.contentBinding.edittextCardNumber.id -> {
                    if (view.hasFocus()) {
                        if (validateCardNumber()) {
                            binding.actionButton.isEnabled = isFormComplete
                        } else {
                            binding.actionButton.isEnabled = false
                        }
                    }
                }

                // A failing holder name leaves the button state unchanged rather than disabling
                // it.
                binding.contentBinding.edittextCardHolder.id -> {
                    if (view.hasFocus() && validateHolder())
                        binding.actionButton.isEnabled = isFormComplete
                }

                binding.contentBinding.edittextCardCvv.id -> {
                    if (view.hasFocus()) {
                        if (validateCvv()) {
                            binding.actionButton.isEnabled = isFormComplete
                        } else {
                            binding.actionButton.isEnabled = false
                        }
                    }

                }
            }
        }
    }

    /**
     * Checks only that every field is non-empty and that formTouched is set. Actual validity is
     * checked by isFormComplete and by the action button handler.
     */
    private fun updateSubmitButton() {
        binding.actionButton.isEnabled =
            binding.contentBinding.edittextCardType.text.toString().isNotEmpty()
                    && binding.contentBinding.edittextCardHolder.text.toString().isNotEmpty()
                    && binding.contentBinding.edittextCardNumber.text.toString().isNotEmpty()
                    && binding.contentBinding.edittextCardExpiryMonth.text.toString().isNotEmpty()
                    && binding.contentBinding.edittextCardExpiryYear.text.toString().isNotEmpty()
                    && binding.contentBinding.edittextCardCvv.text.toString().isNotEmpty()
                    && formTouched
    }

    /**
     * Check a string containing credit card number of any length (digits
     * only) for validity using the Luhn algorithm
     *
     * @param cardNumber
     * @return true if cardNumber is valid according to the Luhn algorithm, false
     * otherwise
     */
    fun isLuhnValid(cardNumber: String): Boolean {
        // Walks the digits from the right and doubles every second one. For "4111111111111111",
        // the doubled positions give 4→8 plus seven 1→2 (14), and the others give eight 1s (8).
        // The sum is 30, which is divisible by 10, so the number is valid.
        val tmpCardNumber = cardNumber.replace(" ", "")
        var sum = 0
        var isEven = false

        // Iterate through the digits of the card number from right to left
        for (i in tmpCardNumber.length - 1 downTo 0) {
            // Subtracting '0' turns a digit character into its numeric value, for example '7' -
            // '0' is 7.
            var num = tmpCardNumber[i] - '0' // Convert char to int

            if (isEven) {
                num *= 2
                // Subtracting 9 equals adding the two digits of the product, for example 7×2=14
                // becomes 5.
                if (num > 9) {
                    num -= 9
                }
            }

            sum += num
            isEven = !isEven // Toggle for next digit
        }

        return sum % 10 == 0
    }
}
