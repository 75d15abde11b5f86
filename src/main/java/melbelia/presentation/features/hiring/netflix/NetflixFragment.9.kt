package melbelia.presentation.features.hiring.netflix

import base.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.ui.binding.NetflixOffersBinding
import app.model.ActivationStatus
import app.model.ProductType
import melbelia.R
import melbelia.presentation.features.hiring.viewComponents.NetflixSliderView
import app.injection.fragments.OtpFragment
import app.injection.fragments.OtpVerificationFragment
import app.injection.fragments.SmsCodeFragment
import app.injection.fragments.VerificationCodeFragment

class NetflixFragment : BaseFragment() {

    private var lastSmsCode: String? = null

    private val viewModel get() = viewModelLazy as NetflixSubscriptionViewModel

    private val offersBinding get() = binding as NetflixOffersBinding

    val featureFlag: Lazy<Boolean>

    val enableSmsEvent: MutableLiveData<Boolean>
    val closeEvent: MutableLiveData<Boolean>

    fun resolvePlanState(): UiState {
        val actionState = viewModel.actionStateLiveData.value
        val activeSub = viewModel.selectedSubscriptionLiveData.value
        val userSubs = viewModel.fiberSelectionStatusLiveData.value?.subscriptions ?: emptyList()

        // Eligible means a non-internet CONTRATO line that is active or pending activation, with
        // netflixAvailable exactly true; null counts as unavailable.
        val hasEligibleContract = userSubs.any {
            !it.isInternet && it.productType == ProductType.CONTRATO && (it.isActive || it.activationStatus == ActivationStatus.ACTIVATION_PENDING) && it.netflixAvailable == true
        }

        val currentNetflixPlan = (activeSub?.netflixDetail ?: null)
        val hasCurrent = currentNetflixPlan != null

        return when {
            // While loading, a user with no current Netflix plan and no eligible contract is shown
            // NotAvailable rather than the loading state.
            actionState == UiState.Loading && !hasCurrent && !hasEligibleContract -> UiState.NotAvailable
            actionState != null -> actionState
            else -> UiState.None
        }
    }

    // Hands the code to whichever verification dialog is open; otherwise keeps it for later.
    fun deliverSmsCode(code: String?) {
        // Null or blank codes are ignored, so an earlier stored code is kept.
        if (code.isNullOrBlank()) return

        // Dialogs are tried in this fixed order, and only the first one found receives the code.
        val openedDialog = G().g0("verificationDialogNetflix") as? OtpFragment
        if (openedDialog != null) {
            openedDialog.setCode(code)
            return
        }

        val changePlanDialog = G().g0("verificationDialogNetflixChangePlan") as? SmsCodeFragment
        if (changePlanDialog != null) {
            changePlanDialog.fillCode(code)
            return
        }

        val netflixOnlyDialog = G().g0("verificationDialogNetflixOnly") as? VerificationCodeFragment
        if (netflixOnlyDialog != null) {
            netflixOnlyDialog.fillCode(code)
            return
        }

        val activationDialog = G().g0("verificationDialogActivation") as? OtpVerificationFragment
        if (activationDialog != null) {
            activationDialog.fillCodeFields(code)
            return
        }

        // Stored only when no verification dialog is open; a newer code replaces the older one.
        lastSmsCode = code
    }

    fun normalizeAddress(raw: String?): String {
        if (raw.isNullOrBlank()) return ""
        // Drops everything after the last comma and keeps the whole string when there is none.
        // "CALLE MAYOR 5, MADRID" becomes "C/ MAYOR 5". The CALLE match is case-sensitive and
        // applies only at the start.
        val tail = raw.substringBeforeLast(",").trim()
        return tail.replaceFirst(Regex("^CALLE"), "C/")
    }

    fun isFeatureEnabled(): Boolean = featureFlag.value

    fun updateSliderViews() {
        val hasFirst = offersBinding.sliderFiber.isVisible
        val hasSecond = offersBinding.sliderMobile.isVisible
        val hasThird = offersBinding.sliderNetflixPlan.isVisible
        val visibleSlides = listOf(hasFirst, hasSecond, hasThird).count { it }
        val multiple = visibleSlides > 1
        // Numbers follow the order fiber, mobile, Netflix and skip hidden slides. With fiber
        // hidden, mobile is 1 and Netflix is 2. A lone visible slide gets no number.
        var position = 1

        if (hasFirst) {
            if (multiple) {
                offersBinding.sliderFiber.showSlide(1, getString(R.string.netflix_slider_speed_title))
                position = 2
            } else {
                offersBinding.sliderFiber.showSlide(null, getString(R.string.netflix_slider_speed_title))
            }
        }

        if (hasSecond) {
            if (multiple) {
                offersBinding.sliderMobile.showSlide(position, getString(R.string.netflix_slider_loyalty_title))
                position++
            } else {
                offersBinding.sliderMobile.showSlide(null, getString(R.string.netflix_slider_loyalty_title))
            }
        }

        if (hasThird) {
            if (multiple) {
                offersBinding.sliderNetflixPlan.showNumberedPlanSlide(position = position, description = getString(R.string.netflix_slider_tv_decoder), icon = R.drawable.netflix_slider_tv_free, label = "", stepDigits = 16)
            } else {
                offersBinding.sliderNetflixPlan.showPlanSlide(description = getString(R.string.netflix_slider_tv_decoder), icon = R.drawable.netflix_slider_tv_free, label = "", stepDigits = 16)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fiberSelectionStatusLiveData.observe(viewLifecycleOwner) { onUserSubscriptions(it) }
        viewModel.actionStateLiveData.observe(viewLifecycleOwner) { onUiState(it) }
        enableSmsEvent.observe(viewLifecycleOwner) { onEnableSms(it) }
        closeEvent.observe(viewLifecycleOwner) { onClose(it) }
        viewModel.flagLiveData.observe(viewLifecycleOwner) { onFlag(it) }
    }

    fun observePlans() {
        viewModel.loadFiberAvailability()
        viewModel.fiberLabelsLiveData.observeWith(viewLifecycleOwner) { labels ->
            onFiberLabels(labels)
        }
    }

    fun normalizePlanName(rawName: String?): String {
        val normalized = rawName?.lowercase()?.trim().orEmpty()

        return when {
            // Premium is checked first, so any name containing it wins. Other unmatched names
            // become lowercase with whitespace runs turned into hyphens, so "Plan  Básico" becomes
            // "plan-básico".
            normalized.contains("premium") -> "premium"
            (normalized.contains("estándar") || normalized.contains("estandar")) &&
                    (normalized.contains("sin anuncios") || normalized.contains("sin-anuncios")) ->
                "estandard-sin-anuncios"
            (normalized.contains("estándar") || normalized.contains("estandar")) &&
                    (normalized.contains("con anuncios") || normalized.contains("con-anuncios")) ->
                "estandard-anuncios"
            else -> normalized.replace(Regex("\\s+"), "-")
        }
    }

    // Delivers the next value to block, then stops observing.
    fun <T> LiveData<T>.observeWith(owner: LifecycleOwner, block: (T) -> Unit) {
        observe(owner, object : Observer<T> {
            override fun onChanged(value: T) {
                // The observer is removed before block runs, so block gets at most one value.
                this@observeWith.removeObserver(this)
                block(value)
            }
        })
    }

    companion object {
    }

}
