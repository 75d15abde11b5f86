/*
 * Drives a screen for adding or changing plans, built from a header, offer cards, up to three
 * sliders (fiber, mobile bundle, plan) and a bottom bar with summary, total and action button.
 * renderState picks the layout from the view model's actionStateLiveData; label and price
 * observers call updateSummary, which reads the visible sliders and the view model's fiberIndex,
 * mobileIndex and planIndex. The action button reads the same state to send analytics, then
 * confirms, changes the tariff, raises a ticket or opens the hiring web view. Four tagged
 * verification dialogs receive SMS codes through the SMS User Consent API.
 */
package melbelia.presentation.features.hiring.netflix

import analytics.AnalyticsTracker
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.di.BaseAppFragment
import androidx.activity.result.contract.ActivityResultContracts
import app.model.ActivationStatus
import app.model.NetflixStatus
import app.model.ProductType
import melbelia.entity.BundlesNetflixMobile
import melbelia.entity.NetflixPlan
import melbelia.entity.Subscription
import melbelia.presentation.features.hiring.viewComponents.NetflixFiberSelectorView
import melbelia.presentation.features.hiring.viewComponents.NetflixHeaderViewOnlyMobile
import melbelia.presentation.features.hiring.viewComponents.NetflixSliderView
import app.pin.SmsConsentReceiver
import app.ui.dialog.setFormattedTextArgs
import session.SessionGate
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.ui.binding.NetflixOffersBinding
import melbelia.entity.EmailAddressData
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.MainActivity
import melbelia.presentation.features.hiring.viewComponents.NetflixOfferView
import app.config.AppConfig
import app.model.EnvironmentType
import app.model.ScreenId
import app.format.navigateToFragmentWithDefaults
import app.ui.dialog.LogLevel
import app.ui.dialog.alertDialogConfirmDefaults
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.util.DisplayMetrics
import com.google.android.gms.tasks.Task
import app.di.fragment.RateInfoBottomSheet
import app.di.fragment.RateInfoBottomSheet.RateInfoListener
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import melbelia.data.ws.api.simyoapi.model.ProductDetail
import melbelia.presentation.features.hiring.viewComponents.NetflixOfferViewOnlyMobile
import app.ui.dialog.setEuroAmount
import app.ui.dialog.showAlertDialog
import melbelia.entity.UserSubscriptions
import melbelia.presentation.features.hiring.viewComponents.NetflixHeaderView
import melbelia.presentation.features.hiring.viewComponents.NetflixOfferViewOnlyFiber
import app.ui.dialog.showMelbeliaDialog
import util.applyTextSpans
import android.os.Bundle
import androidx.core.view.isVisible
import app.ui.dialog.showAppDialog
import app.webview2.WebviewFragmentArgs
import java.math.BigDecimal
import java.math.RoundingMode
import melbelia.R
import app.ui.dialog.observeEvent
import app.ui.dialog.observeLiveData
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.applyDetailSpans
import app.injection.fragments.OtpFragment
import app.injection.fragments.OtpVerificationFragment
import app.injection.fragments.SmsCodeFragment
import app.injection.fragments.VerificationCodeFragment
import melbelia.data.exception.DataException
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.ui.dialog.applyCategorySpans

/**
 * Helpers that take a `fragment` parameter are called with this instance at each shown call site
 * (this or this@NetflixFragment), so they work on the same binding, view model and fields as the
 * private members.
 */
