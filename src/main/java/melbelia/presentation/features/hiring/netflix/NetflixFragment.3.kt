package melbelia.presentation.features.hiring.netflix

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import base.BaseFragment
import com.google.android.gms.tasks.Task
import app.ui.binding.NetflixOffersBinding
import app.di.fragment.RateInfoBottomSheet
import app.di.fragment.RateInfoBottomSheet.RateInfoListener
import app.activityresult.a_2
import app.activityresult.c_2
import app.injection.fragments.SmsConsentReceiver
import melbelia.data.ws.api.simyoapi.model.ProductDetail
import melbelia.presentation.features.MainActivity
import melbelia.presentation.features.hiring.viewComponents.NetflixOfferView
import melbelia.presentation.features.hiring.viewComponents.NetflixOfferViewOnlyMobile
import analytics.AnalyticsTracker
import utils.setEuroAmount
import utils.setNetflixProductText
import utils.setProductText
import utils.showAlertDialog
import z0.n_2

class NetflixFragment : BaseFragment() {

    companion object

    private var smsReceiver: SmsConsentReceiver? = null
    val consentLauncher: c_2<Intent>
    val closeEvent: n_2<Boolean>

    private fun showOfferInfoDialog(offerView: NetflixOfferView) {
        val textArray = offerView.resources.getTextArray(2130903086)
        val list = textArray.toList()
        val title = getString(2132017916)
        showMessageDialog(title, list, "")
    }

    private fun showExternalLinkDialog(url: String) {
        // A blank URL shows no dialog at all.
        if (url.isBlank()) {
            return
        }
        val title = getString(2132018325)
        val subtitle = getString(2132018327)
        val message = getString(2132018326)
        val iconColor = K.a_2.c((binding() as NetflixOffersBinding).root.context, 2131100567)
        val positiveText = getString(2132018324)
        showAlertDialog(
            title,
            subtitle,
            message,
            2131230989,
            iconColor,
            false,
            positiveText = positiveText,
            onPositiveClick = {
                try {
                    // If starting the activity throws, the analytics call below is skipped, so
                    // only successful launches are tracked.
                    V1(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    AnalyticsTracker.trackExternalLink(F1() as MainActivity)
                } catch (e: Exception) {
                }
            }
        )
    }

    private fun startSmsConsent() {
        try {
            val task: Task<Void> = D3.a_2.a(H1()).u(null)
            task.addOnSuccessListener { }.addOnFailureListener { }
            // The null check keeps the receiver registered only once, so repeated calls do not
            // stack duplicate receivers.
            if (smsReceiver == null) {
                smsReceiver = SmsConsentReceiver { consentIntent ->
                    if (isWaitingForSms()) {
                        consentLauncher.a(consentIntent)
                    }
                }
                val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                K.a_2.k(H1(), smsReceiver, filter, 2)
            }
        } catch (e: Throwable) {
        }
    }

    private fun onSmsConsentResult(result: a_2) {
        if (result.b() == Activity.RESULT_OK) {
            val message = result.data?.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE") ?: ""
            // The verification code is the first standalone run of 4 to 8 digits
            val code = Regex("\\b(\\d{4,8})\\b").find(message)?.groupValues?.getOrNull(1)
            deliverSmsCode(code)
        }
        // This runs for any result code, not only RESULT_OK. While an SMS is still expected,
        // consent is restarted and the receiver is kept; otherwise it is released.
        if (isWaitingForSms()) {
            restartSmsConsent()
            return
        }
        unregisterSmsReceiver()
    }

    private fun unregisterSmsReceiver() {
        smsReceiver?.let {
            // Unregistering an unknown receiver throws; that is swallowed, and the field is
            // cleared either way so the next startSmsConsent registers again.
            try { H1().unregisterReceiver(it) } catch (e: Exception) {}
        }
        smsReceiver = null
    }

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
                    V1(intent)
                }

