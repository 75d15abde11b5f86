package melbelia.presentation.features.hiring.simyotv.efforts

import melbelia.R

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.format.navigateToFragmentWithDefaults
import app.hiring.tv.EffortsPinParentalFragmentBase
import app.hiring.tv.TvViewModel
import app.model.ProductType
import app.model.ScreenId
import app.pin.OtpVerificationFragment
import app.ui.binding.FragmentTvChangePinBinding
import app.ui.dialog.alertDialogConfirmDefaults
import app.ui.dialog.alertDialogDefaults
import kotlin.jvm.internal.Ref
import melbelia.entity.EmailAddressData
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.MainActivity

/**
 * Parental PIN of the TV account: four digit fields, one slot each, and a submit that confirms the
 * change with an SMS code.
 */
class EffortsPinParentalFragment : EffortsPinParentalFragmentBase(
    R.layout.fragment_melbelia_tv_change_pin,
    TvViewModel::class.java
), OtpVerificationFragment.VerificationListener {

    private val pinBinding get() = binding as FragmentTvChangePinBinding
    private val tvViewModel get() = viewModel as TvViewModel

    private val pin = CharArray(PIN_LENGTH)
    private var phoneLastDigits: String = ""

    override fun handleBackPress(): Boolean {
        navigateToFragmentWithDefaults(ScreenId.MELBELIA_TV.id)
        return true
    }

    override fun onResume() {
        super.onResume()
        tvViewModel.loadPersonalData()
        AnalyticsTracker.trackScreenName("/melbelia/privatearea/customer/tv/parental-pin", mainActivity)
        mainActivity.apply {
            setToolbarVisible(true)
            setToolbarTitle(getString(R.string.melbelia_tv_manage_parental_pin), Gravity.CENTER, true)
            setProductSelectorVisible(false)
            setMenuDrawerVisible(false)
            setBackButtonVisible(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pinBinding.headerView.setVisibilityPrice(false)
        tvViewModel.personalData.observe(viewLifecycleOwner) { data ->
            phoneLastDigits = (data as? EmailAddressData)?.personal_data?.phoneNumber.orEmpty().takeLast(2)
        }

        val fields = listOf(pinBinding.inputPinFirst, pinBinding.inputPinSecond, pinBinding.inputPinThird, pinBinding.inputPinFourth)
        val updating = Ref.BooleanRef()
        val refreshing = Ref.BooleanRef()
        fields.forEachIndexed { index, field ->
            field.addTextChangedListener(
                PinDigitWatcher(updating, pin, index, { pinBinding.submitButton.isEnabled = it.length == PIN_LENGTH },
                    fields, field, refreshing, this, pinBinding.imagePinIndicator)
            )
            field.addTextChangedListener(PinUpdateWatcher(1f, 0.4f, 0.6f, pinBinding.textPinLabel, fields))
        }
        pinBinding.submitButton.isEnabled = false
        pinBinding.submitButton.setOnClickListener { showVerificationDialog(pinToString(pin)) }
        updatePinIndicator(pin, this, pinBinding.imagePinIndicator, fields)
    }

    private fun showVerificationDialog(parentalPin: String) {
        val msisdn = CurrentUserData.subscriptions.value?.firstOrNull {
            ProductType.fromPaymentType(it.paymentType) == ProductType.MELBELIA_TV
        }?.msisdn.orEmpty()
        val dialog = OtpVerificationFragment.newInstanceForChangeParentalPin(phoneLastDigits, msisdn, parentalPin, "TV_CHANGE_PARENTAL_PIN")
        dialog.setListener(this)
        dialog.show(parentFragmentManager, "verificationDialogMelbeliaTv")
    }

    override fun onBackendError(errorCode: String?, message: String?) {
        alertDialogDefaults(
            getString(R.string.general_error_title),
            getString(R.string.dialog_verification_error_msg),
            message,
            R.drawable.warning_icon,
            ContextCompat.getColor(binding.root.context, R.color.status_red),
            false,
            positiveButtonTitle = getString(R.string.dialog_shadow_warning_default_action_text),
            positiveButtonAction = {}
        )
    }

    override fun onSubmitResult(ok: Boolean) {
        if (!ok) {
            onBackendError(null, null)
            return
        }
        AnalyticsTracker.sendSimpleEvent("simyotv_parental_pin_change", activity as? MainActivity)
        alertDialogConfirmDefaults(
            getString(R.string.dialog_shadow_success_title),
            getString(R.string.melbelia_tv_manage_parental_pin),
            null,
            R.drawable.success_icon,
            ContextCompat.getColor(binding.root.context, R.color.status_green),
            false,
            positiveButtonTitle = getString(R.string.simyotv_back_to_product),
            negativeButtonTitle = getString(R.string.dialog_shadow_cancel_default_action_text),
            positiveButtonAction = { navigateToFragmentWithDefaults(ScreenId.MELBELIA_TV.id) }
        )
    }

    override fun onResendRequested() {}

    override fun onDismissed() {}

    companion object {
        const val PIN_LENGTH = 4

        /** The digits typed so far; an empty slot (Char.MIN_VALUE) is left out. */
        fun pinToString(pin: CharArray): String = pin.filter { it != Char.MIN_VALUE }.joinToString("")

        /** Rewrites every field from its slot, muting the watchers while it does so. */
        fun refreshPinFields(pin: CharArray, refreshing: Ref.BooleanRef, updating: Ref.BooleanRef, pinFields: List<EditText>, index: Int) {
            if (refreshing.element) return
            refreshing.element = true
            updating.element = true
            pinFields.forEachIndexed { i, field ->
                val text = if (pin[i] == Char.MIN_VALUE) "" else pin[i].toString()
                if (field.text?.toString() != text) field.setText(text)
                if (i == index) field.setSelection(field.text?.length ?: 0)
            }
            updating.element = false
            refreshing.element = false
        }

        /** The indicator shows once every slot holds a digit. */
        fun updatePinIndicator(pin: CharArray, fragment: EffortsPinParentalFragment, indicator: ImageView, pinFields: List<EditText>) {
            val complete = pinToString(pin).length == pinFields.size
            indicator.visibility = if (complete) View.VISIBLE else View.INVISIBLE
            if (fragment.context != null) {
                indicator.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.status_green))
            }
        }

        /**
         * Filled fields are drawn at full strength and the last filled one at highlightLastDigit;
         * empty fields are dimmed, and disabled ones use disabledAlpha. The label follows the first
         * field.
         */
        fun updateFieldsAppearance(
            highlightLastDigit: Float,
            disabledAlpha: Float,
            dimmedAlpha: Float,
            textView: TextView,
            views: List<EditText>,
            enabled: Boolean
        ) {
            val lastFilled = views.indexOfLast { !it.text.isNullOrEmpty() }
            views.forEachIndexed { i, field ->
                field.alpha = when {
                    !enabled || !field.isEnabled -> disabledAlpha
                    i == lastFilled -> highlightLastDigit
                    field.text.isNullOrEmpty() -> dimmedAlpha
                    else -> 1f
                }
            }
            textView.alpha = if (enabled) 1f else disabledAlpha
        }
    }
}
