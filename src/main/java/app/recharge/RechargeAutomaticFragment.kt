/*
 * Lets the user set up an automatic recharge, either on a day of the month or when the balance
 * falls below a threshold, or remove the active one. setupUi wires the controls and observes the
 * view model. A make-recharge result opens a summary dialog; dismissing it writes the form into
 * periodicalRechargeResult. A disable result opens a remove dialog; dismissing it writes a
 * DISABLED record. bindRecharge renders each record by switching between the entry layout and the
 * active-recharge layout. The stored card and selected subscription are shared through
 * CurrentUserData.
 */
package app.recharge

import analytics.AnalyticsTracker
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.format.PickerDialogs
import app.model.MenuOption
import app.model.RechargeAmount
import app.model.RechargeType
import melbelia.R
import app.ui.binding.CreditCardFormBinding
import melbelia.entity.Recharge
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import app.ui.dialog.observeLiveData
import app.ui.dialog.observeTrigger
import app.ui.dialog.setEuroAmount

class RechargeAutomaticFragment : AbstractRechargeFragment<CreditCardFormBinding, AutomaticRechargeViewModel>(R.layout.credit_card_form_view, AutomaticRechargeViewModel::class.java) {
    // Enables saving only for amounts from 1 to 90 with a stored card that is not expired
    inner class AmountWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        /**
         * Reads the field rather than s on every keystroke. Example: "95" fails the 1..90 check,
         * so saving is disabled, and because 95 > 90 the error border and the red max-amount
         * message appear. "0" also disables saving but takes the grey branch with the min-amount
         * message. An empty field disables the button and leaves the border and message unchanged.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val amount = binding.numberEditText.text.toString()
            val amountRange = IntRange(1,90)
            val enable = (amount.isNotEmpty()
                    && CurrentUserData.creditCard.value != null
                    && amountRange.contains(amount.toInt())
                    && CurrentUserData.creditCard.value?.isExpiredCard != true)

            binding.secondButton.isEnabled = enable

            if (amount.isNotEmpty()) {
                if (amount.toInt() > 90) {
                    binding.contentLayout.setBackgroundResource(R.drawable.error_border_up_rounded_corners_bg)
                    context?.apply { binding.textEight.setTextColor(getColor(R.color.red)) }
                    val text =  getString(R.string.recharge_by_threshold_max_amount)
                    binding.textEight.text = text
                    binding.textEight.contentDescription = text
                } else {
                    binding.contentLayout.setBackgroundResource(R.drawable.grey_border_up_rounded_corners_bg)
                    context?.apply { binding.textEight.setTextColor(getColor(R.color.steel_grey)) }
                    val text = getString(R.string.recharge_by_threshold_min_amount)
                    binding.textEight.text = text
                    binding.textEight.contentDescription = text
                }
            }
        }
    }

    /**
     * Marks the programmed-recharges submenu as current. The screen then starts in the disabled
     * layout with saving off until a stored record reaches bindRecharge or AmountWatcher accepts
     * an amount.
     */
    override fun setupUi() {
        super.setupUi()

        CurrentUserData.subMenuOptionId = MenuOption.PROGRAMADAS

        showDisabledRecharge()

        binding.creditcardRecharge.apply {
            this@RechargeAutomaticFragment.bindCreditCardView(this)
        }

        binding.firstRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            onRechargeTypeChanged(group, checkedId)
        }

        binding.fourthLayout.setOnClickListener {
            onQuantityClick(it)
        }

        binding.secondButton.setOnClickListener {
            onSaveClick(it)
        }

        binding.firstButton.setOnClickListener {
            onCancelClick(it)
        }

        binding.secondButton.isEnabled = false
        binding.numberEditText.addTextChangedListener(AmountWatcher())

        // The help text gets a leading space plus the msisdn only for a mobile subscription. It
        // gets an empty string for any other subscription or when none is selected.
        binding.textSeven.text = resources.getString(
            R.string.recharge_by_threshold_help, CurrentUserData.selectedSubscription?.let {
                if (it.isMobile) " ${it.msisdn}" else ""
            } ?: ""
        )

