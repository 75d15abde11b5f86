/*
 * Collects card details on a form so a given euro amount can be paid, and hands them to the view
 * model, which may return payment info to open a secure payment web screen. setupUi reads the
 * amount, attaches watchers and pickers, and binds the pay button. On every edit of a watched
 * field, that field's check runs (if it has one) and the submit button is re-enabled only when all
 * six fields hold text. On pay, validateForm checks CVV, holder, number and expiry in that order.
 * It stops at the first failure and focuses that field.
 */
package melbelia.presentation.features.invoice.pendinginvoices.creditcard

import analytics.AnalyticsTracker
import androidx.core.os.bundleOf
import app.ui.binding.CardContentsBinding
import app.model.MenuOption
import app.model.PaymentConstants
import app.model.ScreenId
import app.di.BaseAppFragment
import payment2.PaymentInfoViewModel
import app.format.DateFormats
import app.format.PickerDialogs
import cardform.CardNumberFormatter
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import melbelia.R
import melbelia.entity.SecurePaymentInfoInvoices
import java.util.Calendar
import java.util.Date
import app.ui.dialog.setEuroAmount
import app.format.navigateToFragmentWithDefaults

class PaymentDetailsFragment : BaseAppFragment<CardContentsBinding, PaymentInfoViewModel>(
    layoutId = R.layout.card_contents,
    viewModelClass = PaymentInfoViewModel::class.java
)  {

    companion object {
        /**
         * Bundle key for the amount, read with getFloat in setupUi. When the arguments or the key
         * are missing, the amount is 0.0f.
         */
        const val ARGS_PAYMENT_AMOUNT = "ARGS_PAYMENT_AMOUNT"
    }

    /**
     * Enables/disables the submit button based on whether all mandatory fields are filled.
     */
    fun updateSubmitButtonState() {
        // Checks only that each field has text, not that it is valid, and does not trim, so a
        // field holding only spaces counts as filled. Every ValidationWatcher calls this after
        // each change.
        binding.actionButton.isEnabled =
            binding.includedLayout.edittextCardType.text.toString().isNotEmpty() &&
                    binding.includedLayout.edittextCardHolder.text.toString().isNotEmpty() &&
                    binding.includedLayout.edittextCardNumber.text.toString().isNotEmpty() &&
                    binding.includedLayout.edittextCardExpiryMonth.text.toString().isNotEmpty() &&
                    binding.includedLayout.edittextCardExpiryYear.text.toString().isNotEmpty() &&
                    binding.includedLayout.edittextCardCvv.text.toString().isNotEmpty()
    }

    /**
     * Returns at the first failing check, so fields after it are not re-checked and keep their
     * previous error state. Expiry is parsed only once the other three checks pass.
     */
    fun validateForm() : Boolean{

        val cardCvvLayout = binding.includedLayout.textinputCardCvv
        val cardCvv = binding.includedLayout.edittextCardCvv
        if (!validateCvv(cardCvvLayout, cardCvv)) {
            return false
        }

        val cardHolderLayout = binding.includedLayout.textinputCardHolder
        val cardHolder = binding.includedLayout.edittextCardHolder
        if (!validateCardHolder(cardHolderLayout, cardHolder)) {
            return false
        }

        val cardNumberLayout = binding.includedLayout.textinputCardNumber
        val cardNumber = binding.includedLayout.edittextCardNumber
        if (!validateCardNumber(cardNumberLayout, cardNumber)) {
            return false
        }

        return validateExpiryDate()
    }

    /**
     * bundleOf accepts only types a Bundle can hold, so paymentInfo must be Parcelable or
     * Serializable or the call throws.
     */
    fun navigateToSecurePayment(paymentInfo: SecurePaymentInfoInvoices) {
        val args = bundleOf(
            PaymentConstants.argUrlWebview to PaymentConstants.securePaymentUrl,
            PaymentConstants.paymentInfo to paymentInfo
        )

        this@PaymentDetailsFragment.navigateToFragmentWithDefaults(
            ScreenId.PAGO_SEGURO.id,
            args
        )
    }

    /**
     * Picks the check by the id of the view it was attached to. Card type, expiry month and expiry
     * year have no branch here, so edits to them only refresh the submit button.
     */
    inner class ValidationWatcher(private val view: View) : TextWatcher {

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

            when(view.id) {
                R.id.edittextCardCvv -> {
                    val cardCvvLayout = binding.includedLayout.textinputCardCvv
                    val cardCvv = binding.includedLayout.edittextCardCvv

                    validateCvv(cardCvvLayout, cardCvv)
                }
                R.id.edittextCardHolder -> {
                    val cardHolderLayout = binding.includedLayout.textinputCardHolder
                    val cardHolder = binding.includedLayout.edittextCardHolder

                    validateCardHolder(cardHolderLayout, cardHolder)
                }
                R.id.edittextCardNumber -> {
                    val cardNumberLayout = binding.includedLayout.textinputCardNumber
                    val cardNumber = binding.includedLayout.edittextCardNumber

                    validateCardNumber(cardNumberLayout, cardNumber)

                }
            }
            updateSubmitButtonState()
        }
        override fun afterTextChanged(editable: Editable?) {}
    }

    /**
     * Trimming makes whitespace-only input fail. The single-space error puts the layout into its
     * error state without showing a message.
     */
    fun validateCardHolder(cardHolderLayout: TextInputLayout, cardHolder: TextInputEditText): Boolean {
        if (cardHolder.text.toString().trim().isEmpty()) {
            cardHolderLayout.error = " "
            cardHolder.requestFocus()
            return false
        }
        return true
    }

    fun validateCardNumber(cardNumberLayout: TextInputLayout,
                                   cardNumber: TextInputEditText): Boolean {
        // Whitespace is removed first, so "4111 1111" is checked as "41111111". The pattern then
        // rejects letters and masked "*" characters but lets hyphens through.
        val cardNumberString: String = cardNumber.text.toString().replace("\\s".toRegex(), "")
        if (cardNumberString.isEmpty()) {
            cardNumberLayout.error = " "
            cardNumber.requestFocus()
            return false
        } else if (!cardNumberString.matches("^[0-9-\\s]*".toRegex())) {
            cardNumberLayout.error = " "
            cardNumber.requestFocus()
            return false
        }

        // Drops any hyphens that passed the pattern, leaving only the digits that the checksum
        // reads.
        val digits = cardNumberString.replace("\\D".toRegex(), "")

        // run the validation algorithm (Luhn)
        var sum = 0
        var alternate = false
        // Walks from the rightmost digit and doubles every second one. For "18": 8 is added as is,
        // then 1 is doubled to 2, giving a sum of 10, which passes.
        for (i in digits.length - 1 downTo 0) {
            val digit = digits[i].digitToInt()
            sum += if (alternate) {
                val doubled = digit * 2
                // Subtracting 9 equals adding the two digits of the doubled value, e.g. 7 doubles
                // to 14 and adds 5.
                if (doubled > 9) doubled - 9 else doubled
            } else {
                digit
            }
            alternate = !alternate
        }

        // if the total modulo 10 is not equal to 0, then the card number is not valid
        return if (sum % 10 == 0) {
            // Turning error display off clears an error left by an earlier failed check.
            cardNumberLayout.isErrorEnabled = false
            true
        } else {
            cardNumberLayout.error = " "
            cardNumber.requestFocus()
            false
        }
    }

    fun validateCvv(cardCvvLayout: TextInputLayout, cardCvv: TextInputEditText): Boolean {
        if (cardCvv.text.toString().trim().isEmpty()) {
            cardCvvLayout.error = " "
            cardCvv.requestFocus()
            return false
        } else if (cardCvv.text.toString().length != 3) {
            cardCvvLayout.error = " "
            cardCvv.requestFocus()
            return false
        }
        cardCvvLayout.isErrorEnabled = false
        return true
    }

    /**
     * Parses month and year with the shared month-year format and moves to the last day of that
     * month, then one day later. A card is accepted while now is before that moment. For example,
     * 02/24 becomes 29 Feb 2024 and then 1 Mar 2024, so the card stays valid through all of
     * February.
     */
    fun validateExpiryDate(): Boolean {
        val yy =  binding.includedLayout.edittextCardExpiryYear.text
        val mm =  binding.includedLayout.edittextCardExpiryMonth.text

        val sdf = DateFormats.getMonthYearShortFormat()
        val date: Date? = sdf.parse("$mm/$yy")
        val calendarDate = Calendar.getInstance()
        calendarDate.time = date!!
        calendarDate[Calendar.DAY_OF_MONTH] = calendarDate.getActualMaximum(Calendar.DAY_OF_MONTH)
        calendarDate.add(Calendar.DAY_OF_MONTH, 1)
        val current = Calendar.getInstance()
        val after = current.before(calendarDate)
        if (after) {
           binding.includedLayout.textinputCardExpiryMonth.isErrorEnabled = false
           binding.includedLayout.textinputCardExpiryYear.isErrorEnabled = false
        } else {
           binding.includedLayout.textinputCardExpiryMonth.error = " "
           binding.includedLayout.textinputCardExpiryYear.error = " "
        }
        return after
    }

    /**
     * Sets up the shared activity chrome each time the screen returns. Each call is skipped when
     * mainActivity is null.
     */
    override fun onResume() {
        super.onResume()
        mainActivity?.showLogoToolbar()
        mainActivity?.setToolbarTitle(getString(R.string.addPaymentScreenToolbarTitle), Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL, true)
        mainActivity?.setProductSelectorVisible(false)
        mainActivity?.setMenuDrawerVisible(false)
        mainActivity?.setBackButtonVisible(true)
        mainActivity?.setBottomNavigationVisible(true)
        mainActivity?.setSelectedMenuOption(MenuOption.FACTURAS)
    }

    /**
     * Tapping the number field empties it when it shows a masked number, so the user types a full
     * number. Any masked text would otherwise fail the digit pattern.
     */
    private fun clearMaskedCardNumber( view: View) {

        val cardNumber = binding.includedLayout.edittextCardNumber.text.toString()
        if (cardNumber.contains("*")) {
            binding.includedLayout.edittextCardNumber.setText("")
        }
    }

    override fun setupUi() {
        AnalyticsTracker.trackScreenName("/melbelia/privatearea/customer/invoice/add-payment", mainActivity)
        val paymentAmount = arguments?.getFloat(ARGS_PAYMENT_AMOUNT) ?: 0.0f

        // The header may have no subtitle view, hence the nullable cast and the null check.
        val subtitle = binding.cardContents.getHeader(android.R.id.text2) as TextView?
        if (subtitle != null) {
            subtitle.setEuroAmount(paymentAmount)
        }

        val edittextCardCvv = binding.includedLayout.edittextCardCvv
        edittextCardCvv.addTextChangedListener(ValidationWatcher(binding.includedLayout.edittextCardCvv))

        val edittextCardHolder = binding.includedLayout.edittextCardHolder
       edittextCardHolder.addTextChangedListener(ValidationWatcher(binding.includedLayout.edittextCardHolder))

        // validateCardNumber removes whitespace before checking, so spacing in the field does not
        // change the result.
        binding.includedLayout.edittextCardNumber.addTextChangedListener(CardNumberFormatter())
        val edittextCardNumber = binding.includedLayout.edittextCardNumber
        edittextCardNumber.addTextChangedListener(ValidationWatcher(binding.includedLayout.edittextCardNumber))
        binding.includedLayout.edittextCardNumber.setOnClickListener { view -> clearMaskedCardNumber(view) }

        binding.includedLayout.cardHint.visibility = View.GONE

        binding.includedLayout.edittextCardType.setOnClickListener {view -> showCardTypeDialog(view)}
        binding.includedLayout.edittextCardType.addTextChangedListener(ValidationWatcher(binding.includedLayout.edittextCardType))



        binding.includedLayout.edittextCardExpiryMonth.setOnClickListener {view -> onExpiryMonthClick(view)}
        binding.includedLayout.edittextCardExpiryMonth.addTextChangedListener(ValidationWatcher(binding.includedLayout.edittextCardExpiryMonth))
        binding.includedLayout.edittextCardExpiryYear.setOnClickListener { view -> onExpiryYearClick(view) }
        binding.includedLayout.edittextCardExpiryYear.addTextChangedListener(ValidationWatcher(binding.includedLayout.edittextCardExpiryYear))
        // a four-digit year is cut down to its last two digits
        binding.includedLayout.edittextCardExpiryYear.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            // After the text is cut to two characters, setText runs this watcher again with length
            // 2, so it does not repeat. For example, a picked 2031 becomes "31".
            override fun afterTextChanged(edit: Editable?) {
                if (null != edit) {
                    if (edit.length == 4) {
                        binding.includedLayout.edittextCardExpiryYear
                            .setText(edit.toString().substring(edit.length - 2, edit.length))
                    }
                }
            }
        })
        // The amount is read once here and captured for every later click.
        binding.actionButton.setOnClickListener { view -> onPayClick(paymentAmount, view) }

    }

    /**
     * The amount goes to the view model as Float.toString, e.g. 12.5f becomes "12.5". Navigation
     * happens only when getPaymentInfo returns a non-null result.
     */
    private fun onPayClick(paymentAmount: Float, view: View) {
        if (validateForm()) {
            binding.errorText.visibility = View.GONE
            val cardNumber = binding.includedLayout.edittextCardNumber.text.toString()
            val mmExpiry = binding.includedLayout.edittextCardExpiryMonth.text.toString()
            val yyExpiry = binding.includedLayout.edittextCardExpiryYear.text.toString()
            val cardHolder = binding.includedLayout.edittextCardHolder.text.toString()
            val cardType = binding.includedLayout.edittextCardType.text.toString()
            val cvv = binding.includedLayout.edittextCardCvv.text.toString()

            viewModel.getPaymentInfo(paymentAmount.toString(), cardNumber, mmExpiry, yyExpiry,
                cardHolder, cardType, cvv)?.let { paymentInfo ->
                navigateToSecurePayment(paymentInfo)
            }
        } else {
            // The general error line is shown here, while each failing check has already flagged
            // its own field.
            binding.errorText.visibility = View.VISIBLE
        }
    }

    private fun onExpiryMonthClick(view:View){
            context?.let{
                // Offers month numbers 1 to 12 and writes the chosen one into the month field.
                PickerDialogs.showNumberPickerDialog(it, binding.includedLayout.edittextCardExpiryMonth,
                    1, 12, null, null, null)
            }

    }


    private fun onExpiryYearClick(view:View) {
        // The range runs from the current year to 28 years ahead. The stored two-digit year gets a
        // "20" prefix, so "27" becomes "2027" and lines up with the four-digit picker range.
        val yearModifier = Calendar.getInstance().get(Calendar.YEAR)
        context?.let{
            PickerDialogs.showNumberPickerDialog(it, binding.includedLayout.edittextCardExpiryYear,
                yearModifier, yearModifier+28, null, null, "20${binding.includedLayout.edittextCardExpiryYear.text}")
        }

    }


    private fun showCardTypeDialog(view:View) {
            context?.let{
                // Values 1 and 2 are shown with the Visa and Mastercard labels from resources.
                PickerDialogs.showNumberPickerDialog(it, binding.includedLayout.edittextCardType,
                    1, 2, null, arrayOf(getString(R.string.visa), getString(R.string.mastercard)), null)
            }

    }

   }