                override fun onMainButtonClick() {
                    // No action needed
                }
            }
        )
        dialog.o2(W(), RateInfoBottomSheet.TAG)
    }

    private fun restoreFiberSliderPosition() {
        (binding() as NetflixOffersBinding).sliderFiber.setSelectedIndex((viewModel() as NetflixSubscriptionViewModel).getSavedFiberIndex())
    }

    /**
     * The default force = true shows the button whenever the slider checks pass.
     */
    private fun updateButtonVisibility(force: Boolean = true) {
        val fiberVisible = (binding() as NetflixOffersBinding).sliderFiber.visibility == View.VISIBLE
        // A hidden slider never blocks; a visible one needs a non-blank label.
        val fiberCondition = if (fiberVisible) !(viewModel() as NetflixSubscriptionViewModel).getFiberAliasLiveData().value.isNullOrBlank() else true

        val mobileVisible = (binding() as NetflixOffersBinding).sliderMobile.visibility == View.VISIBLE
        val mobileCondition = if (mobileVisible) !(viewModel() as NetflixSubscriptionViewModel).getMobileLabelLiveData().value.isNullOrBlank() else true

        val planVisible = (binding() as NetflixOffersBinding).sliderNetflixPlan.visibility == View.VISIBLE
        val planCondition = if (planVisible) !(viewModel() as NetflixSubscriptionViewModel).getPlanLabelLiveData().value.isNullOrBlank() else true

        val canProceed = fiberCondition && mobileCondition && planCondition
        // Returning early leaves the button at whatever visibility it already had.
        if (!canProceed) return

        val state = resolvePlanState()

        // If force is true, show the button
        if (force) {
            (binding() as NetflixOffersBinding).planBinding.root.visibility = View.VISIBLE
        }

        // Only if force is false, decide visibility according to comparison
        if (!force) {
            // Only the Loading state compares plans; every other state shows the button.
            when (state) {
                UiState.Loading -> {
                    // Compare selected plan with subscription plan
                    val selectedSub = (viewModel() as NetflixSubscriptionViewModel).getSelectedSubscriptionLiveData().value
                    // With no selected subscription there is nothing to compare against, so the
                    // button is hidden.
                    if (selectedSub == null) {
                        (binding() as NetflixOffersBinding).planBinding.root.visibility = View.GONE
                        return
                    }
                    val subPlan = selectedSub.netflixDetail?.productId
                    val selPlanObj = (viewModel() as NetflixSubscriptionViewModel).getPlanList().getOrNull((viewModel() as NetflixSubscriptionViewModel).getPlanIndex())
                    val selPlan = selPlanObj?.id
                    // Example: subscription plan "P1" with selected "P1" hides the button;
                    // selected "P2" shows it. A null or blank selection also hides it.
                    val different = !(selPlan.isNullOrBlank() || selPlan == subPlan)

                    (binding() as NetflixOffersBinding).planBinding.root.visibility = if (different) View.VISIBLE else View.GONE
                }
                else -> {
                    (binding() as NetflixOffersBinding).planBinding.root.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun restoreMobileSliderPosition() {
        (binding() as NetflixOffersBinding).sliderMobile.setSelectedIndex((viewModel() as NetflixSubscriptionViewModel).getSavedMobileIndex())
    }

    private fun restorePlanSliderPosition() {
        (binding() as NetflixOffersBinding).sliderNetflixPlan.setSelectedIndex((viewModel() as NetflixSubscriptionViewModel).getPlanIndex())
    }

    private fun updateSummary() {
        // Use visibility as the source of truth for which sliders are shown
        val fiberVisible = (binding() as NetflixOffersBinding).sliderFiber.visibility == View.VISIBLE
        val mobileVisible = (binding() as NetflixOffersBinding).sliderMobile.visibility == View.VISIBLE
        val planVisible = (binding() as NetflixOffersBinding).sliderNetflixPlan.visibility == View.VISIBLE

        val planState = resolvePlanState()

        val selectedSubscription = (viewModel() as NetflixSubscriptionViewModel).getSelectedSubscriptionLiveData().value
        val userSubscriptions = (viewModel() as NetflixSubscriptionViewModel).getUserSubscriptionsLiveData().value
        // Takes the first subscription that is both internet and active, or null.
        val internetSubscription = userSubscriptions?.subscriptions?.find { it.isInternet && it.isActive }

        val productDetailsList = mutableListOf<ProductDetail>()

        // The internet line comes from the subscription only when the fiber slider is hidden.
        val shouldAddInternetFromSelection = !fiberVisible && (planState == UiState.Loading || planState == UiState.Active || planState == UiState.Available)

        if (fiberVisible) {
            val fiberProductDetail = (viewModel() as NetflixSubscriptionViewModel).getFiberAvailableList().getOrNull((viewModel() as NetflixSubscriptionViewModel).getFiberIndex())?.productDetail
            fiberProductDetail?.let { productDetailsList.add(it) }
        } else if (shouldAddInternetFromSelection) {
            // The selected subscription wins over the active internet subscription.
            val productDetail = (selectedSubscription ?: internetSubscription)?.productDetail
            productDetail?.let { productDetailsList.add(it) }
        }

        if (mobileVisible) {
            val mobileProductDetail = (viewModel() as NetflixSubscriptionViewModel).getMobileBundleList().getOrNull((viewModel() as NetflixSubscriptionViewModel).getMobileIndex())?.productDetail
            mobileProductDetail?.let { productDetailsList.add(it) }
        }

        // The Netflix line is also listed while Loading or Active with the slider hidden. If the
        // plan list has no entry at the plan index, one is built from the subscription's Netflix
        // detail.
        if (planVisible || planState == UiState.Loading || planState == UiState.Active) {
            val netflixPlanProductDetail = (viewModel() as NetflixSubscriptionViewModel).getPlanList().getOrNull((viewModel() as NetflixSubscriptionViewModel).getPlanIndex())?.productDetail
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

        val sb = SpannableStringBuilder()
        productDetailsList.forEachIndexed { index, detail ->
            val tv = TextView(H1())
            val categoryRaw = detail.category ?: ""
            val nameRaw = detail.name ?: ""
            val secondaryNameRaw = detail.secondaryName ?: ""
            // The category match ignores case, so "netflix" also uses the Netflix formatter.
            if (categoryRaw.equals("NETFLIX", true)) {
                tv.setNetflixProductText(categoryRaw, nameRaw, secondaryNameRaw)
            } else {
                tv.setProductText(null, categoryRaw, nameRaw, secondaryNameRaw)
            }
            // The separator goes between entries only. Example: three products give "A +\nB +\nC".
            if (index > 0) {
                sb.append(" +\n")
            }
            sb.append(SpannableString(tv.text))
        }

        (binding() as NetflixOffersBinding).planBinding.textProducts.text = sb

        // A null price becomes 0.0, so missing prices add nothing to the total.
        fun Float?.formatDecimalPoint(): String {
            val value = this ?: 0.0f
            return value.toString()
        }
        val priceNetflixDecimalPoint = if (planVisible) {
            (viewModel() as NetflixSubscriptionViewModel).getPlanList().getOrNull((viewModel() as NetflixSubscriptionViewModel).getPlanIndex())?.price?.toFloat().formatDecimalPoint()
        } else if (planState == UiState.Loading || planState == UiState.Active) {
            val liveVal = (viewModel() as NetflixSubscriptionViewModel).getPlanPriceLiveData().value
            liveVal.formatDecimalPoint()
        } else {
            0.0f.formatDecimalPoint()
        }

        val priceFiberDecimalPoint = if (fiberVisible) {
            (viewModel() as NetflixSubscriptionViewModel).getFiberAvailableList().getOrNull((viewModel() as NetflixSubscriptionViewModel).getFiberIndex())?.price?.toFloat().formatDecimalPoint()
        } else if ((planState == UiState.Loading || planState == UiState.Active || planState == UiState.Available) && selectedSubscription != null) {
            selectedSubscription.priceForFiber.formatDecimalPoint()
        } else {
            0.0f.formatDecimalPoint()
        }

        val priceMobileDecimalPoint = if (mobileVisible) {
            (viewModel() as NetflixSubscriptionViewModel).getMobileBundleList().getOrNull((viewModel() as NetflixSubscriptionViewModel).getMobileIndex())?.price?.toFloat().formatDecimalPoint()
        } else {
            0.0f.formatDecimalPoint()
        }

        // The strings are parsed back to floats. Hidden sections add 0. Example: fiber 30.0 +
        // mobile 10.0 + Netflix 9.99 = 49.99.
        val total = priceFiberDecimalPoint.toFloat() + priceMobileDecimalPoint.toFloat() + priceNetflixDecimalPoint.toFloat()
        val tvTotal = (binding() as NetflixOffersBinding).planBinding.textFiberPrice
        tvTotal.setEuroAmount(total, trimZeros = true)

        // Runs after the summary is built and is not forced, so the Loading-state plan comparison
        // decides the button.
        updateButtonVisibility(force = false)
        updateSliderViews()
    }

    private fun onMobileOfferCloseClick() {
        // Emits true on closeEvent; observers of that event react to the close.
        closeEvent.value = true
    }

    /**
     * Uses the same text array and title as showOfferInfoDialog; the empty URL means no hyperlink.
     */
    private fun showMobileOfferInfoDialog(offerView: NetflixOfferViewOnlyMobile) {
        val textArray = offerView.resources.getTextArray(2130903086)
        val list = textArray.toList()
        val title = getString(2132017916)
        showMessageDialog(title, list, "")
    }

    private fun showMobileOnlyDialog(offerView: NetflixOfferViewOnlyMobile) {
        val title = getString(2132018090)
        val subtitle = getString(2132018947)
        val message = getString(2132018187)
        val iconColor = K.a_2.c(offerView.context, 2131099812)
        val positiveText = getString(2132017472)
        showAlertDialog(
            title,
            subtitle,
            message,
            2131230992,
            iconColor,
            false,
            positiveText = positiveText,
            onPositiveClick = { onMobileOnlyDialogAccepted() },
            negativeText = getString(2132017473),
            onNegativeClick = { onMobileOnlyDialogDismissed() }
        )
    }

    private fun isSmallScreen(): Boolean {
        val displayMetrics: DisplayMetrics = c0().displayMetrics
        // Compares the width in dp with 400. Example: 1080 px at density 3.0 is 360 dp, so the
        // screen counts as small.
        return displayMetrics.widthPixels / displayMetrics.density < 400.0f
    }
}