class NetflixFragment :
    BaseAppFragment<NetflixOffersBinding, NetflixSubscriptionViewModel>(
        R.layout.fragment_netflix,
        NetflixSubscriptionViewModel::class.java
    ) {

    /**
     * Set by onActivateClick and consumed by onActivationPhoneResult, which clears it on the first
     * phone result; a phone result that arrives without a preceding activation click therefore
     * opens no dialog.
     */
    var activationPending: Boolean = false
    /**
     * The shown code only ever switches this on, in onFiberListLoaded or onMobileListLoaded, when
     * isFeatureEnabled() holds and a list has four or more entries; refreshSliders combines it
     * with isFeatureEnabled() to choose how slider labels are built.
     */
    @JvmField
    var netflixEnabled: Boolean = false
    /**
     * The line captured when the activation button is pressed, kept until the phone lookup
     * answers; onActivationPhoneResult clears it and opens no dialog when it is null or blank.
     */
    private var pendingActivationMsisdn: String? = null
    /**
     * Holds only the last two digits of the customer's phone, from storeLastPhoneDigits or a
     * successful PhoneState, or an empty string when no phone was found; it is handed to every
     * verification dialog.
     */
    private var phoneNumber: String? = null

    /**
     * Created and registered at most once by startSmsConsent while it is null;
     * unregisterSmsReceiver and onDestroyView unregister it and reset it to null, so the next
     * startSmsConsent registers a fresh one.
     */
    private var smsReceiver: SmsConsentReceiver? = null

    /**
     * Evaluated once per fragment instance, on the first isFeatureEnabled() call, from the screen
     * width in dp; it needs resources, so it must not be read before the fragment is attached.
     * Example: 720 px at density 2.0 is 360 dp, under 400, so the value is true.
     */
    val featureFlag: Lazy<Boolean> = lazy { isSmallScreen() }

    /**
     * Starts false so the observer in onViewCreated does nothing on its first delivery;
     * onOfferActivateClick sets it true, which starts SMS consent.
     */
    val enableSmsEvent = MutableLiveData(false)
    /**
     * Set true by the mobile offer card's buy button; the observer in onViewCreated then hides
     * mobileOfferView.
     */
    val closeEvent = MutableLiveData(false)


    /**
     * Last fiber labels received, kept so refreshSliders can rebuild the first slider whenever
     * either list changes.
     */
    private var lastFiberFormatted: List<CharSequence>? = null
    /**
     * Last mobile bundles received, kept the same way for the second slider.
     */
    private var lastMobileOptions: List<BundlesNetflixMobile>? = null
    /**
     * A code read from an SMS while no verification dialog was open; each verification dialog is
     * pre-filled with it right after being shown.
     */
    private var lastSmsCode: String? = null

    /**
     * Created as a property initializer because the Activity Result API requires registration
     * before the fragment is created; the consent screen it launches returns through
     * onSmsConsentResult.
     */
    val consentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onSmsConsentResult(result) }


    /**
     * Caches the labels, may switch netflixEnabled on, then rebuilds both sliders. Example: with
     * isFeatureEnabled() true and four labels, netflixEnabled becomes true and refreshSliders
     * builds the first slider from fiberAvailableList through formatCategoryText instead of from
     * these labels; with three labels and the flag still off, the labels are used as they are.
     */
    fun onFiberListLoaded(fragment: NetflixFragment, formatted: List<CharSequence>) {
        fragment.lastFiberFormatted = formatted
        if (fragment.isFeatureEnabled() && formatted.size >= 4 && !fragment.netflixEnabled) {
            fragment.netflixEnabled = true
        }
        fragment.refreshSliders()
    }

    /**
     * Same as onFiberListLoaded for the mobile bundles: the list is cached, four or more entries
     * on a small screen switch netflixEnabled on, and refreshSliders rebuilds both sliders, the
     * second from these bundles.
     */
    fun onMobileListLoaded(fragment: NetflixFragment, mobile: List<BundlesNetflixMobile>) {
        fragment.lastMobileOptions = mobile
        if (fragment.isFeatureEnabled() && mobile.size >= 4 && !fragment.netflixEnabled) {
            fragment.netflixEnabled = true
        }
        fragment.refreshSliders()
    }

    /**
     * Shows the netflix_plan_info_messages string array in the shared bottom sheet, with an empty
     * hyperlinkUrl.
     */
    fun onPlanSliderInfoClick(
        view: NetflixSliderView,
        fragment: NetflixFragment,
        v: View
    ) {
        val message = view.resources.getTextArray(R.array.netflix_plan_info_messages)
            .toList()

        fragment.showMessageDialog(
            title = fragment.getString(R.string.netflix_plan_info_title),
            messageListAsCharSequence = message,
            hyperlinkUrl = ""
        )
    }

    fun onChangePlanCancelled() {
    }

    /**
     * Records the chosen plan in the view model, then calls updateButtonVisibility(false): in the
     * Loading state the bar shows only when the chosen plan differs from the line's current one,
     * in other states it shows once every visible slider has a label.
     */
    fun onFiberOptionSelected(
        fragment: NetflixFragment,
        index: Int,
        label: CharSequence
    ) {

        fragment.viewModel.selectPlanByIndex(index, label)
        fragment.updateButtonVisibility(false)
    }

    /**
     * Fiber info sheet from netflix_fiber_info_messages; onMobileInfoClick and
     * onMobileHeaderInfoClick below show this same array and title.
     */
    fun onFiberInfoClick(view: NetflixFiberSelectorView, fragment: NetflixFragment) {
        val message = view.resources.getTextArray(R.array.netflix_fiber_info_messages)
            .toList()

        fragment.showMessageDialog(
            title = fragment.getString(R.string.netflix_fiber_info_title),
            messageListAsCharSequence = message,
            hyperlinkUrl = ""
        )
    }

    fun onMobileInfoClick(view: NetflixHeaderViewOnlyMobile, fragment: NetflixFragment) {
        val message = view.resources.getTextArray(R.array.netflix_fiber_info_messages)
            .toList()

        fragment.showMessageDialog(
            title = fragment.getString(R.string.netflix_fiber_info_title),
            messageListAsCharSequence = message,
            hyperlinkUrl = ""
        )
    }

    fun onMobileHeaderInfoClick(view: NetflixHeaderViewOnlyMobile, fragment: NetflixFragment) {
        val message = view.resources.getTextArray(R.array.netflix_fiber_info_messages)
            .toList()

        fragment.showMessageDialog(
            title = fragment.getString(R.string.netflix_fiber_info_title),
            messageListAsCharSequence = message,
            hyperlinkUrl = ""
        )
    }

    fun onNewSubscriptionCancelled() {
    }

    /**
     * Shows what follows the choice of a fiber line. The fiber is selected in the view model and
     * the mobile lines are checked: for a fiber with no current plan, a contract line (active or
     * pending activation) that does not offer a plan leads to the mobile offer card, and no such
     * contract line at all leads to the mobile-bundle slider; otherwise the plan slider is shown
     * with a header describing the fiber.
     */
    fun applySelectedFiber(fragment: NetflixFragment, selectedFiber: Subscription, index: Int) {
        val vm = fragment.viewModel
        val b = fragment.binding
        vm.selectFiber(selectedFiber, 0)

        // Read once, synchronously; when the lines have not been loaded the value is null, both
        // checks below come out false and a fiber with no current plan takes the mobile-bundle
        // path.
        val statuses = vm.fiberSelectionStatusLiveData.value

        val anyItemHasSubscription = statuses?.subscriptions.orEmpty().any {
            !it.isInternet && it.productType == ProductType.CONTRATO && (it.isActive || it.activationStatus == ActivationStatus.ACTIVATION_PENDING)
        }
        val anyItemHasNetflix = statuses?.subscriptions.orEmpty().any {
            !it.isInternet && it.productType == ProductType.CONTRATO && (it.isActive || it.activationStatus == ActivationStatus.ACTIVATION_PENDING) && it.netflixAvailable == true
        }

        // A fiber without Netflix either shows the mobile offer or only the mobile plans
        val goToOffers = if (selectedFiber.netflixDetail == null) {
            // At least one contract line exists but none has netflixAvailable: only the mobile
            // offer card is shown and the method returns before the plan slider is touched.
            if (anyItemHasSubscription && !anyItemHasNetflix) {

                b.headerView.visibility = View.GONE
                b.fiberSelector.visibility = View.GONE
                b.thirdSliderView.visibility = View.GONE
                b.secondSliderView.visibility = View.GONE
                b.mobileOfferView.visibility = View.VISIBLE
                b.planBinding.root.visibility = View.GONE
                b.planBinding.textChangesCancel.visibility = View.VISIBLE
                fragment.updateSliderViews()
                return
            } else {
                anyItemHasSubscription
            }
        } else {
            true
        }

        // goToOffers is false only when the fiber has no current plan and no contract line is
        // active or pending; the second slider then offers mobile bundles requested through
        // loadRateBundles, and the mobile header's info button is rewired on each call.
        if (!goToOffers) {

            b.headerView.visibility = View.GONE
            b.mobileHeaderView.visibility = View.VISIBLE
            val mobile = b.mobileHeaderView
            mobile.setOnInfoClick {
                onMobileInfoClick(mobile, fragment)
            }
            b.fiberSelector.visibility = View.GONE
            b.thirdSliderView.visibility = View.GONE
            b.secondSliderView.visibility = View.VISIBLE
            vm.loadRateBundles()

            b.planBinding.root.visibility = View.GONE
            b.planBinding.textChangesCancel.visibility = View.VISIBLE
            fragment.updateSliderViews()
            return
        }


        // From here the fiber has a current plan, or a contract line offers one: the fiber picker
        // gives way to the plan slider and the header.
        fragment.binding.fiberSelector.visibility = View.GONE
        fragment.binding.thirdSliderView.visibility = View.VISIBLE
        AnalyticsTracker.trackScreenName(
            "/carrier/privatearea/my-tariff/netflix/plan-selection",
            fragment.mainActivity
        )
        fragment.binding.headerView.visibility = View.VISIBLE

        fragment.binding.headerView.setSubtitle("En: ${selectedFiber.address.orEmpty()}")

        // The description is a fixed prefix followed by the fiber product and the current plan,
        // each styled by a span helper on a throwaway TextView whose text is copied out; the
        // TextView is never added to the layout.
        val desc = SpannableStringBuilder()
        desc.append("Tienes: ")

        val fiber = selectedFiber.productDetail
        if (fiber != null) {
            val fiberTv = TextView(fragment.requireActivity())
            fiberTv.setFormattedTextArgs(null, fiber.category.orEmpty(), fiber.name.orEmpty(), "")
            desc.append(SpannableString(fiberTv.text))
        }


        val nd = selectedFiber.netflixDetail
        if (nd != null) {
            // desc already holds the prefix, so this check always passes and the separator is
            // added even when the fiber has no productDetail.
            if (desc.isNotEmpty()) desc.append(" + ")
            val netTv = TextView(fragment.requireActivity())
            // Blank names and the literal "null" are shown as empty text
            val netflixName = nd.name?.trim()
                ?.takeUnless { it.isBlank() || it.equals("null", ignoreCase = true) }
                .orEmpty()
            val secondaryName = nd.secondaryName?.trim()
                ?.takeUnless { it.isBlank() || it.equals("null", ignoreCase = true) }
                .orEmpty()
            netTv.applyCategorySpans(nd.category ?: "", netflixName, secondaryName)
            desc.append(SpannableString(netTv.text))
        }

        fragment.binding.headerView.setDescription(desc)
        // The recover-credentials row shows only for a line with an msisdn whose plan status
        // equals NetflixStatus.ACTIVATED.value.
        fragment.updateRecoverCredentials(
            selectedFiber.msisdn,
            selectedFiber.netflixDetail?.status == NetflixStatus.ACTIVATED.value
        )

        // The slider starts at the line's current plan when planList contains it, otherwise at
        // savedPlanIndex. Example: planList ids [A, B, C] and productId B give 1; productId D, or
        // no current plan, give savedPlanIndex.
        val productId = selectedFiber.netflixDetail?.productId
        val index = if (productId != null) {
            val pos = vm.planList.indexOfFirst { it.id == productId }
            if (pos >= 0) pos else vm.savedPlanIndex
        } else {
            vm.savedPlanIndex
        }
        vm.planIndex = index

        // Posted to the view's message queue so the slider is filled after the visibility changes
        // above have been applied.
        fragment.binding.thirdSliderView.post {
            updatePlanSlider(fragment, index)
        }

        // The bottom bar starts visible only for a fiber without a current plan;
        // updateButtonVisibility is then forced in that case and, for a fiber that has a plan,
        // left to compare the selection with it.
        b.planBinding.root.visibility = if (selectedFiber.netflixDetail == null) View.VISIBLE else View.GONE
        b.planBinding.textChangesCancel.visibility = View.VISIBLE
        fragment.updateSummary()
        fragment.updateButtonVisibility(productId == null)
    }

    fun onNetflixOnlyCancelled() {
    }


    /**
     * Opens the SMS code dialog for a new subscription on the given line; the new plan id prefers
     * plan over newPlan, and both missing give an empty id. The three-argument private overload
     * further down is a different method, and the action button's call resolves to that one.
     */
    fun onNewSubscription(
        subscription: Subscription?,
        plan: NetflixPlan?,
        newPlan: NetflixPlan?,
        fragment: NetflixFragment
    ) {
        val msisdn = subscription?.msisdn.orEmpty()
        fragment.showChangePlanDialog(
            functionality = "NETFLIX_NEW_SUBSCRIPTION",
            msisdn = msisdn,
            phoneNumber = fragment.phoneNumber,
            oldPlan = subscription?.netflixDetail?.productId ?: "",
            newPlan = plan?.id ?: newPlan?.id.orEmpty()
        )
    }

    /**
     * Reached from onTicketRaised when the ticket's services are FIBRA; opens the
     * verification-code dialog for the line with the chosen plan id, preferring plan over newPlan.
     * The private three-argument overload of the same name raises the ticket instead.
     */
    fun onFiberPlanSelected(
        subscription: Subscription?,
        plan: NetflixPlan?,
        newPlan: NetflixPlan?,
        fragment: NetflixFragment
    ) {
        fragment.showNetflixOnlyDialog(
            msisdn = subscription?.msisdn.orEmpty(),
            phoneNumber = fragment.phoneNumber,
            newPlan = plan?.id ?: newPlan?.id.orEmpty()
        )
    }

    /**
     * Reached from onTicketRaised for any services other than FIBRA; opens the SMS code dialog
     * with NETFLIX_CHANGE_PLAN, the line's current plan id as the old plan and the chosen one as
     * the new plan, empty strings standing for missing values.
     */
    fun onChangePlan(
        subscription: Subscription?,
        plan: NetflixPlan?,
        newPlan: NetflixPlan?,
        fragment: NetflixFragment
    ) {
        val msisdn = subscription?.msisdn.orEmpty()
        val oldPlan = subscription?.netflixDetail?.productId.orEmpty()
        val newPlanId = plan?.id ?: newPlan?.id.orEmpty()

        fragment.showChangePlanDialog(
            functionality = "NETFLIX_CHANGE_PLAN",
            msisdn = msisdn,
            phoneNumber = fragment.phoneNumber,
            oldPlan = oldPlan,
            newPlan = newPlanId
        )
    }

    /**
     * Fills the plan slider from labels already loaded; when there are none yet it only requests
     * them, and they reach the slider later through the planLabelsLiveData observer
     * (onPlanEntriesChanged). Step titles are refreshed in both cases.
     */
    fun updatePlanSlider(fragment: NetflixFragment, index: Int) {
        val labels = fragment.viewModel.planLabelsLiveData.value.orEmpty()
        if (labels.isNotEmpty()) {
            fragment.binding.thirdSliderView.setEntries(labels)
            fragment.binding.thirdSliderView.setLogoText(
                textBefore = fragment.getString(R.string.netflix_plan_title),
                drawableResId = R.drawable.ic_mobile,
                textAfter = "",
                desiredDpHeight = 16
            )
            fragment.binding.thirdSliderView.setSliderValue(index)
        } else {
            fragment.viewModel.loadNetflixPlans()
        }
        fragment.updateSliderViews()
    }

    /**
     * Activation takes two steps: this click stores the line and sets activationPending, and the
     * answer to loadEmailAndPhone on phoneStateLiveData is handled by onActivationPhoneResult,
     * which opens the activation dialog. A disabled button is ignored.
     */
    fun onActivateClick(
        enabled: Boolean,
        fragment: NetflixFragment,
        subscription: Subscription?,
        view: View
    ) {
        if (!enabled) {
            return
        }
        fragment.pendingActivationMsisdn = subscription?.msisdn.orEmpty()
        fragment.activationPending = true
        fragment.viewModel.loadEmailAndPhone()
    }

    /**
     * list must be non-null, as list!! throws otherwise, and non-empty, since coerceIn(0, -1)
     * throws for an empty list. Both branches put the slider at planIndex clamped to the list; in
     * the ChangePlan state the bottom bar is also hidden and its cancel text shown.
     */
    fun onPlanEntriesLoaded(fragment: NetflixFragment, list: List<CharSequence>?) {
        val view = fragment.binding.thirdSliderView
        view.setEntries(list!!)
        if (fragment.viewModel.actionStateLiveData.value == UiState.ChangePlan) {
            view.setSliderValue(fragment.viewModel.planIndex.coerceIn(0, list.size - 1))
            val subscription = fragment.viewModel.selectedSubscriptionLiveData.value
            subscription?.netflixDetail
            fragment.binding.planBinding.root.visibility = View.GONE
            fragment.binding.planBinding.textChangesCancel.visibility = View.VISIBLE
        } else {
            view.setSliderValue(fragment.viewModel.planIndex.coerceIn(0, list.size - 1))
        }
        view.setOnValueChanged { index, label -> fragment.onNetflixPlanSelected(index, label) }
        view.setOnInfoClick { v -> onPlanSliderInfoClick(view, fragment, v) }
        fragment.updateSliderViews()
    }

    /**
     * Acts only when shown is true; nothing is hidden when it is false. observePlans requests
     * fiber availability and takes the next fiber labels once.
     */
    fun onShowPlanSelection(fragment: NetflixFragment, shown: Boolean) {
        if (shown) {
            fragment.binding.headerView.visibility = View.VISIBLE
            fragment.binding.loadingView.visibility = View.GONE
            fragment.binding.plansContainer.visibility = View.VISIBLE
            fragment.binding.secondSliderView.visibility = View.VISIBLE
            fragment.binding.thirdSliderView.visibility = View.VISIBLE
            AnalyticsTracker.trackScreenName(
                "/carrier/privatearea/my-tariff/netflix/plan-selection",
                fragment.mainActivity
            )
            fragment.observePlans()
            fragment.updateSliderViews()
        }
    }

    /**
     * The plan is selected first, so the comparison below and updateButtonVisibility see the new
     * planIndex. Outside the Success state the bar is forced visible once every visible slider has
     * a label.
     */
    private fun onNetflixPlanSelected(index: Int, labelFs: CharSequence) {
        val vm = viewModel as NetflixSubscriptionViewModel
        vm.selectPlanByIndex(index, labelFs)
        val subscription = vm.selectedSubscriptionLiveData.value
        val productId = subscription?.netflixDetail?.productId
        val planId = vm.planList.getOrNull(index)?.id

        if (vm.actionStateLiveData.value == UiState.Success) {
            // The plan button only shows when the chosen plan differs from the current one
            if (planId != null && planId != productId) {
                updateButtonVisibility()
            } else {
                (binding as NetflixOffersBinding).planBinding.root.visibility = View.GONE
            }
        } else {
            updateButtonVisibility()
        }
    }

    /**
     * Switches to the mobile-only layout: mobile header with its info sheet, mobileContainer shown
     * and rate bundles requested; nothing is undone when onlyMobile is false.
     */
    private fun showOnlyMobile(onlyMobile: Boolean) {
        if (onlyMobile) {
            val binding = binding as NetflixOffersBinding
            binding.mobileHeaderView.visibility = View.VISIBLE
            val header = binding.mobileHeaderView
            header.setOnInfoClick { showOnlyMobileInfo(header) }
            binding.headerView.visibility = View.GONE
            binding.mobileContainer.visibility = View.VISIBLE
            (viewModel as NetflixSubscriptionViewModel).loadRateBundles()
            refreshSliders()
        }
    }

    private fun showSliderInfo(slider: NetflixSliderView) {
        val textArray = slider.resources.getTextArray(R.array.netflix_slider_info)
        val list = textArray.toList()
        val title = getString(R.string.netflix_slider_info_title)
        showMessageDialog(title, list, "")
    }

    private fun showOnlyMobileInfo(header: NetflixHeaderViewOnlyMobile) {
        val textArray = header.resources.getTextArray(R.array.netflix_only_mobile_info)
        val list = textArray.toList()
        val title = getString(R.string.netflix_only_mobile_info_title)
        showMessageDialog(title, list, "")
    }

    /**
     * Asks Play services to listen for an incoming SMS with user consent; the null sender accepts
     * a message from any number. Called when a verification dialog opens and when it asks for a
     * resend; failures, both thrown and reported by the task, are ignored.
     */
    private fun subscribeToAuthTask() {
        try {
            val authTask = SmsRetriever.getClient(requireActivity()).startSmsUserConsent(null)
            authTask
                .addOnSuccessListener { planTaskSucceededCallback(it) }
                .addOnFailureListener { onTaskFailure(it) }
        } catch (e: Throwable) {
            LogLevel.VERBOSE
        }
    }

    private fun planTaskSucceededCallback(void: Void?) {
        LogLevel.VERBOSE
    }

    private fun onTaskFailure(exception: Exception) {
        LogLevel.VERBOSE
    }

    /**
     * Records the fiber label picked on the first slider and re-evaluates the bottom bar, forced
     * visible once every visible slider has a label.
     */
    private fun onFiberLabelSelected(pos: Int, labelFs: CharSequence) {
        (viewModel as NetflixSubscriptionViewModel).selectFiberByIndex(pos, labelFs)
        updateButtonVisibility()
    }

    /**
     * The when is an exhaustive expression over EnvironmentType, so adding an environment value
     * stops compilation until it gets an array here and in showEnvironmentSliderDetails.
     */
    private fun showEnvironmentSliderInfo(slider: NetflixSliderView) {
        // Each backend environment has its own text array
        val arrayResId = when (AppConfig.currentEnvironment()) {
            EnvironmentType.LOCAL, EnvironmentType.PRE4, EnvironmentType.QA -> R.array.netflix_slider_info_qa
            EnvironmentType.PRE -> R.array.netflix_slider_info_pre
            EnvironmentType.PRE2 -> R.array.netflix_slider_info_pre2
            EnvironmentType.PRE3 -> R.array.netflix_slider_info_pre3
            EnvironmentType.PRE5 -> R.array.netflix_slider_info_pre5
            EnvironmentType.PRO -> R.array.netflix_slider_info_pro
        }
        val textArray = slider.resources.getTextArray(arrayResId)
        val list = textArray.toList()
        val title = getString(R.string.netflix_env_slider_info_title)
        showMessageDialog(title, list, "")
    }

    /**
     * Runs once per activation click: the flag and stored line are cleared before anything else,
     * so later phone results are ignored. Example: after a click on line L, a Success with digits
     * 47 stores 47 and opens the activation dialog for L with 47; a Failure opens it with whatever
     * phoneNumber already held.
     */
    private fun onActivationPhoneResult(result: NetflixSubscriptionViewModel.PhoneState) {
        if (!activationPending) return
        val msisdn = pendingActivationMsisdn
        activationPending = false
        pendingActivationMsisdn = null
        if (msisdn.isNullOrBlank()) return

        val phoneLastDigits = when (result) {
            is NetflixSubscriptionViewModel.PhoneState.Success -> {
                phoneNumber = result.phoneLastDigits
                result.phoneLastDigits
            }
            NetflixSubscriptionViewModel.PhoneState.Failure -> phoneNumber
        }
        showActivationDialog("NETFLIX_ACTIVATION", msisdn, phoneLastDigits)
    }

    /**
     * Accepting opens the tariff screen with SessionGate set active; declining sets SessionGate
     * inactive.
     */
    private fun showChangeTariffDialog(offerView: NetflixOfferView) {
        val title = getString(R.string.error_generic_title)
        val subtitle = getString(R.string.netflix_error_subtitle)
        val message = getString(R.string.netflix_error_message)
        val color = ContextCompat.getColor(offerView.context, R.color.accent_highlight)
        val buttonText = getString(R.string.dialog_accept)

        alertDialogConfirmDefaults(
            this,
            title,
            subtitle,
            message,
            R.drawable.ic_dialog_info,
            color,
            false,
            positiveButtonTitle = buttonText,
            positiveButtonAction = { goToTariff() },
            negativeButtonTitle = getString(R.string.dialog_not_now),
            negativeButtonAction = { onTariffChangeCancelled() }
        )
        LogLevel.VERBOSE
    }

    private fun showEnvironmentSliderDetails(slider: NetflixSliderView) {
        // Each backend environment has its own text array
        val arrayResId = when (AppConfig.currentEnvironment()) {
            EnvironmentType.LOCAL, EnvironmentType.PRE4, EnvironmentType.QA -> R.array.netflix_slider_details_qa
            EnvironmentType.PRE -> R.array.netflix_slider_details_pre
            EnvironmentType.PRE2 -> R.array.netflix_slider_details_pre2
            EnvironmentType.PRE3 -> R.array.netflix_slider_details_pre3
            EnvironmentType.PRE5 -> R.array.netflix_slider_details_pre5
            EnvironmentType.PRO -> R.array.netflix_slider_details_pro
        }
        val textArray = slider.resources.getTextArray(arrayResId)
        val list = textArray.toList()
        val title = getString(R.string.netflix_env_slider_details_title)
        showMessageDialog(title, list, "")
    }

    /**
     * SessionGate is set active before an active mobile line is picked for CurrentUserData; with
     * no active mobile line the selection is null and the tariff screen opens anyway.
     */
    private fun goToTariff() {
        SessionGate.setActive(true)
        val subscriptions = (viewModel as NetflixSubscriptionViewModel).fiberSelectionStatusLiveData.value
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

    /**
     * Only raises enableSmsEvent; the observer in onViewCreated starts SMS consent.
     */
    private fun onOfferActivateClick() {
        LogLevel.VERBOSE
        enableSmsEvent.value = true
    }

    /**
     * Opens the verification dialog for the fiber line and then sends the recovery analytics
     * event; an exception from either step, including a host activity that is not a MainActivity,
     * is caught and ends the handler.
     */
    private fun onRecoverCredentialsClick(msisdn: String) {
        try {
            showNetflixVerificationDialog(msisdn, phoneNumber)
            AnalyticsTracker.sendNetflixRecoveryRequestEvent(activity as MainActivity)
        } catch (e: Exception) {
            LogLevel.VERBOSE
        }
    }

    /**
     * Keeps only the last two characters of the phone number, such as 47 for a number ending in
     * 47; no personal data or no phone gives an empty string.
     */
    private fun storeLastPhoneDigits(data: EmailAddressData?) {
        val fullPhone = data?.personal_data?.phoneNumber
        val last = fullPhone?.takeLast(2)
        phoneNumber = last ?: ""
    }

    /**
     * Like the other price and label observers below, this rebuilds the whole summary from the
     * view model's current state rather than from the emitted value.
     */
    private fun onPriceRefreshed(thisApply: Float?) {
        updateSummary()
    }

    private fun onPriceUpdated(thisApply: Float?) {
        updateSummary()
    }

    private fun onPriceChanged(price: Float?) {
        updateSummary()
    }

    /**
     * Shown when tariffChangeResultLiveData emits true; false or null shows nothing. Confirming
     * opens the NETFLIX screen.
     */
    private fun showNetflixDialog(thisApply: Boolean?) {
        if (thisApply == true) {
            val title = getString(R.string.netflix_link_title)
            val body = getString(R.string.netflix_link_body)
            val ok = getString(R.string.dialog_ok)
            val color = ContextCompat.getColor(
                (binding as NetflixOffersBinding).root.context,
                R.color.dialog_icon_color
            )
            val cancel = getString(R.string.netflix_link_cancel)

            alertDialogConfirmDefaults(
                this,
                title,
                body,
                null,
                R.drawable.ic_dialog_alert,
                color,
                false,
                positiveButtonTitle = ok,
                negativeButtonTitle = cancel,
                positiveButtonAction = { goToNetflixHome() }
            )
        }
    }

    private fun goToNetflixHome() {
        navigateToFragmentWithDefaults(
            this,
            ScreenId.NETFLIX.id
        )
    }

    /**
     * Runs when fiberChanged emits true: a view-item analytics event is sent for the fiber line
     * with a plan, then a dialog offers to open the NETFLIX screen.
     */
    private fun showFiberConfirmDialog(thisApply: Boolean) {
        if (!thisApply) return

        val vmLocal = viewModel as NetflixSubscriptionViewModel

        val selectedSub = vmLocal.selectedSubscriptionLiveData.value
        // The speed is the first run of 2 to 4 digits in the line's product name, or 0. Example: a
        // name containing 600Mb gives 600; one containing only 1Gb has no such run and gives 0.
        val speedGb = parseDataAmount(selectedSub?.productName) ?: "0"

        // The plan name comes from the plan at planIndex when planList has one there, otherwise
        // from the line's current plan.
        val selectedPlan = vmLocal.planList.getOrNull(vmLocal.planIndex)

        val planName = selectedPlan?.productDetail?.name
            ?: selectedSub?.netflixDetail?.name

        val formattedPlanName = normalizePlanName(planName)

        val fiberBaseImport = selectedSub?.priceForFiber ?: 0f
        val contractPrice = vmLocal.planPriceLiveData.value ?: 0f
        // Example: priceForFiber 30.5 and planPriceLiveData 9.99 give about 40.49; the sum is
        // taken in Float and widened to Double afterwards, so it carries Float rounding.
        val totalMonthly = (fiberBaseImport + contractPrice).toDouble()

        AnalyticsTracker.sendViewItemEvent(
            mainActivity,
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
        val title = resources.getString(R.string.netflix_link_title)
        val msg = resources.getString(R.string.netflix_link_body)
        val ok = resources.getString(R.string.dialog_ok)
        val deny = getString(R.string.dialog_close)
        val color = ContextCompat.getColor(
            (binding as NetflixOffersBinding).root.context,
            R.color.dialog_icon_color
        )

        alertDialogConfirmDefaults(
            this,
            title,
            msg,
            null,
            R.drawable.ic_dialog_alert,
            color,
            false,
            positiveButtonTitle = ok,
            negativeButtonTitle = deny,
            positiveButtonAction = { goToNetflixOffer() }
        )
    }

    private fun goToNetflixOffer() {
        navigateToFragmentWithDefaults(
            this,
            ScreenId.NETFLIX.id
        )
    }

    /**
     * Reacts to planChanged; only true opens the dialog, whose confirm button opens the NETFLIX
     * screen.
     */
    private fun showActivationDialogIfNeeded(thisApply: Boolean?) {
        val start = thisApply != null && thisApply
        if (!start) return

        val title = getString(R.string.netflix_link_title)
        val body = getString(R.string.netflix_link_body)
        val ok = getString(R.string.netflix_link_ok)
        val color = ContextCompat.getColor(
            (binding as NetflixOffersBinding).root.context,
            R.color.dialog_icon_color
        )
        val closeButton = getString(R.string.dialog_close)

        alertDialogConfirmDefaults(
            this,
            title,
            body,
            null,
            R.drawable.ic_dialog_alert,
            color,
            false,
            positiveButtonTitle = ok,
            negativeButtonTitle = closeButton,
            positiveButtonAction = { goToNetflix() }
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

    /**
     * Records the mobile bundle picked on the second slider, passing the label as plain text so
     * its spans are dropped, and re-evaluates the bottom bar.
     */
    private fun onCustomLabelSelected(
        pos: Int,
        label: CharSequence,
    ) {
        (viewModel as NetflixSubscriptionViewModel).selectMobileByIndex(
            index = pos,
            labelFormatted = label.toString(),
        )
        updateButtonVisibility()
    }

    private fun onNameChanged(newName: String?) {
        updateSummary()
    }

    private fun showOfferInfoDialog(offerView: NetflixOfferView) {
        val textArray = offerView.resources.getTextArray(R.array.netflix_only_mobile_info)
        val list = textArray.toList()
        val title = getString(R.string.netflix_only_mobile_info_title)
        showMessageDialog(title, list, "")
    }

    /**
     * Reached through fiberEvent, which the OTP dialog's success sets to a URL. A blank URL shows
     * nothing; on accept the URL is opened with ACTION_VIEW, and if that throws, for example
     * because no activity handles it, the exception is swallowed and the analytics event is not
     * sent.
     */
    private fun showExternalLinkDialog(url: String) {
        if (url.isBlank()) {
            return
        }
        val title = getString(R.string.netflix_pending_title)
        val subtitle = getString(R.string.netflix_pending_subtitle)
        val message = getString(R.string.netflix_pending_message)
        val iconColor = androidx.core.content.ContextCompat.getColor((binding() as NetflixOffersBinding).root.context, R.color.dialog_icon_color)
        val positiveText = getString(R.string.netflix_pending_accept)
        showAlertDialog(
            title,
            subtitle,
            message,
            R.drawable.ic_dialog_alert,
            iconColor,
            false,
            positiveText = positiveText,
            onPositiveClick = {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    AnalyticsTracker.sendSimpleEvent("netflix_external_link", requireActivity() as MainActivity)
                } catch (e: Exception) {
                }
            }
        )
    }

    /**
     * Starts a consent listen on each call but registers the broadcast receiver only once. The
     * receiver is exported because the SMS_RETRIEVED broadcast comes from Play services, and
     * requires the sender to hold SmsRetriever.SEND_PERMISSION. On a message it launches the
     * consent screen only while a verification dialog is showing, so a message arriving after
     * every dialog closed is dropped. Any exception here is swallowed and leaves SMS autofill off.
     */
    private fun startSmsConsent() {
        try {
            val task: Task<Void> = com.google.android.gms.auth.api.phone.SmsRetriever.getClient(requireActivity()).startSmsUserConsent(null)
            task.addOnSuccessListener { }.addOnFailureListener { }
            if (smsReceiver == null) {
                smsReceiver = SmsConsentReceiver { consentIntent ->
                    if (isVerificationDialogShowing()) {
                        consentLauncher.launch(consentIntent)
                    }
                }
                val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                androidx.core.content.ContextCompat.registerReceiver(requireActivity(), smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED)
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Whatever the result, the listen restarts while a verification dialog is still showing, since
     * each consent listen covers one message; once none shows, the receiver is unregistered. On
     * approval the code is the first standalone run of 4 to 8 digits: in "code 482913, valid 5
     * min" it is 482913.
     */
    private fun onSmsConsentResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val message = result.data?.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE") ?: ""
            // The verification code is the first standalone run of 4 to 8 digits
            val code = Regex("\\b(\\d{4,8})\\b").find(message)?.groupValues?.getOrNull(1)
            deliverSmsCode(code)
        }
        if (isVerificationDialogShowing()) {
            startSmsConsent()
            return
        }
        unregisterSmsReceiver()
    }

    /**
     * Unregisters through the activity, ignoring the exception thrown for a receiver that is not
     * registered, and clears the field in every case.
     */
    private fun unregisterSmsReceiver() {
        smsReceiver?.let {
            try { requireActivity().unregisterReceiver(it) } catch (e: Exception) {}
        }
        smsReceiver = null
    }

    /**
     * The info sheets all go through here. The sheet is shown in parentFragmentManager under
     * RateInfoBottomSheet.CLASS_NAME; a hyperlink tap opens the URL with ACTION_VIEW, and the main
     * button's callback does nothing here.
     */
    private fun showMessageDialog(
        title: String,
        messageListAsCharSequence: List<CharSequence>,
        hyperlinkUrl: String
    ) {
        val dialog = RateInfoBottomSheet(
            title,
            null,
            messageListAsCharSequence,
            hyperlinkUrl,
            object : RateInfoListener {
                override fun onHyperlinkClick(url: String) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                }

                override fun onMainButtonClick() {
                    // No action needed
                }
            }
        )
        dialog.show(parentFragmentManager, RateInfoBottomSheet.CLASS_NAME)
    }

    /**
     * Puts the first slider back at savedFiberIndex; posted from updateSliders after
     * restoreSelections.
     */
    private fun restoreFiberSliderPosition() {
        (binding() as NetflixOffersBinding).firstSliderView.setSliderValue((viewModel() as NetflixSubscriptionViewModel).savedFiberIndex)
    }

    /**
     * Decides the bottom bar's visibility. Every visible slider must first have a non-blank label
     * in the view model (a hidden slider counts as satisfied); if one lacks it, the method returns
     * and leaves the bar as it was. With force the bar is shown. Without force, in Loading it
     * shows only when a line is selected and the plan at planIndex has a non-blank id different
     * from the line's current plan; in other states it shows.
     */
    private fun updateButtonVisibility(force: Boolean = true) {
        val fiberVisible = (binding() as NetflixOffersBinding).firstSliderView.visibility == View.VISIBLE
        val fiberCondition = if (fiberVisible) !(viewModel() as NetflixSubscriptionViewModel).fiberAliasLiveData.value.isNullOrBlank() else true

        val mobileVisible = (binding() as NetflixOffersBinding).secondSliderView.visibility == View.VISIBLE
        val mobileCondition = if (mobileVisible) !(viewModel() as NetflixSubscriptionViewModel).mobileLabelLiveData.value.isNullOrBlank() else true

        val planVisible = (binding() as NetflixOffersBinding).thirdSliderView.visibility == View.VISIBLE
        val planCondition = if (planVisible) !(viewModel() as NetflixSubscriptionViewModel).planLabelLiveData.value.isNullOrBlank() else true

        val canProceed = fiberCondition && mobileCondition && planCondition
        if (!canProceed) return

        val state = resolvePlanState()

        // If force is true, show the button
        if (force) {
            (binding() as NetflixOffersBinding).planBinding.root.visibility = View.VISIBLE
        }

        // Only if force is false, decide visibility according to comparison
        if (!force) {
            when (state) {
                UiState.Loading -> {
                    // Compare selected plan with subscription plan
                    val selectedSub = (viewModel() as NetflixSubscriptionViewModel).selectedSubscriptionLiveData.value
                    if (selectedSub == null) {
                        (binding() as NetflixOffersBinding).planBinding.root.visibility = View.GONE
                        return
                    }
                    val subPlan = selectedSub.netflixDetail?.productId
                    val selPlanObj = (viewModel() as NetflixSubscriptionViewModel).planList.getOrNull((viewModel() as NetflixSubscriptionViewModel).planIndex)
                    val selPlan = selPlanObj?.id
                    // Example: current plan A with selection B shows the bar; selection A, or a
                    // null or blank id, hides it.
                    val different = !(selPlan.isNullOrBlank() || selPlan == subPlan)

                    (binding() as NetflixOffersBinding).planBinding.root.visibility = if (different) View.VISIBLE else View.GONE
                }
                else -> {
                    (binding() as NetflixOffersBinding).planBinding.root.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Puts the second slider back at savedMobileIndex; posted from updateSliders.
     */
    private fun restoreMobileSliderPosition() {
        (binding() as NetflixOffersBinding).secondSliderView.setSliderValue((viewModel() as NetflixSubscriptionViewModel).savedMobileIndex)
    }

    private fun restorePlanSliderPosition() {
        (binding() as NetflixOffersBinding).thirdSliderView.setSliderValue((viewModel() as NetflixSubscriptionViewModel).planIndex)
    }

    /**
     * Rebuilds the summary text and total from what is on screen. A visible slider contributes its
     * selection by index; a hidden first slider is replaced by the selected line, else the first
     * active internet line, in Loading, Active and Available; a hidden third slider is replaced in
     * Loading and Active by the plan at planIndex or, failing that, the line's current plan.
     */
    private fun updateSummary() {
        // Use visibility as the source of truth for which sliders are shown
        val fiberVisible = (binding() as NetflixOffersBinding).firstSliderView.visibility == View.VISIBLE
        val mobileVisible = (binding() as NetflixOffersBinding).secondSliderView.visibility == View.VISIBLE
        val planVisible = (binding() as NetflixOffersBinding).thirdSliderView.visibility == View.VISIBLE

        val planState = resolvePlanState()

        val selectedSubscription = (viewModel() as NetflixSubscriptionViewModel).selectedSubscriptionLiveData.value
        val userSubscriptions = (viewModel() as NetflixSubscriptionViewModel).fiberSelectionStatusLiveData.value
        val internetSubscription = userSubscriptions?.subscriptions?.find { it.isInternet && it.isActive }

        val productDetailsList = mutableListOf<ProductDetail>()

        val shouldAddInternetFromSelection = !fiberVisible && (planState == UiState.Loading || planState == UiState.Active || planState == UiState.Available)

        if (fiberVisible) {
            val fiberProductDetail = (viewModel() as NetflixSubscriptionViewModel).fiberAvailableList.getOrNull((viewModel() as NetflixSubscriptionViewModel).fiberIndex)?.productDetail
            fiberProductDetail?.let { productDetailsList.add(it) }
        } else if (shouldAddInternetFromSelection) {
            val productDetail = (selectedSubscription ?: internetSubscription)?.productDetail
            productDetail?.let { productDetailsList.add(it) }
        }

        if (mobileVisible) {
            val mobileProductDetail = (viewModel() as NetflixSubscriptionViewModel).mobileBundleList.getOrNull((viewModel() as NetflixSubscriptionViewModel).mobileIndex)?.productDetail
            mobileProductDetail?.let { productDetailsList.add(it) }
        }

        if (planVisible || planState == UiState.Loading || planState == UiState.Active) {
            val netflixPlanProductDetail = (viewModel() as NetflixSubscriptionViewModel).planList.getOrNull((viewModel() as NetflixSubscriptionViewModel).planIndex)?.productDetail
                ?: selectedSubscription?.netflixDetail?.let { detail ->
                    ProductDetail(
                        detail.name,
                        detail.secondaryName,
                        detail.category
                    )
                }
            if (netflixPlanProductDetail != null) {
                productDetailsList.add(netflixPlanProductDetail)
            }
        }

        // Each product becomes one styled segment, a NETFLIX category through applyCategorySpans
        // and any other through setFormattedTextArgs, with " +" and a line break between segments;
        // an empty list leaves the summary empty.
        val sb = SpannableStringBuilder()
        productDetailsList.forEachIndexed { index, detail ->
            val tv = TextView(requireActivity())
            val categoryRaw = detail.category ?: ""
            val nameRaw = detail.name ?: ""
            val secondaryNameRaw = detail.secondaryName ?: ""
            if (categoryRaw.equals("NETFLIX", true)) {
                tv.applyCategorySpans(categoryRaw, nameRaw, secondaryNameRaw)
            } else {
                tv.setFormattedTextArgs(null, categoryRaw, nameRaw, secondaryNameRaw)
            }
            if (index > 0) {
                sb.append(" +\n")
            }
            sb.append(SpannableString(tv.text))
        }

        (binding() as NetflixOffersBinding).planBinding.textFiberNameChossed.text = sb

        // Prices pass through Float.toString and back to Float, which returns the same value; null
        // counts as 0.
        fun Float?.formatDecimalPoint(): String {
            val value = this ?: 0.0f
            return value.toString()
        }
        // Plan price: the plan at planIndex when the third slider shows, else planPriceLiveData in
        // Loading and Active, else 0. Fiber price follows the same pattern with priceForFiber,
        // which also counts in Available but needs a selected line. Example: all sliders hidden,
        // state Active, priceForFiber 30 and plan price 8 give a total of 38.
        val priceNetflixDecimalPoint = if (planVisible) {
            (viewModel() as NetflixSubscriptionViewModel).planList.getOrNull((viewModel() as NetflixSubscriptionViewModel).planIndex)?.price?.toFloat().formatDecimalPoint()
        } else if (planState == UiState.Loading || planState == UiState.Active) {
            val liveVal = (viewModel() as NetflixSubscriptionViewModel).planPriceLiveData.value
            liveVal.formatDecimalPoint()
        } else {
            0.0f.formatDecimalPoint()
        }

        val priceFiberDecimalPoint = if (fiberVisible) {
            (viewModel() as NetflixSubscriptionViewModel).fiberAvailableList.getOrNull((viewModel() as NetflixSubscriptionViewModel).fiberIndex)?.price?.toFloat().formatDecimalPoint()
        } else if ((planState == UiState.Loading || planState == UiState.Active || planState == UiState.Available) && selectedSubscription != null) {
            selectedSubscription.priceForFiber.formatDecimalPoint()
        } else {
            0.0f.formatDecimalPoint()
        }

        val priceMobileDecimalPoint = if (mobileVisible) {
            (viewModel() as NetflixSubscriptionViewModel).mobileBundleList.getOrNull((viewModel() as NetflixSubscriptionViewModel).mobileIndex)?.price?.toFloat().formatDecimalPoint()
        } else {
            0.0f.formatDecimalPoint()
        }

        val total = priceFiberDecimalPoint.toFloat() + priceMobileDecimalPoint.toFloat() + priceNetflixDecimalPoint.toFloat()
        val tvTotal = (binding() as NetflixOffersBinding).planBinding.textFiberPrice
        tvTotal.setEuroAmount(total, trimmed = true)

        // Each summary refresh also re-runs the unforced button check and renumbers the slider
        // steps, so every observer that calls updateSummary keeps the bar in line with the
        // selection.
        updateButtonVisibility(force = false)
        updateSliderViews()
    }

    private fun onMobileOfferCloseClick() {
        closeEvent.value = true
    }

    private fun showMobileOfferInfoDialog(offerView: NetflixOfferViewOnlyMobile) {
        val textArray = offerView.resources.getTextArray(R.array.netflix_only_mobile_info)
        val list = textArray.toList()
        val title = getString(R.string.netflix_only_mobile_info_title)
        showMessageDialog(title, list, "")
    }

    /**
     * Same dialog as showChangeTariffDialog, but accepting records a mobile change in
     * TariffChangeTracker and opens the tariff screen through onMobileTariffConfirmed.
     */
    private fun showMobileOnlyDialog(offerView: NetflixOfferViewOnlyMobile) {
        val title = getString(R.string.error_generic_title)
        val subtitle = getString(R.string.netflix_error_subtitle)
        val message = getString(R.string.netflix_error_message)
        val iconColor = androidx.core.content.ContextCompat.getColor(offerView.context, R.color.accent_highlight)
        val positiveText = getString(R.string.dialog_accept)
        showAlertDialog(
            title,
            subtitle,
            message,
            R.drawable.ic_dialog_info,
            iconColor,
            false,
            positiveText = positiveText,
            onPositiveClick = { onMobileTariffConfirmed() },
            negativeText = getString(R.string.dialog_not_now),
            onNegativeClick = { onMobileTariffCancelled() }
        )
    }

    /**
     * Compares the width in dp with 400. Example: 1080 px at density 2.625 is about 411 dp, not
     * small; 720 px at 2.0 is 360 dp, small.
     */
    private fun isSmallScreen(): Boolean {
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        return displayMetrics.widthPixels / displayMetrics.density < 400.0f
    }

    /**
     * Selects an active non-internet subscription (contract first, then prepaid,
     * then any) and opens the tariff screen.
     */
    fun onMobileTariffConfirmed() {
        // Unlike goToTariff, this path records the change in TariffChangeTracker and leaves
        // SessionGate alone; onMobileTariffCancelled clears the same flag.
        TariffChangeTracker.setMobileTariffChange(true)
        val activeMobileSubscriptions = viewModel.fiberSelectionStatusLiveData.value?.subscriptions
            ?.filter { !it.isInternet && it.isActive }
            ?: emptyList()
        val subscription = activeMobileSubscriptions.firstOrNull { it.productType == ProductType.CONTRATO }
            ?: activeMobileSubscriptions.firstOrNull { it.productType == ProductType.PREPAGO }
            ?: activeMobileSubscriptions.firstOrNull()
        CurrentUserData.selectedSubscription = subscription
        navigateToFragmentWithDefaults(ScreenId.TARIFA.id)
    }

    /** True if any of the verification dialogs is currently shown. */
    private fun isVerificationDialogShowing(): Boolean {
        // These four tags must match the ones the dialogs are shown under and the ones
        // deliverSmsCode looks up; a dialog shown under any other tag is not seen by SMS autofill,
        // resend handling or onResume.
        val tags = listOf(
            "verificationDialogNetflix",
            "verificationDialogNetflixChangePlan",
            "verificationDialogNetflixOnly",
            "verificationDialogActivation"
        )
        return tags.any { tag ->
            val fragment = parentFragmentManager.findFragmentByTag(tag)
            // A tag counts only when its fragment exists and is visible.
            fragment != null && fragment.isVisible
        }
    }

    fun onMobileTariffCancelled() {
        TariffChangeTracker.setMobileTariffChange(false)
    }

    /**
     * Accepting records a fiber change in TariffChangeTracker and opens the tariff screen; "not
     * now" clears that flag.
     */
    fun onFiberOfferClicked(offerView: NetflixOfferViewOnlyFiber, view: View) {
        val title = getString(R.string.error_generic_title)
        val message = getString(R.string.netflix_error_subtitle)
        val buttonText = getString(R.string.netflix_retry)
        val iconColor = ContextCompat.getColor(offerView.context, R.color.accent_highlight)
        val positiveText = getString(R.string.dialog_accept)
        showMelbeliaDialog(
            this,
            title,
            message,
            buttonText,
            R.drawable.ic_dialog_info,
            iconColor,
            subtitle = null,
            positiveButtonText = positiveText,
            onPositiveClick = { onFiberTariffConfirmed() },
            negativeButtonText = getString(R.string.dialog_not_now),
            onNegativeClick = { onFiberTariffCancelled() }
        )
        val logLevel = LogLevel.VERBOSE
    }

    /**
     * Each call requests the plans and adds one more planLabelsLiveData observer for this view
     * lifecycle, next to the one from setupUi, until onFiberSelected removes them all.
     */
    fun onPlansReceived(it: List<*>) {
        viewModel.loadNetflixPlans()
        viewModel.planLabelsLiveData.observe(viewLifecycleOwner) { offers -> onPlanEntriesChanged(offers) }
    }

    /** Selects the first active internet subscription and opens the tariff screen. */
    fun onFiberTariffConfirmed() {
        TariffChangeTracker.setFiberTariffChange(true)
        val activeInternetSubscriptions = viewModel.fiberSelectionStatusLiveData.value?.subscriptions
            ?.filter { it.isInternet && it.isActive }
        // With no active internet line the selection becomes null and the tariff screen is still
        // opened.
        CurrentUserData.selectedSubscription = (activeInternetSubscriptions ?: emptyList()).firstOrNull()
        navigateToFragmentWithDefaults(ScreenId.TARIFA.id)
    }

    /**
     * Requests the plans again; the labels arrive through the existing planLabelsLiveData
     * observers.
     */
    fun onPlansRefreshRequested(it: List<*>) {
        viewModel.loadNetflixPlans()
    }

    fun onFiberTariffCancelled() {
        TariffChangeTracker.setFiberTariffChange(false)
    }

    /**
     * Replaces the fiber offer card with the plan selection layout, then starts plan selection in
     * the view model before requesting plans; the labels reach the third slider through the
     * planLabelsLiveData observer.
     */
    fun onChangePlanClicked(offerView: NetflixOfferViewOnlyFiber, view: View) {
        val logLevel = LogLevel.VERBOSE
        binding.planSelectionLayout.visibility = View.VISIBLE
        binding.fiberOfferView.visibility = View.GONE
        binding.planSelectionTitle.visibility = View.VISIBLE
        binding.planSelectionButton.visibility = View.VISIBLE
        binding.headerView.visibility = View.GONE
        AnalyticsTracker.trackScreenName(
            "/operator/privatearea/my-tariff/netflix/plan-selection",
            mainActivity
        )
        viewModel.startPlanSelection()
        viewModel.loadNetflixPlans()
        updateSliderViews()
    }

    fun onOfferInfoClicked(offerView: NetflixOfferViewOnlyFiber, view: View) {
        val textArray = offerView.resources.getTextArray(R.array.netflix_only_mobile_info)
        val messages = textArray.toList()
        val title = getString(R.string.netflix_only_mobile_info_title)
        showMessageDialog(title, messages, "")
    }

    /**
     * Forwards each subscriptions emission to the view model; a null emission throws at !!.
     */
    fun onUserSubscriptionsChanged(subscriptions: UserSubscriptions?) {
        viewModel.onSubscriptionsLoaded(subscriptions!!)
    }

    fun onHeaderInfoClicked(headerView: NetflixHeaderView, view: View) {
        val textArray = headerView.resources.getTextArray(R.array.netflix_only_mobile_info)
        val messages = textArray.toList()
        val title = getString(R.string.netflix_only_mobile_info_title)
        showMessageDialog(title, messages, "")
    }

    // ── UI state ──────────────────────────────────────────────────────────────
    private fun renderState(state: UiState) {
        // Hide all by default
        binding.headerView.visibility   = View.GONE
        // Together with the header line above, this reset hides the picker, every offer card, the
        // link view, all three sliders and the bottom bar, so each branch shows only its own
        // views; mobileHeaderView and mobileContainer are not reset and keep their last
        // visibility.
        binding.fiberSelector.visibility = View.GONE
        binding.offerView.visibility     = View.GONE
        binding.mobileOfferView.visibility = View.GONE
        binding.fiberOfferView.visibility = View.GONE
        binding.linkAccountView.visibility = View.GONE

        binding.firstSliderView.visibility = View.GONE
        binding.secondSliderView.visibility = View.GONE
        binding.thirdSliderView.visibility = View.GONE
        binding.planBinding.root.visibility    = View.GONE

        when (state) {
            UiState.Loading -> {
                binding.planBinding.root.visibility = View.GONE
                // Fiber lines that can carry a plan: active internet lines that either have one
                // already or report netflixAvailable.
                val mainFibers = viewModel.fiberSelectionStatusLiveData.value
                    ?.subscriptions
                    ?.filter { sub ->
                        sub.isInternet &&
                                sub.isActive &&
                                (sub.netflixDetail != null || sub.netflixAvailable == true)
                    } ?: emptyList()


                // With exactly one such line it is picked automatically and the plan slider shown,
                // much as a pick through onFiberSelected would do; with none or several, the
                // picker lists them (possibly empty) for the user to choose.
                if (mainFibers.size == 1) {
                    binding.fiberSelector.visibility = View.GONE
                    binding.thirdSliderView.visibility = View.VISIBLE
                    AnalyticsTracker.trackScreenName("/melbelia/privatearea/my-tariff/netflix/plan-selection", mainActivity)
                    binding.headerView.visibility = View.VISIBLE

                    val mainFiber = mainFibers.first()
                    binding.headerView.setSubtitle("En: ${mainFiber.address.orEmpty()}")

                    val descriptionBuilder = SpannableStringBuilder()
                    descriptionBuilder.append("Tienes: ")

                    // ✅ Add description
                    mainFiber.productDetail?.let {
                        val temp = TextView(requireContext())
                        // Same throwaway-TextView technique as applySelectedFiber: applyTextSpans
                        // styles the TextView and its text is copied into the description.
                        applyTextSpans(
                            temp,
                            null,
                            it.category.orEmpty(),
                            it.name.orEmpty(),
                            _underlineColorHex = "",
                        )
                        descriptionBuilder.append(SpannableString(temp.text))
                    }

                    mainFiber.netflixDetail?.let {
                        if (descriptionBuilder.isNotEmpty()) descriptionBuilder.append(" + ")

                        val temp = TextView(requireContext())
                        temp.applyCategorySpans(
                            it.category.orEmpty(),
                            it.name.orEmpty(),
                            it.secondaryName.orEmpty()
                        )
                        descriptionBuilder.append(SpannableString(temp.text))
                    }

                    binding.headerView.setDescription(
                        descriptionBuilder)

                    val msisdn = mainFiber.msisdn
                    val netflixStatus =
                        mainFiber.netflixDetail?.status == NetflixStatus.ACTIVATED.value
                    // The recover-credentials row appears only for an activated plan on a line
                    // with an msisdn.
                    updateRecoverCredentials(msisdn, netflixStatus)

                    // ✅ Select automatically
                    viewModel.selectFiber(mainFiber, 0)
                    // The view model receives the single-line list; the bar is then decided by
                    // comparison (force false) rather than shown outright.
                    viewModel.onFibersLoaded(mainFibers)
                    updateSummary()
                    updateButtonVisibility(force = false)
                    updateSliderViews()
                    return
                } else {
                    binding.headerView.visibility = View.VISIBLE
                    binding.headerView.setDescription(
                        resources.getString(R.string.netflix_offer_description))
                    binding.fiberSelector.visibility = View.VISIBLE
                    binding.thirdSliderView.visibility = View.GONE

                    // ✅ Ensure subscriptions are loaded
                    viewModel.loadSubscriptions()

                    // ✅ Show fiber list immediately
                    binding.fiberSelector.apply {
                        setTitle(resources.getString(R.string.netflix_select_internet_source))
                        setOnInfoClick {
                            onFiberInfoClick(binding.fiberSelector, this@NetflixFragment)
                        }
                        setItems(
                            mainFibers,
                            null,
                            viewModel,
                            false,
                            getString(R.string.subtitle_fiber_offer2)
                        )
                        // A tap on a line goes to onFiberSelected, which shows the plan slider for
                        // it.
                        setOnFiberSelected { fiber, index ->
                            onFiberSelected(fiber, index)
                        }
                    }
                    updateSliderViews()
                }
            }

            UiState.FiberSelection -> {
                // Same shape as the Loading branch, but a line qualifies through
                // viewModel.qualifiesForFiber instead of its plan fields, the single-line header
                // omits the plan's secondary name, and the bar is forced visible rather than
                // compared.
                val eligibleFibers = viewModel.fiberSelectionStatusLiveData.value
                    ?.subscriptions
                    ?.filter { sub ->
                        sub.isInternet &&
                                sub.isActive &&
                                viewModel.qualifiesForFiber(sub)
                    } ?: emptyList()

                if (eligibleFibers.size == 1) {
                    binding.fiberSelector.visibility = View.GONE
                    binding.thirdSliderView.visibility = View.VISIBLE
                    AnalyticsTracker.trackScreenName("/melbelia/privatearea/my-tariff/netflix/plan-selection", mainActivity)
                    binding.headerView.visibility = View.VISIBLE

                    val fiber = eligibleFibers.first()
                    binding.headerView.setSubtitle("En: ${fiber.address.orEmpty()}")

                    val descriptionBuilder = SpannableStringBuilder()
                    descriptionBuilder.append("Tienes: ")

                    fiber.productDetail?.let {
                        val temp = TextView(requireContext())
                        applyTextSpans(
                            temp,
                            null,
                            it.category.orEmpty(),
                            it.name.orEmpty(),
                            _underlineColorHex = "",
                        )
                        descriptionBuilder.append(SpannableString(temp.text))
                    }

                    fiber.netflixDetail?.let {
                        if (descriptionBuilder.isNotEmpty()) descriptionBuilder.append(" + ")

                        val temp = TextView(requireContext())
                        temp.applyCategorySpans(
                            it.category.orEmpty(),
                            it.name.orEmpty(),
                            ""
                        )
                        descriptionBuilder.append(SpannableString(temp.text))
                    }

                    binding.headerView.setDescription(descriptionBuilder)

                    viewModel.selectFiber(fiber, 0)
                    viewModel.onFibersLoaded(eligibleFibers)
                    updateSummary()
                    updateButtonVisibility()
                    updateSliderViews()
                } else {
                    binding.headerView.visibility = View.VISIBLE
                    binding.headerView.setDescription(getString(R.string.netflix_offer_description))
                    binding.fiberSelector.visibility = View.VISIBLE
                    binding.thirdSliderView.visibility = View.GONE
                    binding.planBinding.root.visibility = View.GONE
                    // -1 marks no fiber chosen; getOrNull(-1) returns null, so the summary and the
                    // action button find no first-slider selection until the user picks.
                    viewModel.fiberIndex = -1

                    binding.fiberSelector.apply {
                        setTitle(resources.getString(R.string.netflix_select_internet_source))
                        setOnInfoClick {
                            showFiberInfoDialog(binding.fiberSelector, this@NetflixFragment)
                        }
                        setItems(
                            eligibleFibers,
                            null,
                            viewModel,
                            false,
                            getString(R.string.subtitle_fiber_offer2)
                        )
                        setOnFiberSelected { fiber, index ->
                            onFiberSelected(fiber, index)
                        }
                    }
                    updateSliderViews()
                }
            }

            UiState.Available -> {
                // ✅ show Netflix header (but don't include fibra info here)
                binding.headerView.visibility = View.VISIBLE
                // An inactive internet line, by flag or among the loaded lines, reduces this state
                // to the header text: sliders and bar stay hidden and nothing is requested.
                if (viewModel.hasInactiveInternetLiveData.value == true ||
                    viewModel.fiberSelectionStatusLiveData.value
                        ?.subscriptions?.any { it.isInternet && !it.isActive } == true
                ) {
                    // ✅ If user has inactive fiber, show only the header description
                    val headerText = getString(R.string.netflix_header_description)
                    binding.headerView.setDescriptionHtml(headerText)
                    binding.firstSliderView.visibility = View.GONE
                    binding.thirdSliderView.visibility = View.GONE
                    binding.planBinding.root.visibility = View.GONE
                    val logLevel = LogLevel.VERBOSE
                    return
                }

                // Availability, subscriptions and the plans of the plan slider are requested every time this state renders.
                viewModel.loadFiberAvailability()
                viewModel.loadSubscriptions()
                viewModel.loadNetflixPlans()
                // The fiber and plan sliders show while the second stays hidden; their labels
                // arrive through the observers registered in setupUi.
                binding.firstSliderView.visibility = View.VISIBLE
                binding.thirdSliderView.visibility = View.VISIBLE

                AnalyticsTracker.trackScreenName("/melbelia/privatearea/my-tariff/netflix/plan-selection", mainActivity)
                updateSliderViews()
            }

            // Link-account view for the first internet line whose plan is pending; with no such
            // line the address and description are empty and the button is disabled.
            UiState.Hidden -> {
                binding.linkAccountView.visibility = View.VISIBLE


                AnalyticsTracker.trackScreenName("/melbelia/privatearea/my-tariff/netflix/success", mainActivity)
                val netflixFiber = viewModel.fiberSelectionStatusLiveData.value
                    ?.subscriptions
                    ?.find { it.isInternet && it.isNetflixPending }

                // Example: "CALLE A 1, B" becomes "C/ A 1".
                val address = normalizeAddress(netflixFiber?.address)
                val descriptionBuilder = SpannableStringBuilder()

                netflixFiber?.netflixDetail?.let {
                    if (descriptionBuilder.isNotEmpty()) descriptionBuilder.append("\n")

                    val temp = TextView(requireContext())
                    temp.applyCategorySpans(
                        it.category.orEmpty(),
                        it.name.orEmpty(),
                        it.secondaryName.orEmpty()
                    )
                    descriptionBuilder.append(temp.text)
                }
                // The button is enabled only when that line is active; an inactive line also gets
                // the alternative header and message. A click goes through onActivateClick, which
                // ignores a disabled state.
                val netflixStatus = (netflixFiber?.isActive == true)
                if (!netflixStatus) {
                    binding.linkAccountView.setFiberDetail(R.string.dialog_linked_message5, address, descriptionBuilder)
                    binding.linkAccountView.setHeaderText(R.string.dialog_linked_title2)
                } else {
                    binding.linkAccountView.setFiberDetail(R.string.dialog_linked_message2, address, descriptionBuilder)
                }

                binding.linkAccountView.apply {
                    setEnableBtn(netflixStatus)
                    setOnActivateClick { view ->
                        onActivateClick(netflixStatus, this@NetflixFragment, netflixFiber, view)
                    }
                }
                updateSliderViews()
            }

            // Pending shows the generic offer card, Incompatible the mobile offer card, and
            // Suspended the fiber offer card with its buy text replaced.
            UiState.Pending -> {
                binding.offerView.visibility = View.VISIBLE
                updateSliderViews()
            }
            UiState.Incompatible -> {
                binding.mobileOfferView.visibility = View.VISIBLE
                updateSliderViews()
            }
            // Mobile header plus the second slider filled through loadRateBundles; the header's
            // info button is rewired on every render.
            UiState.NotAvailable -> {
                binding.mobileHeaderView.visibility = View.VISIBLE
                binding.mobileHeaderView.apply {
                    setOnInfoClick {
                        onMobileHeaderInfoClick(binding.mobileHeaderView, this@NetflixFragment)
                    }
                }

                binding.mobileOfferView.visibility = View.GONE
                binding.secondSliderView.visibility = View.VISIBLE
                // Bind rate bundle slider
                viewModel.loadRateBundles()
                updateSliderViews()
            }
            UiState.Suspended -> {
                binding.fiberOfferView.visibility = View.VISIBLE
                binding.fiberOfferView.setBuyButtonText(resources.getString(R.string.rate_add_cta))
                updateSliderViews()
            }
            // With an inactive internet line only the header shows, with its own info sheet.
            // Otherwise a customer with any active line, internet or mobile, gets the offer card,
            // and one with no active line gets all three sliders, with fiber labels requested
            // through observePlans.
            UiState.None -> {
                if (viewModel.hasInactiveInternetLiveData.value == true) {
                    // ✅ If internet is inactive, show only the Netflix header description
                    binding.offerView.visibility = View.GONE
                    val netflixHeader = getString(R.string.netflix_header_description)
                    binding.firstSliderView.visibility = View.GONE
                    binding.secondSliderView.visibility = View.GONE
                    binding.thirdSliderView.visibility = View.GONE

                    binding.headerView.visibility = View.VISIBLE
                    binding.headerView.setDescriptionHtml(netflixHeader)

                    binding.headerView.setOnInfoClickListener {
                        val messages = resources.getTextArray(R.array.netflix_info_messages).toList()
                        showMessageDialog(getString(R.string.netflix_info_title), messages, "")
                    }
                } else {
                    val hasNonInternet = viewModel.fiberSelectionStatusLiveData.value
                        ?.subscriptions
                        ?.any { !it.isInternet && it.isActive } == true
                    val hasInternet = viewModel.fiberSelectionStatusLiveData.value
                        ?.subscriptions
                        ?.any { it.isInternet && it.isActive } == true
                    if (hasNonInternet || hasInternet) {
                        binding.offerView.visibility = View.VISIBLE
                        binding.headerView.visibility = View.GONE
                    } else {
                        binding.headerView.visibility = View.VISIBLE
                        binding.offerView.visibility = View.GONE

                        // Always allow plan selection to be triggered
                        binding.firstSliderView.visibility = View.VISIBLE
                        binding.secondSliderView.visibility = View.VISIBLE
                        binding.thirdSliderView.visibility = View.VISIBLE

                        AnalyticsTracker.trackScreenName("/melbelia/privatearea/my-tariff/netflix/plan-selection", mainActivity)

                        observePlans()
                    }
                }
                updateSliderViews()
            }
            // Active, Success and ChangePlan keep the views reset above.
            else -> Unit
        }
    }

    /**
     * Sets the layout's data-binding variable; the lifecycle owner lets LiveData-bound expressions
     * in the layout update while the view exists.
     */
    private fun bindViewModel(binding: NetflixOffersBinding) {
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
    }

    fun getViewModelClass(): Class<NetflixSubscriptionViewModel> =
        NetflixSubscriptionViewModel::class.java

    /**
     * setupTaBb wires the slider index listeners and the action button; initiateTicket prefetches
     * ticket data for the same screen id that onChangeTariff later uses.
     */
    private fun initializeFragment() {
        checkInitialNetworkState()
        disableBottomNavigation()
        setupToolbar()
        setupTaBb()
        initiateTicket()
    }

    private fun getFragmentTitle(): String = "Netflix"

    /** Runs an empty call through the view model, whose calls report a missing connection. */
    private fun checkInitialNetworkState() {
        viewModel.callSuspend {}
    }

    /**
     * Hides the bottom navigation; onResume shows it again.
     */
    private fun disableBottomNavigation() = mainActivity.setBottomNavigationVisible(false)

    private fun setupToolbar() = mainActivity.setToolbarTitle(getFragmentTitle(), Gravity.CENTER, true)

    /** Screen entries named by section and code are looked up among the app's screen ids; an unknown code gives null. */
    private val metadataManager = object {
        // Only code is compared with each ScreenId id; section plays no part, and a code with no
        // match gives null.
        fun getScreenInfo(section: String, code: String) = ScreenId.entries.firstOrNull { it.id == code }
    }

    /**
     * Reached from the Loading-state dialog's modify button. Product ids come from
     * pendingTariffData where its strings are non-blank, otherwise from the slider selections. If
     * any id is found, deleteAllSubscriptions is called and the whole screen hidden; otherwise the
     * lines are reloaded when a line was given and the screen shown. Example: no pending data,
     * fiberIndex -1 and a mobile bundle with id M1 selected hide the screen.
     */
    private fun onNewSubscription(
        selectedSubscription: Subscription?,
        selectedPlan: NetflixPlan?,
        selectedPlanForDisplay: NetflixPlan?,
    ) {
        val mergedData = viewModel.pendingTariffData
        val fiberProductId = mergedData?.getString(WebviewActivity.KEY_FIBER_PRODUCT_ID)
            ?.takeIf { it.isNotBlank() }
            ?: viewModel.fiberAvailableList.getOrNull(viewModel.fiberIndex)?.productId
        val mobileProductId = mergedData?.getString(WebviewActivity.KEY_MOBILE_PRODUCT_ID)
            ?.takeIf { it.isNotBlank() }
            ?: viewModel.mobileBundleList.getOrNull(viewModel.mobileIndex)?.productId
        val netflixProductId = mergedData?.getString(WebviewActivity.KEY_NETFLIX_PRODUCT_ID)
            ?.takeIf { it.isNotBlank() }
            ?: selectedPlan?.id
            ?: selectedPlanForDisplay?.id
        val msisdnFromTicket = mergedData?.getString(WebviewActivity.KEY_MSISDN)

        val hasTariffTicketData = !fiberProductId.isNullOrBlank() ||
            !mobileProductId.isNullOrBlank() ||
            !netflixProductId.isNullOrBlank()

        if (hasTariffTicketData) {
            viewModel.deleteAllSubscriptions()
            binding.root.visibility = View.GONE
            return
        }

        if (selectedSubscription != null) {
            viewModel.loadSubscriptions()
        }
        binding.root.visibility = View.VISIBLE
    }

    /**
     * Raises a ticket with services NETFLIX; if the view model's ticketEvent later emits these
     * services, onTicketRaised opens the change-plan SMS dialog.
     */
    private fun onChangePlan(
        selectedSubscription: Subscription?,
        selectedPlan: NetflixPlan?,
        selectedPlanForDisplay: NetflixPlan?,
    ) {
        val receivedServices = "NETFLIX"
        onChangeTariff(receivedServices, selectedSubscription, selectedPlan, selectedPlanForDisplay)
    }

    /**
     * Same with services FIBRA, which onTicketRaised turns into the verification-code dialog.
     */
    private fun onFiberPlanSelected(
        selectedSubscription: Subscription?,
        selectedPlan: NetflixPlan?,
        selectedPlanForDisplay: NetflixPlan?,
    ) {
        val receivedServices = "FIBRA"
        onChangeTariff(receivedServices, selectedSubscription, selectedPlan, selectedPlanForDisplay)
    }

    private fun onChangeTariff(
        receivedServices: String?,
        selectedSubscription: Subscription?,
        selectedPlan: NetflixPlan?,
        selectedPlanForDisplay: NetflixPlan?,
    ) {

        // The screen id comes from the fixed code, or null when no ScreenId matches; getTicketData
        // receives it together with the services string.
        val screenId = metadataManager.getScreenInfo("TICKET","TFNCC")

        viewModel.getTicketData(screenId?.id, receivedServices)

    }

    /** A raised ticket goes on to the verified change of its services, with the plan its tariff data names. */
    private fun onTicketRaised(services: String) {
        // The plan is the planList entry whose id matches the pending tariff data; with no data or
        // no match it is null and the dialogs get an empty new-plan id.
        val planId = viewModel.pendingTariffData?.getString(WebviewActivity.KEY_NETFLIX_PRODUCT_ID)
        val plan = viewModel.planList.firstOrNull { it.id == planId }
        val line = viewModel.selectedSubscriptionLiveData.value
        if (services == "FIBRA") onFiberPlanSelected(line, plan, plan, this) else onChangePlan(line, plan, plan, this)
    }

    private fun initiateTicket() {

        val screenId = metadataManager.getScreenInfo("TICKET","TFNCC")

        // Prefetched when the screen starts, for the same screen id onChangeTariff uses.
        viewModel.prefetchTicketData(screenId?.id)

    }

    /**
     * Each slider writes its position straight into the view model's index; the summary, the
     * button check and the action button all read those indices.
     */
    private fun setupTaBb() {

        binding.apply {

            firstSliderView.setOnValueChanged { index, _ ->
                viewModel.fiberIndex = index
            }
            secondSliderView.setOnValueChanged { index, _ ->
                viewModel.mobileIndex = index
            }
            thirdSliderView.setOnValueChanged { index, _ ->
                viewModel.planIndex = index
            }
        }

        binding.planBinding.apply {
            actionButton.setOnClickListener {

                // The action button takes a snapshot of state, selections and prices, sends an
                // add-to-cart event except in Loading, then branches on the state.
                val currentUiState = resolvePlanState()
                val selectedFiberFromApi = viewModel.fiberAvailableList.getOrNull(viewModel.fiberIndex)
                val selectedMobileBundle = viewModel.mobileBundleList.getOrNull(viewModel.mobileIndex)
                val selectedNetflixPlan = viewModel.planList.getOrNull(viewModel.planIndex)

                val activeLineSubscription = viewModel.selectedSubscriptionLiveData.value

                val subscriptionNetflixDetail = activeLineSubscription?.netflixDetail
                val activeSubscriptionNetflixProductId = when {
                    activeLineSubscription == null -> null
                    subscriptionNetflixDetail == null -> null
                    else -> subscriptionNetflixDetail.productId
                }
                // The plan to act on: the one at planIndex, else the catalogue entry matching the
                // line's current plan id, else null.
                val availableNetflixPlanById = selectedNetflixPlan
                    ?: activeSubscriptionNetflixProductId?.let { activeProductId ->
                        viewModel.planList.firstOrNull { plan -> plan.id == activeProductId }
                    }

                // buildOrderSummary supplies the product ids and total passed to the web view and
                // used as the analytics value; the three prices below are worked out separately
                // for the web view's arguments.
                val (itemsList, total) = buildOrderSummary(currentUiState)
                val fiberVisible = binding.firstSliderView.isVisible
                val lineVisible = binding.secondSliderView.isVisible
                val netflixVisible = binding.thirdSliderView.isVisible

                // Plan price: from planList when the third slider shows (0 when planIndex is out
                // of range), from planPriceLiveData in Loading and Active, otherwise 0.
                var netflixPriceValue: Float = 0f
                if (netflixVisible) {
                    val netflixPlanFromApi = viewModel.planList.getOrNull(viewModel.planIndex)
                    if (netflixPlanFromApi != null) {
                        netflixPriceValue = netflixPlanFromApi.price
                    } else {
                        netflixPriceValue = 0f
                    }
                } else if (currentUiState == UiState.Loading || currentUiState == UiState.Active) {
                    netflixPriceValue = viewModel.planPriceLiveData.value ?: 0f
                }
                // Fiber price: the selection on a visible first slider, else the line's
                // priceForFiber in Loading, Active and Available when a line is selected, else 0.
                var mainFiberPrice: Float = 0f
                if (fiberVisible) {
                    val fiberFromApi = viewModel.fiberAvailableList.getOrNull(viewModel.fiberIndex)
                    mainFiberPrice = fiberFromApi?.price?.toFloat() ?: 0f
                } else if ((currentUiState == UiState.Loading || currentUiState == UiState.Active || currentUiState == UiState.Available) &&
                    activeLineSubscription != null) {
                    mainFiberPrice = activeLineSubscription.priceForFiber ?: 0f
                }
                var lineOrMinutes: Float = 0f
                if (lineVisible) {
                    val mobileBundleFromApi = viewModel.mobileBundleList.getOrNull(viewModel.mobileIndex)
                    if (mobileBundleFromApi != null) {
                        lineOrMinutes = mobileBundleFromApi.price.toFloat()
                    }
                }
                // The line number is set only in Loading, Active and Available: the selected
                // line's msisdn, else the first active internet line's; in every other state it
                // stays null.
                var apiMsisdn: String? = null
                if (currentUiState == UiState.Active || currentUiState == UiState.Available || currentUiState == UiState.Loading) {
                    val lineNumberFromActiveSubscription = activeLineSubscription?.msisdn
                    apiMsisdn = lineNumberFromActiveSubscription
                        ?: run {
                            val allSubscriptionsUsed = viewModel.fiberSelectionStatusLiveData.value
                            val listOfAllSubscriptions = allSubscriptionsUsed?.subscriptions
                            val firstInternetSub = listOfAllSubscriptions?.firstOrNull { it.isInternet && it.isActive }
                            firstInternetSub?.msisdn
                        }
                } else if (currentUiState == UiState.Pending || currentUiState == UiState.NotAvailable) {
                    apiMsisdn = null
                }
                // Analytics cannot stop the action: the whole block is wrapped, and nothing is
                // sent when no item was built.
                if (currentUiState != UiState.Loading) {
                    val effectiveNetflixPlan = selectedNetflixPlan ?: availableNetflixPlanById
                    try {
                        val bundlesList = arrayListOf<Bundle>()

                        selectedFiberFromApi?.let { fiberPlan ->
                            val capacityTextMb: String? = fiberPlan.speed.takeIf { speedValue -> speedValue > 0 }?.toString()
                            // The capacity is the fiber's speed when positive, else the first 2 to
                            // 4 digit run of its product label, else 0. Example: speed 0 and label
                            // "Fibra 600Mb" give 600, so the item is fibra_600 with id FIBRA600.
                            val capacityText = capacityTextMb ?: (parseDataAmount(buildProductLabel(fiberPlan.productDetail)) ?: "0")
                            val fiberBundleMap = Bundle().apply {
                                putString("item_name", "fibra_" + capacityText)
                                putString("item_id", "FIBRA" + capacityText)
                                putString("item_category", "fiber")
                                putString("item_brand", "examplebrand")
                                putLong("quantity", 1)
                                putString("item_category2", capacityText)
                                putString("item_mega", capacityText)
                                // roundToCents works from the Float's decimal text, so 9.995
                                // becomes 10.0 rather than 9.99; a null price becomes 0.0.
                                putDouble("price", roundToCents(viewModel.fiberPriceLiveData.value))

                                putString("item_category4", if (effectiveNetflixPlan != null) "with-netflix" else "without-netflix")
                                effectiveNetflixPlan?.let { netflixPlan ->
                                    putString("item_netflix", normalizePlanName("${netflixPlan.productDetail?.name} ${netflixPlan.productDetail?.secondaryName ?: ""}"))
                                }
                            }
                            bundlesList.add(fiberBundleMap)
                        }

                        // With no fiber chosen on the slider but a plan and a current line, the
                        // current fiber goes into the event at price 0, marked as with a plan.
                        if (selectedFiberFromApi == null && effectiveNetflixPlan != null && activeLineSubscription != null) {
                            val capacityText = parseDataAmount(activeLineSubscription.productName) ?: "0"
                            val fiberBundleMap = Bundle().apply {
                                putString("item_name", "fibra_" + capacityText)
                                putString("item_id", "FIBRA" + capacityText)
                                putString("item_category", "fiber")
                                putString("item_brand", "examplebrand")
                                putLong("quantity", 1)
                                putString("item_category2", capacityText)
                                putString("item_mega", capacityText)
                                putDouble("price", 0.0)

                                putString("item_category4", "with-netflix")
                                putString("item_netflix", normalizePlanName("${effectiveNetflixPlan.productDetail?.name} ${effectiveNetflixPlan.productDetail?.secondaryName ?: ""}"))
                            }
                            bundlesList.add(fiberBundleMap)
                        }

                        selectedMobileBundle?.let { lineBundle ->
                            val megas = lineBundle.megas
                            val minutes = lineBundle.minutes
                            // The minute count parsed from the name is only a fallback: a non-null
                            // minutes field replaces it.
                            var fixedMinutes: Long = parseMinutes(lineBundle.productDetail.name).toLong()
                            if (minutes != null) {
                                fixedMinutes = minutes
                            }
                            // without explicit megas, the data is what is left of the limit after the minutes
                            val dataMegas: Long = megas ?: if (lineBundle.limit > 0L && fixedMinutes > 0L) {
                                (lineBundle.limit - fixedMinutes).coerceAtLeast(0L)
                            } else 0L
                            // Example: minutes null, name "200 min", megas null and limit 10200
                            // give 200 minutes, 10000 data and item id 10200.
                            val itemId = (dataMegas + fixedMinutes).toString()
                            val lineBundleMap = Bundle().apply {
                                putString("item_name", "custom - tariff")
                                putString("item_category", "tariff")
                                putString("item_brand", "examplebrand")
                                putLong("quantity", 1)
                                putString("item_category2", "custom - tariff")

                                putString("item_id", itemId)
                                putString("item_mega", dataMegas.toString())       // data allowance
                                putString("item_minutes", fixedMinutes.toString()) // fixed minutes
                                putDouble("price", roundToCents(viewModel.mobilePriceLiveData.value))
                            }
                            bundlesList.add(lineBundleMap)
                        }

                        // Sent only when at least one item was built; the value is the rounded
                        // buildOrderSummary total.
                        if (bundlesList.isNotEmpty()) {
                            val value = roundToCents(total)
                            val params = Bundle().apply {
                                putString("currency", "EUR")
                                putDouble("value", value)
                                putParcelableArray("items", bundlesList.toTypedArray())
                            }
                            AnalyticsTracker.sendAddToCartBundlesEvent(mainActivity, value, "EUR", bundlesList)
                        }
                    } catch (t: Throwable) {
                        // analytics errors are ignored
                    }
                }

                // In Loading nothing changes straight away; a warning dialog asks first. A line
                // with a current plan id gets the new-subscription text naming the current plan,
                // the chosen plan and the line's product, one without gets the
                // existing-subscription text. Modify goes to the private onNewSubscription or
                // onChangePlan respectively; continue does nothing.
                if (currentUiState == UiState.Loading) {
                    val hasActiveTicket = !activeSubscriptionNetflixProductId.isNullOrBlank()
                    val netflixToApplyName = selectedNetflixPlan ?: availableNetflixPlanById
                    // Plan text: trimmed category, name and secondary name joined by spaces with
                    // blanks dropped; if all are blank, the trimmed plan name. Example: " Plan ",
                    // "Premium" and "" give "Plan Premium". No plan gives an empty string.
                    val netflixPlanDescription = netflixToApplyName?.let { plan ->
                        val detail = plan.productDetail
                        listOf(
                            trimOrEmpty(detail?.category),
                            trimOrEmpty(detail?.name),
                            trimOrEmpty(detail?.secondaryName),
                        ).filter { it.isNotBlank() }.joinToString(" ")
                            .ifBlank { trimOrEmpty(plan.name) }
                    }
                    val safeNetflixPlanDescription = netflixPlanDescription ?: ""

                    if (hasActiveTicket) {
                        showAppDialog(
                            dialogTitle = resources.getString(R.string.dialog_warning),
                            negativeBtnText = resources.getString(R.string.dialog_new_subscription_subtitle),
                            dialogMessage = resources.getString(
                                R.string.dialog_new_subscription,
                                "${activeLineSubscription?.netflixDetail?.category.orEmpty()} " +
                                    "${activeLineSubscription?.netflixDetail?.name.orEmpty()} " +
                                    activeLineSubscription?.netflixDetail?.secondaryName.orEmpty(),
                                safeNetflixPlanDescription,
                                activeLineSubscription?.productName.orEmpty(),
                            ),
                            dialogImageRes = R.drawable.ic_attention,
                            confirmButtonColor = ContextCompat.getColor(binding.root.context, R.color.primary),
                            isCancelable = false,
                            positiveBtnText = getString(R.string.dialog_modify),
                            positiveAction = {
                                onNewSubscription(activeLineSubscription, availableNetflixPlanById, selectedNetflixPlan)
                                Unit
                            },
                            confirmButtonText = getString(R.string.dialog_continue),
                            action = { Unit },
                        )
                    } else {
                        val goToCancelTicket = {
                            onChangePlan(activeLineSubscription, availableNetflixPlanById, selectedNetflixPlan)
                            Unit
                        }

                        val keepExisting = {
                            Unit
                        }

                        showAppDialog(
                            dialogTitle = resources.getString(R.string.dialog_warning),
                            negativeBtnText = resources.getString(R.string.dialog_existing_subscription_subtitle),
                            dialogMessage = resources.getString(
                                R.string.dialog_existing_subscription,
                                safeNetflixPlanDescription,
                                activeLineSubscription?.productName.orEmpty(),
                            ),
                            dialogImageRes = R.drawable.ic_attention,
                            confirmButtonColor = ContextCompat.getColor(binding.root.context, R.color.primary),
                            isCancelable = false,
                            positiveBtnText = getString(R.string.dialog_modify),
                            positiveAction = goToCancelTicket,
                            confirmButtonText = getString(R.string.dialog_continue),
                            action = keepExisting,
                        )
                    }
                } else if (currentUiState == UiState.Available) {
                    // In Available with a line number, a differing fiber or a differing plan is
                    // changed directly through changeTariff, sending only the pairs that differ.
                    // Example: current fiber F1, chosen F2, same plan: fiber ids F1 and F2, plan
                    // ids null. A line without a current plan never counts as a plan change, so
                    // that case goes to the web view.
                    val selectedNetflixPlanId = selectedNetflixPlan?.id ?: availableNetflixPlanById?.id
                    val hasExistingNetflixSubscription = activeLineSubscription?.netflixDetail?.productId
                    val currentFiberProductId = activeLineSubscription?.productId
                    val fiberProductIdFromSelectedFiber = selectedFiberFromApi?.productId

                    if (!apiMsisdn.isNullOrBlank()) {
                        val hasFiberProductToChange =
                            !currentFiberProductId.isNullOrBlank() &&
                                !fiberProductIdFromSelectedFiber.isNullOrBlank() &&
                                currentFiberProductId != fiberProductIdFromSelectedFiber
                        val hasNetflixProductToChange =
                            !hasExistingNetflixSubscription.isNullOrBlank() &&
                                !selectedNetflixPlanId.isNullOrBlank() &&
                                hasExistingNetflixSubscription != selectedNetflixPlanId

                        if (hasFiberProductToChange || hasNetflixProductToChange) {
                            // the change is made on the current line, without opening the hiring webview
                            viewModel.changeTariff(
                                msisdn = apiMsisdn,
                                fiberCurrentTariffId = if (hasFiberProductToChange) currentFiberProductId else null,
                                fiberNewTariffId = if (hasFiberProductToChange) fiberProductIdFromSelectedFiber else null,
                                netflixCurrentTariffId = if (hasNetflixProductToChange) hasExistingNetflixSubscription else null,
                                netflixNewTariffId = if (hasNetflixProductToChange) selectedNetflixPlanId else null,
                            )
                            // Returning here leaves the listener before the bar is hidden at its
                            // end.
                            return@setOnClickListener
                        }
                    }

                    // The hiring web view receives the product ids and total from
                    // buildOrderSummary, the line number, the contract product type and the three
                    // separate prices.
                    val webviewArgs = WebviewFragmentArgs(
                        AppConfig.baseUrl + "hiring",
                        ScreenId.NETFLIX.id,
                        itemsList.toTypedArray(),
                        total,
                        apiMsisdn,
                        ProductType.CONTRATO.value,
                        lineOrMinutes,
                        mainFiberPrice,
                        netflixPriceValue,
                    ).toBundle()
                    this@NetflixFragment.navigateToFragmentWithDefaults(ScreenId.NETFLIX_WEBVIEW.id, webviewArgs)
                } else if (currentUiState == UiState.Active) {
                    // In Active, both a line number and a plan id are required; without them
                    // nothing happens except the bar being hidden. Modify raises a FIBRA ticket
                    // through the private onFiberPlanSelected; continue does nothing.
                    val extractedLineNumber = apiMsisdn.orEmpty()
                    val selectedTariffId = (selectedNetflixPlan?.id ?: availableNetflixPlanById?.id).orEmpty()

                    if (extractedLineNumber.isNotBlank() && selectedTariffId.isNotBlank()) {
                        val netflixToChange = selectedNetflixPlan ?: availableNetflixPlanById
                        val netflixPlanNameForDialog = netflixToChange?.let { plan ->
                            val detail = plan.productDetail
                            listOf(
                                trimOrEmpty(detail?.category),
                                trimOrEmpty(detail?.name),
                                trimOrEmpty(detail?.secondaryName),
                            ).filter { it.isNotBlank() }.joinToString(" ")
                                .ifBlank { trimOrEmpty(plan.name) }
                        }

                        val safeNetflixPlanNameForDialog = netflixPlanNameForDialog ?: ""

                        val confirmChange = {
                            onFiberPlanSelected(
                                activeLineSubscription,
                                availableNetflixPlanById,
                                selectedNetflixPlan
                            )
                        }

                        val backToNetflixSelection = {
                            Unit
                        }

                        showAppDialog(
                            dialogTitle = resources.getString(R.string.dialog_warning),
                            negativeBtnText = resources.getString(R.string.dialog_existing_subscription_subtitle),
                            dialogMessage = resources.getString(
                                R.string.dialog_existing_subscription,
                                safeNetflixPlanNameForDialog,
                                activeLineSubscription?.productName.orEmpty(),
                            ),
                            dialogImageRes = R.drawable.ic_attention,
                            confirmButtonColor = ContextCompat.getColor(binding.root.context, R.color.primary),
                            isCancelable = false,
                            positiveBtnText = getString(R.string.dialog_modify),
                            positiveAction = confirmChange,
                            confirmButtonText = getString(R.string.dialog_continue),
                            action = backToNetflixSelection,
                        )
                    }
                } else if (currentUiState == UiState.None || currentUiState == UiState.Pending || currentUiState == UiState.NotAvailable ||
                    currentUiState == UiState.Incompatible || currentUiState == UiState.Suspended || currentUiState == UiState.Hidden) {
                    // apiMsisdn is only set for Loading, Active and Available, so here it is
                    // always null. States no branch handles, such as FiberSelection, Success or
                    // ChangePlan, only hide the bar.
                    val webviewArgs = WebviewFragmentArgs(
                        AppConfig.baseUrl + "hiring",
                        ScreenId.NETFLIX.id,
                        itemsList.toTypedArray(),
                        total,
                        apiMsisdn,
                        ProductType.CONTRATO.value,
                        lineOrMinutes,
                        mainFiberPrice,
                        netflixPriceValue,
                    ).toBundle()
                    this@NetflixFragment.navigateToFragmentWithDefaults(ScreenId.NETFLIX_WEBVIEW.id, webviewArgs)
                }
                // Inside planBinding.apply, root is the bottom bar's own root. It is hidden after
                // every branch, including when a dialog is shown or when nothing happens.
                root.isVisible = false
            }
        }
    }

    /**
     * Handles a pick in the fiber picker: the line is selected in the view model, the picker gives
     * way to the plan slider and the header, and the plan labels are requested again.
     */
    private fun onFiberSelected(selectedFiber: Subscription, position: Int) {
        viewModel.selectFiber(selectedFiber, 0)
        binding.fiberSelector.visibility = View.GONE
        binding.thirdSliderView.visibility = View.VISIBLE
        AnalyticsTracker.trackScreenName("/mobileco/privatearea/my-tariff/netflix/plan-selection", mainActivity)
        binding.headerView.visibility = View.VISIBLE
        binding.headerView.setSubtitle("En: " + (selectedFiber.address ?: ""))

        val description = SpannableStringBuilder()
        description.append("Tienes: ")
        selectedFiber.productDetail?.let { productDetail ->
            val textView = TextView(requireContext())
            textView.setFormattedTextArgs(null, productDetail.category ?: "", productDetail.name ?: "", "")
            description.append(SpannableString(textView.text))
        }
        // Unlike applySelectedFiber, the bottom bar and recover row are left as they are here; the
        // bar is decided once the plan labels arrive in onPlanEntriesChanged.
        selectedFiber.netflixDetail?.let { netflixDetail ->
            if (description.isNotEmpty()) {
                description.append(" + ")
            }
            val textView = TextView(requireContext())
            val name = netflixDetail.name?.trim()
                ?.takeUnless { it.isBlank() || it.equals("null", ignoreCase = true) } ?: ""
            val secondaryName = netflixDetail.secondaryName?.trim()
                ?.takeUnless { it.isBlank() || it.equals("null", ignoreCase = true) } ?: ""
            textView.applyCategorySpans(netflixDetail.category ?: "", name, secondaryName)
            description.append(SpannableString(textView.text))
        }
        binding.headerView.setDescription(description)

        // removeObservers drops every observer this view lifecycle has on planLabelsLiveData,
        // including the onPlanEntriesChanged one from setupUi. Each fiber selection therefore
        // leaves a single fresh observer instead of stacking them.
        viewModel.planLabelsLiveData.removeObservers(viewLifecycleOwner)
        viewModel.loadNetflixPlans()
        viewModel.planLabelsLiveData.observe(viewLifecycleOwner) { onPlanEntriesChanged(it) }
    }

    /**
     * Fills the plan slider. An empty list only requests the plans again and leaves the slider
     * untouched. Otherwise planIndex is clamped to the list (5 with three labels gives 2, -1 gives
     * 0) and that plan is selected in the view model before the listeners are replaced. The bar is
     * hidden, then updateButtonVisibility(false) decides it again by comparison.
     */
    private fun onPlanEntriesChanged(formatted: List<CharSequence>) {
        if (formatted.isEmpty()) {
            viewModel.loadNetflixPlans()
            return
        }

        val view = binding.thirdSliderView
        view.setEntries(formatted)
        val title = getString(R.string.netflix_channels_title)
        view.setLogoText(textBefore = title, drawableResId = R.drawable.ic_slider_header, textAfter = "", desiredDpHeight = 16)
        val idx = viewModel.planIndex.coerceIn(0, formatted.size - 1)
        view.setSliderValue(idx)
        viewModel.selectPlanByIndex(idx, formatted[idx])
        view.setOnValueChanged { pos, label -> onNetflixPlanSelected(pos, label) }
        view.setOnInfoClick { onPlanSliderInfoClick(view, this, it) }

        binding.planBinding.root.visibility = View.GONE
        binding.planBinding.textChangesCancel.visibility = View.VISIBLE

        updateSummary()
        updateButtonVisibility(false)
        updateSliderViews()
    }

    /**
     * The local netflixEnabled is the field combined with the current small-screen check. Each
     * rebuild re-selects the clamped index in the view model, so a refresh triggered by one list
     * also re-selects the other slider's entry.
     */
    fun refreshSliders() {
        val netflixEnabled = (netflixEnabled && isFeatureEnabled())

        lastFiberFormatted?.let { formatted ->
            val entries = if (netflixEnabled) {
                // With the flag on, entries come from fiberAvailableList, so their count follows
                // that list rather than the cached labels.
                val subs = viewModel.fiberAvailableList
                subs.map { sub ->
                    formatCategoryText(
                        category = sub.productDetail?.category,
                        name = sub.productDetail?.name
                    )
                }
            } else formatted

            binding.firstSliderView.apply {
                setEntries(entries)
                setOnValueChanged { pos, label -> onFiberLabelSelected(pos, label) }

                // Empty entries leave the slider without a position and the view model without a
                // selection from this call.
                if (entries.isNotEmpty()) {
                    val idx = viewModel.fiberIndex.coerceIn(0, entries.size - 1)
                    setSliderValue(idx)
                    viewModel.selectFiberByIndex(idx, entries[idx])
                }
                setOnInfoClick { showEnvironmentSliderInfo(this) }
            }
        }

        lastMobileOptions?.let { mobiles ->
            val entries = if (netflixEnabled) {
                mobiles.map { plan ->
                    formatCategoryText(
                        category = plan.productDetail.category,
                        name = plan.productDetail.name
                    )
                }
            } else {
                mobiles.map { plan ->
                    formatProductText(
                        category = plan.productDetail.category,
                        name = plan.productDetail.name,
                        secondaryName = ""
                    )
                }
            }

            binding.secondSliderView.apply {
                setEntries(entries)
                setOnValueChanged { pos, label -> onCustomLabelSelected(pos, label) }

                if (entries.isNotEmpty()) {
                    val idx = viewModel.mobileIndex.coerceIn(0, entries.size - 1)
                    setSliderValue(idx)
                    viewModel.selectMobileByIndex(idx, entries[idx].toString())
                }
                setOnInfoClick { showEnvironmentSliderDetails(this) }
            }
        }

        updateSliderViews()
    }

    /**
     * Returns the first run of 2 to 4 digits; the unit is optional and does not restrict the
     * match. Examples: "Fibra 600Mb" gives 600, "1Gb" gives null (one digit only), and "10000Mb"
     * gives 1000, the first four digits.
     */
    fun parseDataAmount(name: String?): String? {
        if (name.isNullOrBlank()) return null
        return Regex("(\\d{2,4})\\s*(?:m|mb|meg|mega|gb)?", RegexOption.IGNORE_CASE)
            .find(name)?.groupValues?.getOrNull(1)
    }

    /**
     * Examples: "5GB 100min" gives 100, since the 5 is not followed by min; a name with neither a
     * minutes count nor the unlimited word gives 0.
     */
    fun parseMinutes(name: String?): Int {
        if (name.isNullOrBlank()) return 0
        val d = name.lowercase()
        // Unlimited plans count as 43 200 minutes
        if (d.contains("ilimitad")) return 43_200
        val m = Regex("(\\d{1,5})\\s*(?:min|minutos)", RegexOption.IGNORE_CASE).find(d)
        return m?.groupValues?.getOrNull(1)?.toIntOrNull() ?: 0
    }

    /**
     * Analytics name for a fiber line. The product name is lowercased with whitespace removed; any
     * gb gives fibra1gb whatever the number, otherwise the first 2 to 4 digit run is used, and
     * with no such run the compacted name itself. Examples: "Fibra 600 Mb" gives fibra600, "Fibra
     * 10 Gb" gives fibra1gb. Without a productDetail name, parseDataAmount(productName) is tried;
     * a null line or no digits gives unknown-fiber.
     */
    fun fiberNameFor(sub: Subscription?): String {
        if (sub == null) return "unknown-fiber"

        val raw = sub.productDetail?.name?.trim().orEmpty()
        if (raw.isNotEmpty()) {
            val n = raw.lowercase()
                .replace("\\s+".toRegex(), "")
                .replace("mb", "mb")
                .replace("gb", "gb")

            val dataId = when {
                n.contains("gb") -> "1gb"
                else -> Regex("\\d{2,4}").find(n)?.value
            }

            return "fibra${dataId ?: n}"
        }

        parseDataAmount(sub.productName)?.takeUnless { it.isBlank() }?.let { return "fibra$it" }
        return "unknown-fiber"
    }

    /**
     * Rounds half up to two decimals from the Float's shortest decimal text: 9.995f reads as 9.995
     * and becomes 10.0, whereas its exact binary value would round to 9.99. Null gives 0.0; NaN or
     * an infinite value makes the BigDecimal constructor throw NumberFormatException.
     */
    fun roundToCents(value: Float?): Double =
        BigDecimal(value?.toString() ?: "0").setScale(2, RoundingMode.HALF_UP).toDouble()

    /**
     * Resets the activity chrome on every resume. Launching the SMS consent screen pauses this
     * fragment, so while a verification dialog is open the reload is skipped; otherwise lines and
     * personal data are reloaded and the recover row is hidden until a render shows it again.
     */
    override fun onResume() {
        super.onResume()

        AnalyticsTracker.trackScreenName("/mobileco/privatearea/my-tariff/netflix", mainActivity)

        val mainActivity = mainActivity

        mainActivity.showLogoToolbar()
        mainActivity.setProductSelectorVisible(false)
        mainActivity.setMenuDrawerVisible(true)
        mainActivity.setBottomNavigationVisible(true)
        mainActivity.setBackButtonVisible(false)

        if (!isVerificationDialogShowing()) {
            viewModel.loadSubscriptions()
            viewModel.loadPersonalData()

            binding.recoverCredentialsView?.visibility = View.GONE
        }
    }

    /**
     * Shows the recover-credentials row only for a line with an msisdn and an activated plan; its
     * click opens the verification dialog for that line.
     */
    fun updateRecoverCredentials(fiberMsisdn: String?, haveNetflixActive: Boolean) {
        if (fiberMsisdn.isNullOrBlank() || !haveNetflixActive) {
            binding.recoverCredentialsView?.visibility = View.GONE
            return
        }

        binding.recoverCredentialsView?.apply {
            visibility = View.VISIBLE
            setOnRecoverClick {
                onRecoverCredentialsClick(fiberMsisdn)
            }
        }

        // All fiberEvent observers of this view lifecycle are replaced by one, so repeated calls
        // do not stack link dialogs for the URL the OTP dialog's success posts.
        viewModel.fiberEvent.removeObservers(viewLifecycleOwner)
        viewModel.fiberEvent.observe(viewLifecycleOwner) { showExternalLinkDialog(it) }
    }

    /**
     * Binds the view model, runs initializeFragment, styles the three sliders, hides the bottom
     * bar, then registers the view model observers and the offer card callbacks.
     */
    override fun setupUi() {
        bindViewModel(binding)
        // Also sets the continue button's listener (setupTaBb).
        initializeFragment()
        binding.apply {
            thirdSliderView.setShowLeadingFilledSpace(true)
            firstSliderView.setShowLeadingFilledSpace(true)
            secondSliderView.setShowLeadingFilledSpace(true)
            thirdSliderView.setLiftSelectedLabel(true)
            firstSliderView.setLiftSelectedLabel(true)
            secondSliderView.setLiftSelectedLabel(true)

            planBinding.apply {
                // The cancel text in the bar reloads lines and personal data, as onResume does.
                textChangesCancel.setOnClickListener { refreshOnStart() }
                this.root.visibility = View.GONE
            }

            // Label lists feed the sliders, fiberChanged, tariffChangeResultLiveData and
            // ticketEvent open dialogs or the ticket flow, and each label and price observer below
            // rebuilds the summary.
            viewModel.fiberLabelsLiveData.observe(viewLifecycleOwner) { onFiberListLoaded(this@NetflixFragment, it) }
            viewModel.mobileBundleLabelsLiveData.observe(viewLifecycleOwner) { onMobileListLoaded(this@NetflixFragment, it) }
            viewModel.planLabelsLiveData.observe(viewLifecycleOwner) { onPlanEntriesChanged(it) }
            viewModel.fiberChanged.observe(viewLifecycleOwner) { showFiberConfirmDialog(it) }
            viewModel.tariffChangeResultLiveData.observe(viewLifecycleOwner) { showNetflixDialog(it) }
            viewModel.ticketEvent.observe(viewLifecycleOwner) { onTicketRaised(it) }
            viewModel.fiberAliasLiveData.observe(viewLifecycleOwner) { onNetflixChanged(it) }
            viewModel.fiberPriceLiveData.observe(viewLifecycleOwner) { onPriceRefreshed(it) }
            viewModel.mobileLabelLiveData.observe(viewLifecycleOwner) { onNameChanged(it) }
            viewModel.planPriceLiveData.observe(viewLifecycleOwner) { onPriceChanged(it) }
            viewModel.planLabelLiveData.observe(viewLifecycleOwner) { onSequenceChanged(it) }
            viewModel.mobilePriceLiveData.observe(viewLifecycleOwner) { onPriceUpdated(it) }

            // Personal data yields the last phone digits; phone state answers an activation click.
            observeLiveData(viewModel.emailAddressLiveData) { storeLastPhoneDigits(it) }
            observeLiveData(viewModel.phoneStateLiveData) { onActivationPhoneResult(it) }

            // Offer cards: the generic one offers a tariff change or SMS-confirmed activation, the
            // mobile one a mobile tariff change or closing, the fiber one plan selection or a
            // fiber tariff change.
            offerView.apply {
                setOnChangeClick { showChangeTariffDialog(this) }
                setOnBuyClick { onOfferActivateClick() }
                setOnInfoClickListener { showOfferInfoDialog(this) }
            }

            mobileOfferView.apply {
                setOnChangeClick { showMobileOnlyDialog(this) }
                setOnBuyClick { onMobileOfferCloseClick() }
                setOnInfoClickListener { showMobileOfferInfoDialog(this) }
            }

            fiberOfferView.apply {
                setOnChangeClick { onChangePlanClicked(this, it) }
                setOnBuyClick { onFiberOfferClicked(this, it) }
                setOnInfoClickListener { onOfferInfoClicked(this, it) }
            }

            headerView.setOnInfoClickListener { onHeaderInfoClicked(headerView, it) }
        }
    }

    /**
     * The receiver is unregistered from the context here, with IllegalArgumentException covering a
     * receiver that is not registered; the field is cleared before the base class tears the view
     * down.
     */
    override fun onDestroyView() {
        val smsReceiver = this.smsReceiver
        if (smsReceiver != null) {
            try {
                requireContext().unregisterReceiver(smsReceiver)
            } catch (e: IllegalArgumentException) {
                // The receiver was not registered
            }
        }
        this.smsReceiver = null
        super.onDestroyView()
    }

    /**
     * Joins category, name and a non-blank secondary name with spaces, skipping nulls. Example:
     * "Fibra", "600Mb" and a blank secondary name give "Fibra 600Mb"; a null detail gives null.
     */
    fun buildProductLabel(detail: ProductDetail?): String? {
        if (detail == null) return null

        val category = detail.category

        val name = detail.name

        val secondary = detail.secondaryName?.takeIf { it.isNotBlank() }

        return listOfNotNull(category, name, secondary)
            .joinToString(" ")
    }

    /**
     * Shown under verificationDialogNetflix. After showing it, SMS consent and the consent listen
     * start and any cached code is filled in. Dismissal reloads the lines; success reloads and
     * posts the URL to fiberEvent, whose observer from updateRecoverCredentials asks before
     * opening it.
     */
    fun showNetflixVerificationDialog(msisdn: String?, phoneNumber: String?) {
        val dialog = OtpFragment.newInstance(phoneNumber, msisdn)
        dialog.setListener(object : OtpFragment.Listener {

            override fun onResendRequested() {
                if (isVerificationDialogShowing()) subscribeToAuthTask()
            }

            override fun onDismissed() {
                refreshOnStart()
            }

            override fun onError(errorMessage: String) {
                alertDialogDefaults(
                        title = getString(R.string.attention_modal_title),
                        subtitle = getString(R.string.error),
                        message = errorMessage,
                        icon = R.drawable.ic_info_attention,
                        iconTint = ContextCompat.getColor(binding.root.context, R.color.color_netflix),
                        cancelable = false,
                        positiveButtonTitle = getString(R.string.text_accept),
                        positiveButtonAction = {}
                )
            }

            override fun onSuccess(url: String) {
                refreshOnStart()
                viewModel.fiberEvent.value = url
            }
        })
        dialog.show(parentFragmentManager, "verificationDialogNetflix")
        startSmsConsent()
        subscribeToAuthTask()
        lastSmsCode?.let { code -> dialog.setCode(code) }
    }
    /**
     * Styles category and name with applyDetailSpans on a throwaway TextView and returns the
     * styled text; nulls become empty strings.
     */
    fun formatCategoryText(category: String?, name: String?): CharSequence {
        val cat = category ?: ""
        val n = name ?: ""
        val tv = TextView(requireContext())
        tv.applyDetailSpans(category = cat, name = n)
        return tv.text
    }
    
    /**
     * Shown under verificationDialogActivation. On success the URL is opened and an activation
     * event sent, naming the first internet line with a pending plan through fiberNameFor and its
     * plan through normalizePlanName, or unknown-plan without one; an exception while opening the
     * URL skips the event.
     */
    fun showActivationDialog(functionality: String?, msisdn: String?, phoneNumber: String?) {
        val dialog = OtpVerificationFragment.newInstance(phoneNumber, functionality.orEmpty(), msisdn.orEmpty())
        dialog.setListener(object : OtpVerificationFragment.OtpListener {

            override fun onResendRequested() {
                if (isVerificationDialogShowing()) subscribeToAuthTask()
            }

            override fun onDismissed() {
                refreshOnStart()
            }

            override fun onError(errorMessage: String) {
                alertDialogDefaults(
                        title = getString(R.string.attention_modal_title),
                        subtitle = getString(R.string.error),
                        message = errorMessage,
                        icon = R.drawable.ic_info_attention,
                        iconTint = ContextCompat.getColor(binding.root.context, R.color.color_netflix),
                        cancelable = false,
                        positiveButtonTitle = getString(R.string.text_accept),
                        positiveButtonAction = {}
                )
            }

            override fun onSuccess(url: String) {
                refreshOnStart()
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)

                    val activeSub = (viewModel.fiberSelectionStatusLiveData.value
                        ?.subscriptions
                        ?.firstOrNull { it.isInternet && it.isNetflixPending })

                    val category = fiberNameFor(activeSub)
                    val plan = (activeSub?.netflixDetail?.name)?.let { normalizePlanName(it) } ?: "unknown-plan"
                    AnalyticsTracker.sendNetflixActivationEvent(category, plan, requireActivity() as MainActivity)
                } catch (e: Exception) {
                    val logLevel = LogLevel.VERBOSE
                }
            }
        })
        dialog.show(parentFragmentManager, "verificationDialogActivation")
        startSmsConsent()
        subscribeToAuthTask()
        lastSmsCode?.let { code -> dialog.fillCodeFields(code) }
    }
    /**
     * Same styling as formatCategoryText, from category and name.
     */
    fun formatProductText(category: String?, name: String?, secondaryName: String?): CharSequence {
        val cat = category ?: ""
        val nm = name ?: ""
        
        val tv = TextView(requireContext())
        tv.applyDetailSpans(
            category = cat,
            name = nm
        )
        return tv.text
    }

    /**
     * Shown under verificationDialogNetflixOnly. Backend errors show their message as given; data
     * errors use the title, subtitle and message from DataException.info, falling back to generic
     * strings. Dismissal reloads and forces the bar visible; verification reloads and tells
     * setPlanChangedState whether this was a new subscription.
     */
    fun showNetflixOnlyDialog(msisdn: String?, phoneNumber: String?, newPlan: String?) {
        val dialog = VerificationCodeFragment.newInstance(phoneNumber, msisdn.orEmpty(), newPlan.orEmpty())
        dialog.setListener(object : VerificationCodeFragment.VerificationListener {

            override fun onResendRequested() {
                if (isVerificationDialogShowing()) subscribeToAuthTask()
            }

            override fun onDismissed() {
                refreshOnStart()
                updateButtonVisibility(true)
            }

            override fun onBackendError(errorMessage: String) {
                alertDialogDefaults(
                    title = getString(R.string.attention_modal_title),
                    subtitle = getString(R.string.error),
                    message = errorMessage,
                    icon = R.drawable.ic_info_attention,
                    iconTint = ContextCompat.getColor(binding.root.context, R.color.color_netflix),
                    cancelable = false,
                    positiveButtonTitle = getString(R.string.text_accept),
                    positiveButtonAction = {}
                )
            }
            override fun onDataError(exception: DataException) {
                val appError = exception.info
                val title = appError?.title ?: getString(R.string.attention_modal_title)
                val subtitle = appError?.subtitle ?: getString(R.string.error_generic_desc)
                val message = appError?.message ?: ""
                alertDialogDefaults(
                    title = title,
                    subtitle = subtitle,
                    message = message,
                    icon = R.drawable.ic_info_attention,
                    iconTint = ContextCompat.getColor(requireContext(), R.color.color_netflix),
                    cancelable = false,
                    positiveButtonTitle = getString(R.string.text_accept),
                    positiveButtonAction = {}
                )
            }
            override fun onVerified(isNewSubscriptionFlow: Boolean) {
                refreshOnStart()
                viewModel.setPlanChangedState(isNewSubscriptionFlow)
            }

        })
        dialog.show(parentFragmentManager, "verificationDialogNetflixOnly")
        startSmsConsent()
        subscribeToAuthTask()
        lastSmsCode?.let {
            dialog.fillCode(
                it
            )
        }

    }

    /**
     * Lists the product ids to order and the displayed total by the same visibility rules as
     * updateSummary. Example: only the third slider shows plan P at 8, state Available, selected
     * line with product F and priceForFiber 30: ids [F, P] and total 38.
     */
    fun buildOrderSummary(destination: UiState?): Pair<List<String>, Float> {
        val hasFiber = binding.firstSliderView.isVisible
        val hasInternet = binding.secondSliderView.isVisible
        val hasPlan = binding.thirdSliderView.isVisible

        val selectedSubscription = viewModel.selectedSubscriptionLiveData.value
        val activeInternetSubscription = viewModel.fiberSelectionStatusLiveData.value
            ?.subscriptions
            ?.firstOrNull { it.isInternet && it.isActive }

        val offerActions = mutableListOf<String>()

        // A hidden first slider is replaced by the selected line, else the first active internet
        // line, in Loading, Active and Available; its price, though, comes only from the selected
        // line.
        val shouldSendCurrentFiber =
            !hasFiber && (destination == UiState.Loading || destination == UiState.Active || destination == UiState.Available)

        val fiberActionProductId = when {
            hasFiber -> viewModel.fiberAvailableList.getOrNull(viewModel.fiberIndex)?.productId
            shouldSendCurrentFiber -> (selectedSubscription ?: activeInternetSubscription)?.productId
            else -> null
        }
        fiberActionProductId?.let { offerActions.add(it) }

        val mobileActionProductId = if (hasInternet) {
            viewModel.mobileBundleList.getOrNull(viewModel.mobileIndex)?.productId
        } else {
            null
        }
        mobileActionProductId?.let { offerActions.add(it) }

        val planActionProductId = when {
            hasPlan -> viewModel.planList.getOrNull(viewModel.planIndex)?.id
            destination == UiState.Loading || destination == UiState.Active -> {
                viewModel.planList.getOrNull(viewModel.planIndex)?.id
                    ?: selectedSubscription?.netflixDetail?.productId
            }
            else -> null
        }
        planActionProductId?.let { offerActions.add(it) }

        val planDisplayPrice = when {
            hasPlan -> viewModel.planList.getOrNull(viewModel.planIndex)?.price
            destination == UiState.Loading || destination == UiState.Active -> viewModel.planPriceLiveData.value
            else -> null
        } ?: 0f

        val fiberDisplayPrice = when {
            hasFiber -> viewModel.fiberAvailableList.getOrNull(viewModel.fiberIndex)?.price?.toFloat()
            destination == UiState.Loading || destination == UiState.Active || destination == UiState.Available -> {
                selectedSubscription?.priceForFiber
            }
            else -> null
        } ?: 0f

        val internetDisplayPrice = if (hasInternet) {
            viewModel.mobileBundleList.getOrNull(viewModel.mobileIndex)?.price?.toFloat() ?: 0f
        } else {
            0f
        }

        val totalDisplayPrice = fiberDisplayPrice + internetDisplayPrice + planDisplayPrice

        return offerActions to totalDisplayPrice
    }

    /**
     * Shown under verificationDialogNetflixChangePlan with the functionality string, line and old
     * and new plan ids, empty strings for missing values. Verification reloads and tells
     * setFiberChangedState whether this was a new subscription; errors are shown as in
     * showNetflixOnlyDialog.
     */
    fun showChangePlanDialog(
        functionality: String?,
        msisdn: String?,
        phoneNumber: String?,
        oldPlan: String?,
        newPlan: String?
    ) {
        val dialog = SmsCodeFragment.newInstance(
            phoneNumber,
            functionality.orEmpty(),
            msisdn.orEmpty(),
            oldPlan.orEmpty(),
            newPlan.orEmpty()
        )
        dialog.setListener(object : SmsCodeFragment.Listener {

            override fun onResendRequested() {
                if (isVerificationDialogShowing()) subscribeToAuthTask()
            }

            override fun onDismissed() {
                refreshOnStart()
                updateButtonVisibility(true)
            }

            override fun onBackendError(errorMessage: String) {
                alertDialogDefaults(
                    title = getString(R.string.attention_modal_title),
                    subtitle = getString(R.string.error),
                    message = errorMessage,
                    icon = R.drawable.ic_info_attention,
                    iconTint = ContextCompat.getColor(
                        binding.root.context,
                        R.color.color_netflix
                    ),
                    cancelable = false,
                    positiveButtonTitle = getString(R.string.text_accept),
                    positiveButtonAction = {}
                )
            }

            override fun onVerified(isNewSubscriptionFlow: Boolean) {
                refreshOnStart()
                viewModel.setFiberChangedState(isNewSubscriptionFlow)
            }

            override fun onError(exception: DataException) {
                val appError = exception.info

                val title = appError?.title
                    ?: getString(R.string.attention_modal_title)

                val subtitle = appError?.subtitle
                    ?: getString(R.string.error_generic_desc)

                val message = appError?.message
                    ?: ""

                alertDialogDefaults(
                    title = title,
                    subtitle = subtitle,
                    message = message,
                    icon = R.drawable.ic_info_attention,
                    iconTint = ContextCompat.getColor(
                        requireContext(),
                        R.color.color_netflix
                    ),
                    cancelable = false,
                    positiveButtonTitle = getString(R.string.text_accept),
                    positiveButtonAction = {}
                )
            }
        })
        dialog.show(
            parentFragmentManager,
            "verificationDialogNetflixChangePlan"
        )

        startSmsConsent()

        subscribeToAuthTask()

        lastSmsCode?.let { code ->
            dialog.fillCode(code)
        }
    }


    /**
     * Lets the view model restore its saved indices for the visible sliders, then moves each
     * slider to them through post; a negative index leaves that slider alone. The bar is hidden
     * last, after updateSummary may have shown it.
     */
    fun updateSliders() {
        val isFiberVisible = binding.firstSliderView.isVisible
        val isMobileVisible = binding.secondSliderView.isVisible
        val isPlanVisible = binding.thirdSliderView.isVisible

        viewModel.restoreSelections(isFiberVisible, isMobileVisible, isPlanVisible)

        if (isFiberVisible && viewModel.savedFiberIndex >= 0) {
            binding.firstSliderView.post { restoreFiberSliderPosition() }
        }
        if (isMobileVisible && viewModel.savedMobileIndex >= 0) {
            binding.secondSliderView.post { restoreMobileSliderPosition() }
        }
        if (isPlanVisible && viewModel.planIndex >= 0) {
            binding.thirdSliderView.post { restorePlanSliderPosition() }
        }

        updateSummary()
        updateSliderViews()
        binding.planBinding.root.isVisible = false
    }

    private val offersBinding get() = binding as NetflixOffersBinding
    private fun binding() = binding
    private fun viewModel() = viewModel
    private fun trimOrEmpty(value: String?): String = value?.trim().orEmpty()

    /** Reloads the lines and personal data, as onResume does. */
    private fun refreshOnStart() {
        viewModel.loadSubscriptions()
        viewModel.loadPersonalData()
    }

    /**
     * The view model's state, except that Loading becomes NotAvailable when the selected line has
     * no plan and no active or pending contract line offers one; no state gives None. Example:
     * Loading, a selected line without netflixDetail and only prepaid lines give NotAvailable.
     */
    fun resolvePlanState(): UiState {
        val actionState = viewModel.actionStateLiveData.value
        val activeSub = viewModel.selectedSubscriptionLiveData.value
        val userSubs = viewModel.fiberSelectionStatusLiveData.value?.subscriptions ?: emptyList()

        val hasEligibleContract = userSubs.any {
            !it.isInternet && it.productType == ProductType.CONTRATO && (it.isActive || it.activationStatus == ActivationStatus.ACTIVATION_PENDING) && it.netflixAvailable == true
        }

        val currentNetflixPlan = (activeSub?.netflixDetail ?: null)
        val hasCurrent = currentNetflixPlan != null

        return when {
            actionState == UiState.Loading && !hasCurrent && !hasEligibleContract -> UiState.NotAvailable
            actionState != null -> actionState
            else -> UiState.None
        }
    }

    // Hands the code to whichever verification dialog is open; otherwise keeps it for later.
    fun deliverSmsCode(code: String?) {
        // Dialogs are tried in a fixed order and the first open one gets the code; with none open
        // the code replaces any earlier cached one. A null or blank code changes nothing.
        if (code.isNullOrBlank()) return

        val openedDialog = parentFragmentManager.findFragmentByTag("verificationDialogNetflix") as? OtpFragment
        if (openedDialog != null) {
            openedDialog.setCode(code)
            return
        }

        val changePlanDialog = parentFragmentManager.findFragmentByTag("verificationDialogNetflixChangePlan") as? SmsCodeFragment
        if (changePlanDialog != null) {
            changePlanDialog.fillCode(code)
            return
        }

        val netflixOnlyDialog = parentFragmentManager.findFragmentByTag("verificationDialogNetflixOnly") as? VerificationCodeFragment
        if (netflixOnlyDialog != null) {
            netflixOnlyDialog.fillCode(code)
            return
        }

        val activationDialog = parentFragmentManager.findFragmentByTag("verificationDialogActivation") as? OtpVerificationFragment
        if (activationDialog != null) {
            activationDialog.fillCodeFields(code)
            return
        }

        lastSmsCode = code
    }

    /**
     * Drops the text after the last comma and shortens a leading upper-case CALLE. Without a comma
     * the whole trimmed text is kept; a lower-case calle is left as it is.
     */
    fun normalizeAddress(raw: String?): String {
        if (raw.isNullOrBlank()) return ""
        val tail = raw.substringBeforeLast(",").trim()
        return tail.replaceFirst(Regex("^CALLE"), "C/")
    }

    fun isFeatureEnabled(): Boolean = featureFlag.value

    /**
     * Numbers the visible sliders in screen order only when two or more show. Example: first
     * hidden, second and third visible: the second is step 1 and the third step 2; a lone slider
     * gets its title with no number.
     */
    fun updateSliderViews() {
        val hasFirst = offersBinding.firstSliderView.isVisible
        val hasSecond = offersBinding.secondSliderView.isVisible
        val hasThird = offersBinding.thirdSliderView.isVisible
        val visibleSlides = listOf(hasFirst, hasSecond, hasThird).count { it }
        val multiple = visibleSlides > 1
        var position = 1

        if (hasFirst) {
            if (multiple) {
                offersBinding.firstSliderView.setStepTitle(1, getString(R.string.netflix_slider_speed_title))
                position = 2
            } else {
                offersBinding.firstSliderView.setStepTitle(null, getString(R.string.netflix_slider_speed_title))
            }
        }

        if (hasSecond) {
            if (multiple) {
                offersBinding.secondSliderView.setStepTitle(position, getString(R.string.netflix_slider_loyalty_title))
                position++
            } else {
                offersBinding.secondSliderView.setStepTitle(null, getString(R.string.netflix_slider_loyalty_title))
            }
        }

        if (hasThird) {
            if (multiple) {
                offersBinding.thirdSliderView.setStepLogoText(stepNumber = position, textBeforeLogo = getString(R.string.netflix_slider_tv_decoder), drawableResId = R.drawable.netflix_slider_tv_free, textAfterLogo = "", desiredDpHeight = 16)
            } else {
                offersBinding.thirdSliderView.setLogoText(textBefore = getString(R.string.netflix_slider_tv_decoder), drawableResId = R.drawable.netflix_slider_tv_free, textAfter = "", desiredDpHeight = 16)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each subscriptions emission reaches the view model's onSubscriptionsLoaded.
        viewModel.fiberSelectionStatusLiveData.observe(viewLifecycleOwner) { onUserSubscriptionsChanged(it) }
        // A state renders once: rendering reloads the lines, whose answer posts the state again.
        viewModel.actionStateLiveData.distinctUntilChanged().observe(viewLifecycleOwner) { renderState(it) }
        // Both flags act only on true and the shown code never sets them back to false, so an
        // observer registered for a recreated view receives the stored true again.
        enableSmsEvent.observe(viewLifecycleOwner) { if (it) startSmsConsent() }
        closeEvent.observe(viewLifecycleOwner) { if (it) binding.mobileOfferView.visibility = View.GONE }
        viewModel.planChanged.observe(viewLifecycleOwner) { showActivationDialogIfNeeded(it) }
    }

    /**
     * Requests fiber availability and takes only the next fiber labels through the one-shot
     * observeWith; the setupUi observer also receives that emission, so onFiberListLoaded runs for
     * both.
     */
    fun observePlans() {
        viewModel.loadFiberAvailability()
        viewModel.fiberLabelsLiveData.observeWith(viewLifecycleOwner) { labels ->
            onFiberListLoaded(this, labels)
        }
    }

    /**
     * Maps plan names to analytics slugs by lower-case keywords. Examples: "Plan Premium" gives
     * premium, "Estándar sin anuncios" gives estandard-sin-anuncios, "Estandar con anuncios" gives
     * estandard-anuncios; any other name is lowercased and trimmed with whitespace runs turned
     * into hyphens, and null gives an empty string.
     */
    fun normalizePlanName(rawName: String?): String {
        val normalized = rawName?.lowercase()?.trim().orEmpty()

        return when {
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
                // The observer is removed before block runs, so a block that observes again starts
                // fresh. A LiveData already holding a value hands it to a new observer once the
                // owner is active, so that current value counts as the next one.
                this@observeWith.removeObserver(this)
                block(value)
            }
        })
    }

    companion object {
        /**
         * Being in the companion, it takes the fragment as a parameter; it can still call the
         * fragment's private showMessageDialog.
         */
        private fun showFiberInfoDialog(
            view: NetflixFiberSelectorView,
            fragment: NetflixFragment
        ) {
            val textArray = view.resources.getTextArray(R.array.netflix_fiber_info_messages)

            fragment.showMessageDialog(
                fragment.getString(R.string.netflix_fiber_info_title),
                textArray.toList(),
                ""
            )
        }

        // Trimmed value, or an empty string for null or the literal "null"
        private fun cleanValue(s: String?): String =
            s?.takeUnless { it.equals("null", ignoreCase = true) }?.trim() ?: ""

        // Trimmed label, or an empty string for null or the literal "null"
        private fun cleanLabel(s: String?): String =
            s?.takeUnless { it.equals("null", ignoreCase = true) }?.trim() ?: ""
    }
}
