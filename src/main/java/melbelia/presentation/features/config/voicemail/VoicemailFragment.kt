/*
 * Shows the voicemail settings screen: a label with a bold, coloured phone number that opens the
 * dialer when tapped, a second label naming the selected mobile line, an info icon and a toggle
 * button. Taps on the button go to the view model through toggleVoicemail, and three observed
 * streams drive the result. voicemailEnabled relabels the button, updateSuccess disables it and
 * shows the success block, and voicemailDisabled is sent to analytics. When the user switches
 * subscription, resetSubscription leaves for another screen on non-mobile products, or re-enables
 * the button and rebuilds the line label.
 */
package melbelia.presentation.features.config.voicemail

import melbelia.R

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import analytics.AnalyticsTracker
import app.ui.binding.MainActionCardFragmentBinding
import app.ui.dialog.observeLiveData
import app.ui.dialog.observeTrigger
import app.ui.infosheet.InfoBottomSheetFragment
import app.model.MenuOption
import app.model.ProductType
import app.model.ScreenId
import app.format.navigateToFragmentWithDefaults
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import app.di.BaseAppFragment
import app.voicemail.VoicemailViewModel

class VoicemailFragment : BaseAppFragment<MainActionCardFragmentBinding, VoicemailViewModel>(
    layoutId = R.layout.main_action_card_fragment,
    viewModelClass = VoicemailViewModel::class.java
) {
    override fun setupUi() {
        val labelOneText = getString(R.string.voicemail_label_one)
        val phoneNumber = getString(R.string.voicemail_label_one_phone)
        val phoneColor = resources.getColor(
            R.color.brand_yellow
        )

        val spannableBuilder = SpannableStringBuilder()
        val phoneSpannable = SpannableString(labelOneText)

        // phoneNumber must occur inside labelOneText, because indexOf returns -1 otherwise and
        // setSpan rejects a negative start.
        val phoneStart = labelOneText.indexOf(phoneNumber)
        val phoneEnd = phoneStart + phoneNumber.length
        phoneSpannable.setSpan(
            StyleSpan(Typeface.BOLD),
            phoneStart,
            phoneEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The clickable span covers the same range as the bold span, so only the number itself
        // reacts to taps.
        phoneSpannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // ACTION_DIAL only opens the dialer with the number filled in and needs no
                    // call permission; the user still has to press call.
                    val i = Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100"))
                    startActivity(i)
                }

                // Recolouring and removing the underline here overrides the default link look that
                // ClickableSpan would otherwise draw.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = phoneColor
                    ds.isUnderlineText = false
                }
            },
            phoneStart,
            phoneEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableBuilder.append(phoneSpannable)

        binding.labelOne.apply {
            text = spannableBuilder
            // Accessibility services read the same text as the visible label, number included.
            contentDescription = this.text
            // Without LinkMovementMethod the TextView never sends touches to the ClickableSpan,
            // and tapping the number would do nothing.
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.leftIcon.setOnClickListener { view -> showInformationDialog(view) }
        binding.confirmButton.setOnClickListener { view -> onActivateClicked(view) }


        // The leading space keeps the format string readable either way: msisdn 600111222 gives "
        // 600111222", while a non-mobile or missing subscription gives an empty string and no
        // stray space.
        val subscriptionMsisdn = if (CurrentUserData.selectedSubscription?.isMobile == true) {
            " ${CurrentUserData.selectedSubscription?.msisdn}"
        } else {
            ""
        }
        binding.labelTwo.text = resources.getString(R.string.voicemail_label_two, subscriptionMsisdn)

        // Observe
        observeLiveData(viewModel.voicemailEnabled) { state ->
            updateActivateButtonText(state)
        }

        observeTrigger(viewModel.updateSuccess) {
            showActivationSuccess()
        }
        observeLiveData(viewModel.voicemailDisabled) { isActive ->
            onAnsweringMachineChanged(isActive)
        }
    }

    private fun showInformationDialog(view: View) {
        val fragment = InfoBottomSheetFragment.newInstance(
            title = getString(R.string.voicemail_info_dialog_header),
            message = "",
            messages = resources.getStringArray(R.array.voicemail_info_messages).toList(),
            buttonText = getString(R.string.voicemail_info_dialog_button_1),
            infoBottomSheetListener = InfoDialogListener()
        )
        AnalyticsTracker.trackScreenName(
            "/brandapp/privatearea/configuration/answering-machine/information",
            mainActivity
        )
        fragment.show(childFragmentManager, InfoBottomSheetFragment.TAG)
    }

    private fun onActivateClicked(view: View) {
        viewModel.toggleVoicemail()
    }

    /**
     * The label changes only while the button is enabled. After showActivationSuccess disables it,
     * later state changes leave the text alone until resetSubscription enables it again.
     */
    private fun updateActivateButtonText(isCurrentlyActive: Boolean) {
        if (binding.confirmButton.isEnabled) {
            val textResId = if (isCurrentlyActive) {
                R.string.voicemail_button_deactivate
            } else {
                R.string.voicemail_button_activate
            }
            binding.confirmButton.text = getString(textResId)
        }
    }

    private fun showActivationSuccess() {
        binding.confirmButton.setEnabled(false)
        binding.constraintVoicemailSuccess.setVisibility(View.VISIBLE)
    }

    /**
     * FIBRA and UNDEFINED products return early to the CONSUMO screen, skipping the base reset and
     * the label update.
     */
    override fun resetSubscription(newSubscription: Subscription) {
        if (newSubscription.productType === ProductType.FIBRA || newSubscription.productType === ProductType.UNDEFINED) {
            navigateToFragmentWithDefaults(ScreenId.CONSUMO.id)
            return
        }
        // Re-enabling comes first so the next voicemailEnabled value can relabel the button for
        // the new line.
        binding.confirmButton.setEnabled(true)
        super.resetSubscription(newSubscription)

        val subscriptionMsisdn = if (CurrentUserData.selectedSubscription?.isMobile == true) {
            " ${CurrentUserData.selectedSubscription?.msisdn}"
        } else {
            ""
        }
        binding.labelTwo.text = resources.getString(R.string.voicemail_label_two, subscriptionMsisdn)
    }

    private fun onAnsweringMachineChanged(isActive: Boolean) {
        AnalyticsTracker.sendAnsweringMachineSelectEvent(isActive, mainActivity)
    }

    /**
     * Overrides nothing, so the dialog gets the interface's default callbacks.
     */
    private class InfoDialogListener : InfoBottomSheetFragment.InfoBottomSheetListener

    override fun onResume() {
        super.onResume()
        // mainActivity may be null, in which case the toolbar setup is skipped, but the
        // screen-name event below is still sent.
        mainActivity?.apply {
            setToolbarVisible(true)
            showLogoToolbar()
            setBackButtonVisible(false)
            setMenuDrawerVisible(true)
            setProductSelectorVisible(true)
            setBottomNavigationVisible(true)
            setSelectedMenuOption(MenuOption.CONTESTADOR)
        }
        AnalyticsTracker.trackScreenName("/brandapp/privatearea/configuration/answering-machine", mainActivity)
    }
}
