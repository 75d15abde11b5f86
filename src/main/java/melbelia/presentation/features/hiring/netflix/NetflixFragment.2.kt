package melbelia.presentation.features.hiring.netflix

import base.BaseFragment
import base.SessionGate
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.ui.binding.NetflixOffersBinding
import melbelia.entity.EmailAddressData
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.MainActivity
import melbelia.presentation.features.hiring.viewComponents.NetflixHeaderViewOnlyMobile
import melbelia.presentation.features.hiring.viewComponents.NetflixOfferView
import melbelia.presentation.features.hiring.viewComponents.NetflixSliderView
import analytics.AnalyticsTracker
import config.AppConfig
import app.model.EnvironmentType
import app.model.ProductType
import app.model.ScreenId
import navigation.navigateToFragmentWithDefaults
import utils.LogLevel
import utils.alertDialogConfirmDefaults

class NetflixFragment : BaseFragment() {

    private var phoneNumber: String? = null
    private var pendingActivationMsisdn: String? = null
    var activationPending = false
    val enableSmsEvent = MutableLiveData<Boolean>()

    companion object

    private fun onNetflixPlanSelected(index: Int, labelFs: CharSequence) {
        val vm = getViewModel() as NetflixSubscriptionViewModel
        vm.selectNetflixPlanByIndex(index, labelFs)
        val subscription = vm.selectedSubscriptionLiveData.value
        val productId = subscription?.netflixDetail?.productId
        // An index outside planList gives a null planId, which hides the plan button when the
        // action state is Success.
        val planId = vm.planList.getOrNull(index)?.id

        if (vm.actionStateLiveData.value == UiState.Success) {
            // The plan button only shows when the chosen plan differs from the current one
            if (planId != null && planId != productId) {
                updateButtonVisibility()
            } else {
                (getBinding() as NetflixOffersBinding).planBinding.root.visibility = View.GONE
            }
        } else {
            updateButtonVisibility()
        }
    }

    private fun showOnlyMobile(onlyMobile: Boolean) {
        // Passing false changes nothing; it does not restore the standard header.
        if (onlyMobile) {
            val binding = getBinding() as NetflixOffersBinding
            binding.headerOnlyMobile.visibility = View.VISIBLE
            val header = binding.headerOnlyMobile
            header.setOnInfoClick { showOnlyMobileInfo(header) }
            binding.netflixHeader.visibility = View.GONE
            binding.mobileContainer.visibility = View.VISIBLE
            (getViewModel() as NetflixSubscriptionViewModel).enableOnlyMobile()
            // This runs after the view model has switched to mobile-only mode.
            bindOnlyMobile()
        }
    }

    private fun showSliderInfo(slider: NetflixSliderView) {
        val textArray = slider.resources.getTextArray(2130903085)
        val list = textArray.toList()
        val title = getString(2132018646)
        showMessageDialog(title, list, "")
    }

    private fun showOnlyMobileInfo(header: NetflixHeaderViewOnlyMobile) {
        val textArray = header.resources.getTextArray(2130903086)
        val list = textArray.toList()
        val title = getString(2132017916)
        showMessageDialog(title, list, "")
    }

    private fun subscribeToAuthTask() {
        try {
            // A null sender asks for consent for a message from any sender.
            val authTask = SmsRetriever.getClient(requireActivity()).startSmsUserConsent(null)
            // Success and failure only log; the result is never read here.
            authTask
                .addOnSuccessListener { planTaskSucceededCallback(it) }
                .addOnFailureListener { onTaskFailure(it) }
        } catch (e: Throwable) {
            // Any error while starting the consent request is only logged, so the screen keeps
            // working without SMS consent.
            LogLevel.VERBOSE
        }
    }

    private fun planTaskSucceededCallback(void: Void?) {
        LogLevel.VERBOSE
    }

    private fun onTaskFailure(exception: Exception) {
        LogLevel.VERBOSE
    }

    private fun onFiberLabelSelected(pos: Int, labelFs: CharSequence) {
        (getViewModel() as NetflixSubscriptionViewModel).selectFiberByIndex(pos, labelFs)
        // The button is refreshed after the view model has stored the new fiber choice.
        updateButtonVisibility()
    }

    private fun showEnvironmentSliderInfo(slider: NetflixSliderView) {
        // Each backend environment has its own text array
        val arrayResId = when (AppConfig.currentEnvironment()) {
            EnvironmentType.LOCAL, EnvironmentType.PRE4, EnvironmentType.QA -> 2130903075
            EnvironmentType.PRE -> 2130903072
            EnvironmentType.PRE2 -> 2130903073
            EnvironmentType.PRE3 -> 2130903074
            EnvironmentType.PRE5 -> 2130903076
            EnvironmentType.PRO -> 2130903077
        }
        val textArray = slider.resources.getTextArray(arrayResId)
        val list = textArray.toList()
        val title = getString(2132018647)
        showMessageDialog(title, list, "")
    }

