package melbelia.presentation.features.hiring.netflix

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import analytics.AnalyticsTracker
import base.BaseFragment
import app.ui.binding.NetflixOffersBinding
import extensions.LogLevel
import extensions.alertDialogDefaults
import extensions.applyDetailSpans
import extensions.applyTextFormat
import app.injection.fragments.OtpFragment
import app.injection.fragments.OtpVerificationFragment
import app.injection.fragments.SmsCodeFragment
import app.injection.fragments.VerificationCodeFragment
import melbelia.data.exception.DataException
import melbelia.data.ws.api.simyoapi.model.ProductDetail

class NetflixFragment : BaseFragment<NetflixOffersBinding, NetflixSubscriptionViewModel>() {

    private var lastSmsCode: String? = null

    companion object


    /**
     * Returns null only for a null detail. Nulls and a blank secondary name are dropped, so "A",
     * "B" and "  " give "A B".
     */
    fun buildProductLabel(detail: ProductDetail?): String? {
        if (detail == null) return null

        val category = detail.category

        val name = detail.name

        val secondary = detail.secondaryName?.takeIf { it.isNotBlank() }

        return listOfNotNull(category, name, secondary)
            .joinToString(" ")
    }

    fun showNetflixVerificationDialog(msisdn: String?, phoneNumber: String?) {
        val dialog = OtpFragment.newInstance(phoneNumber, msisdn)
        dialog.setListener(object : OtpFragment.Listener {

            override fun onSessionExpired() {
                if (canShowNetflix()) requestAuth()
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
                        tintColor = ContextCompat.getColor(binding.root.context, R.color.color_netflix),
                        cancelable = false,
                        confirm = getString(R.string.text_accept),
                        onConfirm = {}
                )
            }

            override fun onSuccess(url: String) {
                refreshOnStart()
                viewModel.fiberEvent.value = url
            }
        })
        dialog.show(parentFragmentManager, "verificationDialogNetflix")
        startSmsRetriever()
        subscribeToAuthTask()
        // The retriever and auth task are started after show(). A code already captured fills the
        // dialog at once, so it is not lost if it came before the dialog.
        lastSmsCode?.let { code -> dialog.setCode(code) }
    }
    fun formatCategoryText(category: String?, name: String?): CharSequence {
        val cat = category ?: ""
        val n = name ?: ""
        // The TextView is never attached. It only gives the extension a view to build the spanned
        // text, which is then returned. requireContext() throws if the fragment is detached.
        val tv = TextView(requireContext())
        tv.applyDetailSpans(category = cat, name = n)
        return tv.text
    }
    
    fun showActivationDialog(functionality: String?, msisdn: String?, phoneNumber: String?) {
        val dialog = OtpVerificationFragment.newInstance(phoneNumber, functionality, msisdn)
        dialog.setListener(object : OtpVerificationFragment.OtpListener {

            override fun onSessionExpired() {
                if (canShowNetflix()) requestAuth()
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
                        tintColor = ContextCompat.getColor(binding.root.context, R.color.color_netflix),
                        cancelable = false,
                        confirm = getString(R.string.text_accept),
                        onConfirm = {}
                )
            }

            override fun onSuccess(url: String) {
                refreshOnStart()
                // Failure to open the URL, for example when no app handles it, is caught together
                // with the analytics call. In that case the event is not sent and the error does
                // not escape the listener.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)

                    val activeSub = (viewModel.userSubscriptionsLiveData.value
                        ?.subscriptions
                        ?.firstOrNull { it.isInternet && it.isNetflixPending })

                    val category = getSubscriptionLabel(activeSub)
                    val plan = (activeSub?.netflixDetail?.name)?.let { formatPlanName(it) } ?: "unknown-plan"
                    AnalyticsTracker.sendNetflixActivationEvent(category, plan, requireActivity())
                } catch (e: Exception) {
                    val logLevel = LogLevel.VERBOSE
                }
            }
        })
        // Same order as the other dialogs: show, then SMS retriever and auth task, then prefill
        // any stored code.
        dialog.show(parentFragmentManager, "verificationDialogActivation")
        startSmsRetriever()
        subscribeToAuthTask()
        lastSmsCode?.let { code -> dialog.fillCodeFields(code) }
    }
    fun formatProductText(category: String?, name: String?, secondaryName: String?): CharSequence {
        val cat = category ?: ""
        val nm = name ?: ""
        
        val tv = TextView(requireContext())
        tv.applyTextFormat(
            context = null,
            category = cat,
            name = nm
        )
        return tv.text
    }

    fun showNetflixOnlyDialog(msisdn: String?, phoneNumber: String?, newPlan: String?) {
        val dialog = VerificationCodeFragment.newInstance(phoneNumber, msisdn, newPlan)
        dialog.setListener(object : VerificationCodeFragment.VerificationListener {

            override fun onSessionExpired() {
                if (canShowNetflix()) requestAuth()
            }

            // Unlike the plain verification dialog, dismissal here also forces a refresh.
            override fun onDismissed() {
                refreshOnStart()
                refreshWithForce(true)
            }

            override fun onError(errorMessage: String) {
                alertDialogDefaults(
                    title = getString(R.string.attention_modal_title),
                    subtitle = getString(R.string.error),
                    message = errorMessage,
                    icon = R.drawable.ic_info_attention,
                    tintColor = ContextCompat.getColor(binding.root.context, R.color.color_netflix),
                    cancelable = false,
                    confirm = getString(R.string.text_accept),
                    onConfirm = {}
                )
            }
            // Each missing field of the error info falls back on its own: the generic title and
            // subtitle, and an empty message.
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
                    tintColor = ContextCompat.getColor(requireContext(), R.color.color_netflix),
                    cancelable = false,
                    confirm = getString(R.string.text_accept),
                    onConfirm = {}
                )
            }
            // The flag picks the plan-changed state. The change-plan dialog sets the fiber-changed
            // state instead.
            override fun onSuccess(isNewSubscriptionFlow: Boolean) {
                refreshOnStart()
                viewModel.setPlanChangedState(isNewSubscriptionFlow)
            }

        })
        dialog.show(parentFragmentManager, "verificationDialogNetflixOnly")
        startSmsRetriever()
        subscribeToAuthTask()
        lastSmsCode?.let {
            dialog.fillCodeFields(
                it
            )
        }

    }

    /**
     * Returns the product ids to act on, in fiber, mobile, plan order, and their summed display
     * price. A visible slider always wins. Hidden fiber falls back for Loading, Active and
     * Available, hidden plan only for Loading and Active, and hidden mobile never does. An index
     * outside its list gives a null id that is left out and a price of 0.
     */
    fun buildOrderSummary(destination: UiState?): Pair<List<String>, Float> {
        val hasFiber = binding.sliderFiber.isVisible
        val hasInternet = binding.sliderMobile.isVisible
        val hasPlan = binding.sliderNetflixPlan.isVisible

        val selectedSubscription = viewModel.selectedSubscriptionLiveData.value
        val activeInternetSubscription = viewModel.userSubscriptionsLiveData.value
            ?.subscriptions
            ?.firstOrNull { it.isInternet && it.isActive }

        val offerActions = mutableListOf<String>()

        // When the fiber slider is hidden, the current fiber product is still sent for these
        // states, so the order keeps it.
        val shouldSendCurrentFiber =
            !hasFiber && (destination == UiState.Loading || destination == UiState.Active || destination == UiState.Available)

        val fiberActionProductId = when {
            hasFiber -> viewModel.fiberAvailableList.getOrNull(viewModel.fiberIndex)?.productId
            // A selected subscription takes precedence over the first active internet one.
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
                // Falls back to the selected subscription's Netflix product when planIndex is out
                // of range.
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

        // Unlike the fiber id, the hidden-slider price reads only selectedSubscription, with no
        // fallback to the active internet subscription.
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

        // Example: hidden fiber with priceForFiber 30, visible mobile at 10 and an Active plan
        // price of 5 give 45f.
        val totalDisplayPrice = fiberDisplayPrice + internetDisplayPrice + planDisplayPrice

        return offerActions to totalDisplayPrice
    }

    fun showChangePlanDialog(
        functionality: String?,
        msisdn: String?,
        phoneNumber: String?,
        oldPlan: String?,
        newPlan: String?
    ) {
        val dialog = SmsCodeFragment.newInstance(
            phoneNumber,
            functionality,
            msisdn,
            oldPlan,
            newPlan
        )
        dialog.setListener(object : SmsCodeFragment.Listener {

            override fun onSessionExpired() {
                if (canShowNetflix()) requestAuth()
            }

            override fun onDismissed() {
                refreshOnStart()
                refreshWithForce(true)
            }

            override fun onError(errorMessage: String) {
                alertDialogDefaults(
                    title = getString(R.string.attention_modal_title),
                    subtitle = getString(R.string.error),
                    message = errorMessage,
                    icon = R.drawable.ic_info_attention,
                    tintColor = ContextCompat.getColor(
                        binding.root.context,
                        R.color.color_netflix
                    ),
                    cancelable = false,
                    confirm = getString(R.string.text_accept),
                    onConfirm = {}
                )
            }

            override fun onSuccess(isNewSubscriptionFlow: Boolean) {
                refreshOnStart()
                viewModel.setFiberChangedState(isNewSubscriptionFlow)
            }

            override fun onDataError(exception: DataException) {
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
                    tintColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.color_netflix
                    ),
                    cancelable = false,
                    confirm = getString(R.string.text_accept),
                    onConfirm = {}
                )
            }
        })
        dialog.show(
            parentFragmentManager,
            "verificationDialogNetflixChangePlan"
        )

        startSmsRetriever()

        subscribeToAuthTask()

        lastSmsCode?.let { code ->
            dialog.fillCodeFields(code)
        }
    }


    fun updateSliders() {
        val isFiberVisible = binding.sliderFiber.isVisible
        val isMobileVisible = binding.sliderMobile.isVisible
        val isPlanVisible = binding.sliderNetflixPlan.isVisible

        viewModel.setSliderState(isFiberVisible, isMobileVisible, isPlanVisible)

        // A negative saved index means there is nothing to restore.
        if (isFiberVisible && viewModel.savedFiberIndex >= 0) {
            // Posting defers the update until the slider has been laid out.
            binding.sliderFiber.post {updateFiberSlider(this) }
        }
        if (isMobileVisible && viewModel.savedMobileIndex >= 0) {
            binding.sliderMobile.post {updateMobileSlider(this) }
        }
        if (isPlanVisible && viewModel.planIndex >= 0) {
            binding.sliderNetflixPlan.post { updateNetflixPlanSlider(this) }
        }

        // The summary and slider views update right away, before the posted restores run.
        updateSummary()
        updateSliderViews()
        binding.planBinding.root.isVisible = false
    }

    
}
