package melbelia.presentation.features.hiring.netflix

import analytics.AnalyticsTracker
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import base.BaseFragment
import databinding.FragmentNetflixBinding
import contract.d_2
import app.model.ActivationStatus
import model.NetflixStatus
import app.model.ProductType
import melbelia.entity.BundlesNetflixMobile
import melbelia.entity.NetflixPlan
import melbelia.entity.Subscription
import melbelia.presentation.features.hiring.viewComponents.NetflixFiberSelectorView
import melbelia.presentation.features.hiring.viewComponents.NetflixHeaderViewOnlyMobile
import melbelia.presentation.features.hiring.viewComponents.NetflixSliderView
import app.injection.fragments.SmsConsentReceiver
import ui.setNetflixDescription
import ui.setProductDescription
import z0.n_2

class NetflixFragment :
    BaseFragment<NetflixSubscriptionViewModel, FragmentNetflixBinding>(
        R.layout.fragment_netflix,
        NetflixSubscriptionViewModel::class.java
    ) {

    var activationPending: Boolean = false
    var netflixEnabled: Boolean = false
    private var pendingActivationMsisdn: String? = null
    private var phoneNumber: String? = null

    private var smsReceiver: SmsConsentReceiver? = null

    /**
     * Evaluated once on first access and cached for the fragment's lifetime.
     */
    val featureFlag: Lazy<Boolean> = lazy { isSmallScreen(this) }

    val enableSmsEvent = n_2(false)
    val closeEvent = n_2(false)


    private var lastFiberFormatted: List<CharSequence>? = null
    private var lastMobileOptions: List<BundlesNetflixMobile>? = null
    private var lastSmsCode: String? = null

    /**
     * Activity result launchers must be registered while the fragment is being created, so this is
     * done in a property initializer.
     */
    val consentLauncher =
        registerForActivityResult(d_2()) { result -> handleConsentResult(this, result) }


    companion object


    fun onFiberListLoaded(fragment: NetflixFragment, formatted: List<CharSequence>) {
        fragment.lastFiberFormatted = formatted
        // Set once, when the feature is on and at least 4 entries arrive. It is never cleared
        // here, so either list can enable it.
        if (fragment.isFeatureEnabled() && formatted.size >= 4 && !fragment.netflixEnabled) {
            fragment.netflixEnabled = true
        }
        fragment.refreshSliders()
    }

    fun onMobileListLoaded(fragment: NetflixFragment, mobile: List<BundlesNetflixMobile>) {
        fragment.lastMobileOptions = mobile
        // Same threshold as the fiber list; whichever list arrives first with 4 or more entries
        // sets the flag.
        if (fragment.isFeatureEnabled() && mobile.size >= 4 && !fragment.netflixEnabled) {
            fragment.netflixEnabled = true
        }
        fragment.refreshSliders()
    }

    fun onPlanSliderInfoClick(
        view: NetflixSliderView,
        fragment: NetflixFragment,
        v: View
    ) {
        // getTextArray keeps styled text from the resources, which getStringArray would drop.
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

    fun onFiberOptionSelected(
        fragment: NetflixFragment,
        index: Int,
        label: CharSequence
    ) {

        fragment.viewModel.selectPlanByIndex(index, label)
        // Choosing a fiber option hides the action buttons until a fiber is applied.
        fragment.updateButtonVisibility(false)
    }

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

    fun applySelectedFiber(fragment: NetflixFragment, selectedFiber: Subscription, index: Int) {
        val vm = fragment.viewModel
        val b = fragment.binding
        vm.selectFiber(selectedFiber, 0)

        val statuses = vm.fiberSelectionStatusLiveData.e()

        // Counts only non-internet CONTRATO lines that are active or pending activation.
        val anyItemHasSubscription = statuses?.subscriptions.orEmpty().any {
            !it.isInternet && it.productType == ProductType.CONTRATO && (it.isActive || it.activationStatus == ActivationStatus.ACTIVATION_PENDING)
        }
        // A null netflixAvailable counts as not available.
        val anyItemHasNetflix = statuses?.subscriptions.orEmpty().any {
            !it.isInternet && it.productType == ProductType.CONTRATO && (it.isActive || it.activationStatus == ActivationStatus.ACTIVATION_PENDING) && it.netflixAvailable == true
        }

        // A fiber without Netflix either shows the mobile offer or only the mobile plans
        val goToOffers = if (selectedFiber.netflixDetail == null) {
            // A contract mobile line exists but none offers Netflix, so only the mobile offer view
            // stays visible and the method returns before any plan handling.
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
                // If the selected fiber has no Netflix and no qualifying mobile line exists, this
                // is false and the mobile-only branch below runs. A line with Netflix also counts
                // as a subscription, so this is true whenever any line has Netflix.
                anyItemHasSubscription
            }
        } else {
            true
        }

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
            vm.loadMobileBundles()

            b.planBinding.root.visibility = View.GONE
            b.planBinding.textChangesCancel.visibility = View.VISIBLE
            fragment.updateSliderViews()
            return
        }


        fragment.binding.fiberSelector.visibility = View.GONE
        fragment.binding.thirdSliderView.visibility = View.VISIBLE
        AnalyticsTracker.trackScreenName(
            "/carrier/privatearea/my-tariff/netflix/plan-selection",
            fragment.trackingActivity()
        )
        fragment.binding.headerView.visibility = View.VISIBLE

        fragment.binding.headerView.setSubtitle("En: ${selectedFiber.address.orEmpty()}")

        val desc = SpannableStringBuilder()
        desc.append("Tienes: ")

        val fiber = selectedFiber.productDetail
        if (fiber != null) {
            // The TextView is only used to build the formatted product text. Wrapping its text in
            // a SpannableString keeps the spans when it is appended.
            val fiberTv = TextView(fragment.H1())
            fiberTv.setProductDescription(null, fiber.category.orEmpty(), fiber.name.orEmpty(), "")
            desc.append(SpannableString(fiberTv.text))
        }


        val nd = selectedFiber.netflixDetail
        if (nd != null) {
            // The "Tienes: " prefix means desc is never empty here, so " + " is always appended,
            // even when the fiber has no product detail.
            if (desc.isNotEmpty()) desc.append(" + ")
            val netTv = TextView(fragment.H1())
            // Blank names and the literal "null" are shown as empty text
            val netflixName = nd.name?.trim()
                ?.takeUnless { it.isBlank() || it.equals("null", ignoreCase = true) }
                .orEmpty()
            val secondaryName = nd.secondaryName?.trim()
                ?.takeUnless { it.isBlank() || it.equals("null", ignoreCase = true) }
                .orEmpty()
            netTv.setNetflixDescription(nd.category ?: "", netflixName, secondaryName)
            desc.append(SpannableString(netTv.text))
        }

        fragment.binding.headerView.setDescription(desc)
        // Credentials recovery is flagged only when the Netflix status equals the ACTIVATED value.
        fragment.updateRecoverCredentials(
            selectedFiber.msisdn,
            selectedFiber.netflixDetail?.status == NetflixStatus.ACTIVATED.value
        )

        val productId = selectedFiber.netflixDetail?.productId
        // Uses the position of the Netflix product in planList, falling back to savedPlanIndex
        // when there is no product id or it is not in the list.
        val index = if (productId != null) {
            val pos = vm.planList.indexOfFirst { it.id == productId }
            if (pos >= 0) pos else vm.savedPlanIndex
        } else {
            vm.savedPlanIndex
        }
        vm.setPlanIndex(index)

        // Posting defers the slider update until the now-visible slider has been laid out.
        fragment.binding.thirdSliderView.post {
            updatePlanSlider(fragment, index)
        }

        // The plan panel is shown only for a fiber that has no Netflix yet.
        b.planBinding.root.visibility = if (selectedFiber.netflixDetail == null) View.VISIBLE else View.GONE
        b.planBinding.textChangesCancel.visibility = View.VISIBLE
        fragment.updateSummary()
        // The buttons are visible only when the fiber has no Netflix product.
        fragment.updateButtonVisibility(productId == null)
    }

    fun onNetflixOnlyCancelled() {
    }


    fun onNewSubscription(
        subscription: Subscription?,
        plan: NetflixPlan?,
        newPlan: NetflixPlan?,
        fragment: NetflixFragment
    ) {
        // An empty msisdn is passed when there is no subscription.
        val msisdn = subscription?.msisdn.orEmpty()
        fragment.showChangePlanDialog(
            functionality = "NETFLIX_NEW_SUBSCRIPTION",
            msisdn = msisdn,
            phoneNumber = fragment.phoneNumber,
            oldPlan = subscription?.netflixDetail?.productId ?: "",
            newPlan = plan?.id ?: newPlan?.id.orEmpty()
        )
    }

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

    fun onChangePlan(
        subscription: Subscription?,
        plan: NetflixPlan?,
        newPlan: NetflixPlan?,
        fragment: NetflixFragment
    ) {
        val msisdn = subscription?.msisdn.orEmpty()
        // An empty string is sent when the subscription or its Netflix detail is missing.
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

    fun updatePlanSlider(fragment: NetflixFragment, index: Int) {
        val labels = fragment.viewModel.planLabelsLiveData.e().orEmpty()
        // With no labels yet, plans are requested and the slider is left unchanged.
        if (labels.isNotEmpty()) {
            fragment.binding.thirdSliderView.setEntries(labels)
            fragment.binding.thirdSliderView.configure(
                axis = 3,
                title = fragment.getString(R.string.netflix_plan_title),
                drawable = R.drawable.ic_mobile,
                tooltipText = "",
                textSize = 16
            )
            fragment.binding.thirdSliderView.selectIndex(index)
        } else {
            fragment.viewModel.loadPlans()
        }
        fragment.updateSliderViews()
    }

    fun onActivateClick(
        enabled: Boolean,
        fragment: NetflixFragment,
        subscription: Subscription?,
        view: View
    ) {
        // Clicks while disabled change no state.
        if (!enabled) {
            return
        }
        // The target msisdn and the pending flag are set before activation starts.
        fragment.pendingActivationMsisdn = subscription?.msisdn.orEmpty()
        fragment.activationPending = true
        fragment.viewModel.startActivation()
    }

    fun onPlanEntriesLoaded(fragment: NetflixFragment, list: List<CharSequence>?) {
        val view = fragment.binding.thirdSliderView
        // The list must be non-null and non-empty. A null list fails the non-null assertion, and
        // an empty one makes the 0..-1 range for coerceIn throw. With 4 entries, a stored index of
        // 7 selects entry 3.
        view.setEntries(list!!)
        if (fragment.viewModel.actionStateLiveData.e() == NetflixActionState.ChangePlan) {
            view.selectIndex(fragment.viewModel.currentPlanIndex.coerceIn(0, list.size - 1))
            val subscription = fragment.viewModel.selectedSubscriptionLiveData.e()
            subscription?.netflixDetail
            fragment.binding.planBinding.root.visibility = View.GONE
            fragment.binding.planBinding.textChangesCancel.visibility = View.VISIBLE
        } else {
            view.selectIndex(fragment.viewModel.currentPlanIndex.coerceIn(0, list.size - 1))
        }
        view.setOnValueChanged { index, label -> onPlanSelected(fragment, index, label) }
        view.setOnInfoClick { v -> onSliderHelpClick(view, fragment, v) }
        fragment.updateSliderViews()
    }

    fun onShowPlanSelection(fragment: NetflixFragment, shown: Boolean) {
        // When shown is false nothing changes and the views keep their current visibility.
        if (shown) {
            fragment.binding.headerView.visibility = View.VISIBLE
            fragment.binding.loadingView.visibility = View.GONE
            fragment.binding.plansContainer.visibility = View.VISIBLE
            fragment.binding.secondSliderView.visibility = View.VISIBLE
            fragment.binding.thirdSliderView.visibility = View.VISIBLE
            AnalyticsTracker.trackScreenName(
                "/carrier/privatearea/my-tariff/netflix/plan-selection",
                fragment.trackingActivity()
            )
            fragment.observePlans()
            fragment.updateSliderViews()
        }
    }
}