    private fun onActivationPhoneResult(result: NetflixSubscriptionViewModel.PhoneResult) {
        // The pending flag and MSISDN are cleared before the blank check, so each request is
        // handled once, even when it starts no verification.
        if (!activationPending) return
        val msisdn = pendingActivationMsisdn
        activationPending = false
        pendingActivationMsisdn = null
        if (msisdn.isNullOrBlank()) return

        // Unavailable reuses the last stored digits, which may still be null or "" if none were
        // ever stored.
        val phoneLastDigits = when (result) {
            is NetflixSubscriptionViewModel.PhoneResult.Available -> {
                phoneNumber = result.phoneLastDigits
                result.phoneLastDigits
            }
            NetflixSubscriptionViewModel.PhoneResult.Unavailable -> phoneNumber
        }
        startVerification("NETFLIX_ACTIVATION", msisdn, phoneLastDigits)
    }

    private fun showChangeTariffDialog(offerView: NetflixOfferView) {
        val title = getString(2132018090)
        val subtitle = getString(2132018947)
        val message = getString(2132018187)
        val color = ContextCompat.getColor(offerView.context, 2131099812)
        val buttonText = getString(2132017472)

        alertDialogConfirmDefaults(
            this,
            title,
            subtitle,
            message,
            2131230992,
            color,
            false,
            primaryButtonText = buttonText,
            onPrimaryClick = { goToTariff() },
            secondaryButtonText = getString(2132017473),
            onSecondaryClick = { onTariffChangeCancelled() }
        )
        LogLevel.VERBOSE
    }

    private fun showEnvironmentSliderDetails(slider: NetflixSliderView) {
        // Each backend environment has its own text array
        val arrayResId = when (AppConfig.currentEnvironment()) {
            EnvironmentType.LOCAL, EnvironmentType.PRE4, EnvironmentType.QA -> 2130903081
            EnvironmentType.PRE -> 2130903078
            EnvironmentType.PRE2 -> 2130903079
            EnvironmentType.PRE3 -> 2130903080
            EnvironmentType.PRE5 -> 2130903082
            EnvironmentType.PRO -> 2130903083
        }
        val textArray = slider.resources.getTextArray(arrayResId)
        val list = textArray.toList()
        val title = getString(2132018648)
        showMessageDialog(title, list, "")
    }

    private fun goToTariff() {
        // The gate is switched on before navigating; cancelling the dialog switches it off
        // instead.
        SessionGate.setActive(true)
        val subscriptions = (getViewModel() as NetflixSubscriptionViewModel).subscriptionsLiveData.value
        val mobileSubscriptions = subscriptions?.subscriptions
            ?.filter { !it.isInternet && it.isActive }
            ?: emptyList()

        // Prefer a contract line, then a prepaid one, then any active mobile line
        CurrentUserData.selectedSubscription =
            mobileSubscriptions.firstOrNull { it.productType == ProductType.CONTRATO }
                ?: mobileSubscriptions.firstOrNull { it.productType == ProductType.PREPAGO }
                ?: mobileSubscriptions.firstOrNull()
        navigateToFragmentWithDefaults(this, ScreenId.TARIFA.id)
    }

    private fun onTariffChangeCancelled() {
        SessionGate.setActive(false)
    }

    private fun onOfferActivateClick() {
        LogLevel.VERBOSE
        // Observers of enableSmsEvent get true on every click, even if the value is already true.
        enableSmsEvent.value = true
    }

    private fun onRecoverCredentialsClick(msisdn: String) {
        try {
            // Tracking runs only if the request call returns without throwing. A failed cast of
            // activity is caught and only logged as well.
            sendRecoverCredentials(msisdn, phoneNumber)
            AnalyticsTracker.trackRecoverCredentials(activity as MainActivity)
        } catch (e: Exception) {
            LogLevel.VERBOSE
        }
    }

    private fun storeLastPhoneDigits(data: EmailAddressData?) {
        val fullPhone = data?.personal_data?.phoneNumber
        // takeLast(2) keeps the last two characters, e.g. "612345678" -> "78", and returns shorter
        // strings whole; with no phone number the stored value is "", not null.
        val last = fullPhone?.takeLast(2)
        phoneNumber = last ?: ""
    }