        // A disable result opens the remove dialog and a make-recharge result opens the summary
        // dialog. A payment-info result clears the stored card, and each periodical recharge
        // record is rendered by bindRecharge.
        observeTrigger(viewModel.disableRechargeResult, ::onRemoveClick)
        observeTrigger(viewModel.makeRechargeResult, ::onConfirmClick)
        observeTrigger(viewModel.paymentInfoResult, ::onCreditCardRemoved)
        observeLiveData(viewModel.periodicalRechargeResult, ::bindRecharge)
    }

    /**
     * radio_one is the by-date mode: it shows the day row (fourthLayout, which opens the day
     * picker) and hides the threshold choices. Any other checked id does the opposite.
     */
    private fun onRechargeTypeChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.radio_one -> {
                binding.secondRadioGroup.visibility = View.GONE
                binding.fourthLayout.visibility = View.VISIBLE
            }
            else -> {
                binding.secondRadioGroup.visibility = View.VISIBLE
                binding.fourthLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Passes the range 1 to 28 and the day-of-month title to PickerDialogs, targeting
     * textviewQuantity. onSaveClick and saveRecharge later read that view's text as the day.
     */
    private fun onQuantityClick(view: View?) {
        context?.let {
            PickerDialogs.showNumberPickerDialog(it, binding.textviewQuantity, 1, 28, getString(R.string.day_of_month), null, null)
        }
    }

    /**
     * Only sends the request; the summary dialog opens later, when makeRechargeResult fires. toInt
     * relies on AmountWatcher enabling the button only for an amount in 1..90.
     */
    private fun onSaveClick(view: View?) {
        val amount = binding.numberEditText.text.toString().toInt()

        val day = binding.textviewQuantity.text.toString()

        if (binding.firstRadioGroup.checkedRadioButtonId == R.id.radio_one) {
            val type = RechargeType.BY_DATE.id
            viewModel.makeAutomaticRecharge(amount, type, day, null)
        } else {
            // Any checked id other than the three listed, including none, falls to TWENTY.
            val type = RechargeType.BY_THRESHOLD.id

            // In this request, the selected threshold button decides the value sent.
            val threshold = when (binding.secondRadioGroup.checkedRadioButtonId) {
                R.id.five_eur -> RechargeAmount.FIVE.value
                R.id.ten_eur -> RechargeAmount.TEN.value
                R.id.fifteen_eur -> RechargeAmount.FIFTEEN.value
                else -> RechargeAmount.TWENTY.value
            }

            viewModel.makeAutomaticRecharge(amount, type, null, threshold)
        }

    }

    /**
     * Nothing is removed locally here: the view model is asked to disable, and the confirmation
     * dialog appears only when disableRechargeResult fires.
     */
    private fun onCancelClick(view: View?) {
        viewModel.disablePeriodicalRecharge()
    }

    private fun onRemoveClick() {
        showRemoveDialog()
    }

    /**
     * Rebuilds the request from the form for display. The amount and any threshold get a "€"
     * suffix, e.g. "20" becomes "20€", which showSummaryDialog strips again before parsing.
     * Exactly one of day and threshold is non-null.
     */
    private fun onConfirmClick() {
        var day: String? = null
        val amount = binding.numberEditText.text.toString() + "€"
        var threshold: String? = null

        if (binding.firstRadioGroup.checkedRadioButtonId == R.id.radio_one) {
            day = binding.textviewQuantity.text.toString()
        } else {
            threshold = when (binding.secondRadioGroup.checkedRadioButtonId) {
                R.id.five_eur -> RechargeAmount.FIVE.value + "€"
                R.id.ten_eur -> RechargeAmount.TEN.value + "€"
                R.id.fifteen_eur -> RechargeAmount.FIFTEEN.value + "€"
                else -> RechargeAmount.TWENTY.value + "€"
            }
        }

        showSummaryDialog(day, threshold, amount)
    }

    /**
     * Clears the shared card first, so AmountWatcher's card check keeps saving disabled
     * afterwards.
     */
    private fun onCreditCardRemoved() {
        CurrentUserData.creditCard.value = null
        resetCreditCard()
    }

    private fun onSummaryCancelClick(dialog: AlertDialog?, view: View?) {
        dialog?.cancel()
    }

    /**
     * Runs on any dismissal of the summary dialog, including its cancel button, because cancelling
     * an AlertDialog also dismisses it. The form must still hold the submitted values at that
     * point.
     */
    private fun onSummaryDismissed(dialog: DialogInterface?) {
        saveRecharge()
    }

    /**
     * cancel() also fires onRemoveDismissed, so the layout switches to disabled before the amount
     * field is emptied.
     */
    private fun onRemoveCancelClick(dialog: AlertDialog?, view: View?) {
            dialog?.cancel()
            binding.numberEditText.setText("")
    }

    /**
     * Posts a DISABLED record instead of reloading. bindRecharge, observing this value, then shows
     * the disabled layout and tracks the remove screen.
     */
    private fun onRemoveDismissed(dialog: DialogInterface?) {
        viewModel.periodicalRechargeResult.value = Recharge(date = null, amount = null, type = RechargeType.DISABLED.id, threshold = null, isAutomaticRecharge = null)
    }

    override fun resetCreditCard() {
        binding.secondButton.isEnabled = false
        binding.creditcardRecharge.clearCardNumber()
    }

    /**
     * A non-disabled record switches to the active layout, choosing day wording when date is
     * non-empty. Date and threshold both write textviewBalanceLessThanValue, and threshold is
     * written second, so it wins if both are set. The day is drawn at 1.5 times size, while its
     * content description stays the plain text.
     */
    private fun bindRecharge(it: Recharge) {
        if (it.type != RechargeType.DISABLED.id) {
            showRecharge(!it.date.isNullOrEmpty())
            AnalyticsTracker.trackScreenName("/acmemobile/privatearea/customer/recharge-automatic/ok", mainActivity)
        } else {
            showDisabledRecharge()
            AnalyticsTracker.trackScreenName("/acmemobile/privatearea/customer/recharge-automatic/remove", mainActivity)
        }

        // Day
        if (!it.date.isNullOrEmpty()) {
            val day = it.date
            val spannedString = SpannableString(day)
            val relative = RelativeSizeSpan(1.5f)
            spannedString.setSpan(relative, 0, day.length, 0)
            binding.textviewBalanceLessThanValue.text = spannedString
            binding.textviewBalanceLessThanValue.contentDescription = day
        }

        // Threshold
        if (!it.threshold.isNullOrEmpty()) {
            val threshold = it.threshold
            binding.textviewBalanceLessThanValue.setEuroAmount(threshold.toFloat(), true)
            binding.textviewBalanceLessThanValue.contentDescription = "$threshold €"
        }

        // Amount
        if (it.amount != null) {
            binding.textviewAmountToRechargeValue.setEuroAmount(it.amount.toFloat(), true)
            binding.textviewAmountToRechargeValue.contentDescription = "${it.amount} €"
        }
    }

    /**
     * Hides the entry form and the save button, and shows the active block with its remove button
     * (firstButton). rechargeOnSelectedDay only swaps the radioOne label and the help text between
     * day and amount wording. The card view is then refreshed from the shared card or reset.
     */
    fun showRecharge(rechargeOnSelectedDay: Boolean) {
        binding.firstLayout.visibility = View.VISIBLE
        binding.firstButton.visibility = View.VISIBLE
        binding.thirdLayout.visibility = View.GONE
        binding.secondLayout.visibility = View.GONE
        binding.creditcardRecharge.visibility = View.VISIBLE
        binding.secondButton.visibility = View.GONE

        if (rechargeOnSelectedDay) {
            val one = getString(R.string.recharge_day)
            binding.radioOne.text = one
            binding.radioOne.contentDescription = one

            val two = getString(R.string.credit_card_help_datepicker)
            binding.textFour.text = two
            binding.textFour.contentDescription = two
        } else {
            val one = getString(R.string.recharge_amount)
            binding.radioOne.text = one
            binding.radioOne.contentDescription = one

            val two = getString(R.string.credit_card_help_amount)
            binding.textFour.text = two
            binding.textFour.contentDescription = two
        }

        if (CurrentUserData.creditCard.value != null) {
            updateCreditCard()
        }
        else {
            resetCreditCard()
        }
    }

    /**
     * The inverse of showRecharge: the entry form and save button show, and the remove button
     * hides. The card view is updated or reset the same way.
     */
    fun showDisabledRecharge() {
        binding.firstLayout.visibility = View.GONE
        binding.firstButton.visibility = View.GONE

        binding.thirdLayout.visibility = View.VISIBLE
        binding.secondLayout.visibility = View.VISIBLE

        binding.creditcardRecharge.visibility = View.VISIBLE

        binding.secondButton.visibility = View.VISIBLE

        if (CurrentUserData.creditCard.value != null) {
            updateCreditCard()
        }
        else {
            resetCreditCard()
        }
    }

    /**
     * A null day hides the day row. A threshold that is null or does not parse after removing "€"
     * hides the threshold row; e.g. "10€" becomes "10" and is shown as 10f euros. Without a
     * context the builder is null, so no dialog shows, though the view is still inflated.
     */
    fun showSummaryDialog(day: String?, balance: String?, amountToRecharge: String) {
        val builder = context?.let {
            AlertDialog.Builder(
                it,
                R.style.RoundAlertDialog
            )
        }
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.recharge_summary_layout, null)
        builder?.setView(view)

        val radioThreshold = view.findViewById<RadioButton>(R.id.radio_threshold)
        val radioDay = view.findViewById<RadioButton>(R.id.radio_day)
        val text = view.findViewById<TextView>(R.id.text_threshold)
        val textFive = view.findViewById<TextView>(R.id.text_five)
        val quantity = view.findViewById<TextView>(R.id.text_amount)
        val firstLayout = view.findViewById<LinearLayout>(R.id.first_layout)
        val secondLayout = view.findViewById<LinearLayout>(R.id.second_layout)
        day?.let {
            radioDay.visibility = View.VISIBLE
            secondLayout.visibility = View.VISIBLE

            val spannedString = SpannableString(day)
            val relative = RelativeSizeSpan(1.5f)
            spannedString.setSpan(relative, 0, day.length, 0)

            textFive.text = spannedString
            textFive.contentDescription = day
        } ?: run {
            radioDay.visibility = View.GONE
            secondLayout.visibility = View.GONE
        }

        balance?.let {
            radioThreshold.visibility = View.VISIBLE
            firstLayout.visibility = View.VISIBLE

            val thresholdAmount = it.replace("€", "")

            thresholdAmount.toFloatOrNull()?.let { thresh ->
                text.setEuroAmount(thresh, true)
                text.contentDescription = text.text
            } ?: run {
                radioThreshold.visibility = View.GONE
                firstLayout.visibility = View.GONE
            }
        } ?: run {
            radioThreshold.visibility = View.GONE
            firstLayout.visibility = View.GONE
        }

        amountToRecharge.replace("€", "").toFloatOrNull()?.let {
            quantity.setEuroAmount(it, true)
            quantity.contentDescription = quantity.text
        }

        // The dismiss listener is what saves, so closing the dialog by any means leads to
        // saveRecharge.
        val dialog = builder?.create()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.show()

        view.findViewById<Button>(R.id.cancel_button).setOnClickListener {
            onSummaryCancelClick(dialog, it)
        }

        dialog?.setOnDismissListener {
            onSummaryDismissed(it)
        }
    }

    /**
     * Writes the form state into periodicalRechargeResult, so bindRecharge shows it as the active
     * recharge without reloading. A by-date record carries day and amount. A threshold record
     * carries amount and the mapped threshold, defaulting to TWENTY.
     */
    fun saveRecharge() {
        val amount = binding.numberEditText.text.toString()
        val day = binding.textviewQuantity.text.toString()

        if (binding.firstRadioGroup.checkedRadioButtonId == R.id.radio_one) {
            val type = RechargeType.BY_DATE.id
            viewModel.periodicalRechargeResult.value = Recharge(date = day, amount = amount, type = type, threshold = null, isAutomaticRecharge = null)
        }
        else {
            val type = RechargeType.BY_THRESHOLD.id

            val threshold = when (binding.secondRadioGroup.checkedRadioButtonId) {
                R.id.five_eur -> RechargeAmount.FIVE.value
                R.id.ten_eur -> RechargeAmount.TEN.value
                R.id.fifteen_eur -> RechargeAmount.FIFTEEN.value
                else -> RechargeAmount.TWENTY.value
            }

            viewModel.periodicalRechargeResult.value = Recharge(date = null, amount = amount, type = type, threshold = threshold, isAutomaticRecharge = null)
        }
    }

    /**
     * Clears the amount, then asks for a reload; the reloaded record reaches bindRecharge through
     * periodicalRechargeResult.
     */
    override fun onRefresh() {
        binding.numberEditText.setText("")
        viewModel.refreshPeriodicalRecharge(CurrentUserData.selectedSubscription)
    }

    /**
     * Built like the summary dialog; closing it by any means, including the cancel button, runs
     * onRemoveDismissed.
     */
    fun showRemoveDialog() {
        val builder = context?.let {
            AlertDialog.Builder(it, R.style.RoundAlertDialog)
        }
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.recharge_dialog_remove, null)
        builder?.setView(view)

        val dialog = builder?.create()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.show()

        view.findViewById<Button>(R.id.cancel_button).setOnClickListener {
            onRemoveCancelClick(dialog, it)
        }

        dialog?.setOnDismissListener {
            onRemoveDismissed(it)
        }
    }

    /**
     * Recomputes the help text for the new subscription with the same msisdn rule as setupUi.
     */
    override fun resetSubscription(newSubscription: Subscription) {
        super.resetSubscription(newSubscription)

        binding.textSeven.text = resources.getString(R.string.recharge_by_threshold_help, CurrentUserData.selectedSubscription?.let {
            if (it.isMobile) " ${it.msisdn}" else ""
        } ?: "")
    }

    /**
     * mustRemoveCreditCard is consumed once: the card view and the shared card are cleared and the
     * flag reset. Otherwise the view shows the stored card's accountNumber, or null when no card
     * is stored.
     */
    override fun updateCreditCard() {
        if (CurrentUserData.mustRemoveCreditCard) {
            binding.creditcardRecharge.cardNumber = null
            CurrentUserData.mustRemoveCreditCard = false
            CurrentUserData.creditCard.value = null
        }
        else {
            binding.creditcardRecharge.cardNumber = CurrentUserData.creditCard.value?.accountNumber
        }
    }
}