    private fun onPriceRefreshed(thisApply: Float?) {
        updateSummary()
    }

    private fun onPriceUpdated(thisApply: Float?) {
        updateSummary()
    }

    private fun onPriceChanged(price: Float?) {
        updateSummary()
    }

    private fun showNetflixDialog(thisApply: Boolean?) {
        // Null is treated the same as false, so no dialog is shown.
        if (thisApply == true) {
            val title = getString(2132017560)
            val body = getString(2132018303)
            val ok = getString(2132018302)
            val color = ContextCompat.getColor(
                (getBinding() as NetflixOffersBinding).root.context,
                2131100567
            )
            val cancel = getString(2132018304)

            alertDialogConfirmDefaults(
                this,
                title,
                body,
                ok,
                2131230989,
                color,
                false,
                primaryButtonText = cancel,
                onPrimaryClick = { goToNetflixHome() }
            )
        }
    }

    private fun goToNetflixHome() {
        navigateToFragmentWithDefaults(
            this,
            ScreenId.NETFLIX.id
        )
    }

    private fun showFiberConfirmDialog(thisApply: Boolean) {
        if (!thisApply) return

        val vmLocal = getViewModel() as NetflixSubscriptionViewModel

        val selectedSub = vmLocal.selectedSubscriptionLiveData.value
        // With no parsable amount, "0" is used, giving the IDs "fibra_0" and "FIBRA0".
        val speedGb = parseDataAmount(selectedSub?.productName) ?: "0"

        val selectedPlan = vmLocal.planList.getOrNull(vmLocal.planIndex)

        // The plan at the current planIndex wins; the subscription's Netflix name is the fallback
        // when that index is out of range.
        val planName = selectedPlan?.productDetail?.name
            ?: selectedSub?.netflixDetail?.name

        val formattedPlanName = normalizePlanName(planName)

        val fiberBaseImport = selectedSub?.priceForFiber ?: 0f
        val contractPrice = vmLocal.planPrice.value ?: 0f
        // Missing prices count as zero, e.g. 30f fiber plus 10f plan sends 40.0 as both the total
        // and the price.
        val totalMonthly = (fiberBaseImport + contractPrice).toDouble()

        AnalyticsTracker.sendViewItemEvent(
            analyticsContext(),
            totalMonthly,
            "fibra_$speedGb",
            "FIBRA$speedGb",
            totalMonthly,
            "fiber",
            "contract",
            speedGb,
            "0",
            "with-netflix",
            formattedPlanName
        )
        val title = resources.getString(2132017560)
        val msg = resources.getString(2132018303)
        val ok = resources.getString(2132018302)
        val deny = getString(2132018299)
        val color = ContextCompat.getColor(
            (getBinding() as NetflixOffersBinding).root.context,
            2131100567
        )

        alertDialogConfirmDefaults(
            this,
            title,
            msg,
            ok,
            2131230989,
            color,
            false,
            primaryButtonText = deny,
            onPrimaryClick = { goToNetflixOffer() }
        )
    }

    private fun goToNetflixOffer() {
        navigateToFragmentWithDefaults(
            this,
            ScreenId.NETFLIX.id
        )
    }

    private fun showActivationDialogIfNeeded(thisApply: Boolean?) {
        // Null counts as false, so a dialog is only shown for an explicit true.
        val start = thisApply != null && thisApply
        if (!start) return

        val title = getString(2132017560)
        val body = getString(2132018303)
        val ok = getString(2132018300)
        val color = ContextCompat.getColor(
            (getBinding() as NetflixOffersBinding).root.context,
            2131100567
        )
        val closeButton = getString(2132018299)

        alertDialogConfirmDefaults(
            this,
            title,
            body,
            ok,
            2131230989,
            color,
            false,
            primaryButtonText = closeButton,
            onPrimaryClick = { goToNetflix() }
        )
    }

    private fun goToNetflix() {
        navigateToFragmentWithDefaults(
            this,
            ScreenId.NETFLIX.id
        )
    }

    private fun onNetflixChanged(netflixInfo: String?) {
        updateSummary()
    }

    private fun onSequenceChanged(sequence: CharSequence?) {
        updateSummary()
    }

    private fun onCustomLabelSelected(
        pos: Int,
        label: CharSequence,
    ) {
        (getViewModel() as NetflixSubscriptionViewModel).selectMobileByIndex(
            position = pos,
            label = label.toString(),
        )
        // The button is refreshed after the view model has stored the new mobile choice.
        updateButtonVisibility()
    }

    private fun onNameChanged(newName: String?) {
        updateSummary()
    }
}
