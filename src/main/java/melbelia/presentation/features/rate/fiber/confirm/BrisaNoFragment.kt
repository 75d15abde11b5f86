/*
 * Shows the confirmation screen for a fiber tariff change, optionally with a Netflix plan, and
 * carries the change through to a result dialog. onViewCreated reads the rate change, the chosen
 * fiber and the Netflix plan from the arguments, fills the summary card, and wires the confirm
 * button. Confirming builds lists of old and new product ids. A Netflix change goes through an SMS
 * verification dialog with code autofill through the SMS User Consent API; any other change goes
 * straight to the view model. The view model's state flow is then turned into a success or error
 * dialog plus analytics. The SMS receiver, the consent launcher and a cached code are shared by
 * the dialog listener and the SMS callbacks.
 */
package melbelia.presentation.features.rate.fiber.confirm

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.widget.TextView
import analytics.AnalyticsTracker
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.model.MenuOption
import app.model.ProductType
import app.model.ScreenId
import androidx.navigation.fragment.findNavController
import app.ui.binding.CardContentsBinding5
import app.ui.dialog.setHtmlWithLinks
import app.ui.dialog.TextCaseUtils
import app.ui.dialog.alertDialogConfirmDefaults
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.setFormattedProductText
import app.ui.dialog.observeLiveData
import app.ui.dialog.LogLevel
import app.pin.SmsConsentReceiver
import app.verification.VerificationFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import brisano.BrisaNoFragmentBase
import melbelia.R
import melbelia.data.exception.DataException
import melbelia.entity.FiberAvailable
import melbelia.entity.NetflixPlan
import melbelia.entity.NewRateChange
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.rate.fiber.RateFiberFragment
import melbelia.presentation.features.rate.fiber.confirm.FiberConfirmViewModel.FiberChangeState.ErrorState
import melbelia.presentation.features.rate.fiber.confirm.FiberConfirmViewModel.FiberChangeState.SuccessState
import java.util.Locale
import app.ui.dialog.applyCategorySpans
import app.ui.dialog.applySummarySpans
import app.ui.dialog.setPriceText
import app.format.navigateToFragmentWithDefaults

class BrisaNoFragment : BrisaNoFragmentBase<CardContentsBinding5, FiberConfirmViewModel>(R.layout.card_contents_5, FiberConfirmViewModel::class.java) {

    /**
     * Read from the arguments in onViewCreated. It decides whether the confirm button is enabled
     * and whether the change-title message is shown.
     */
    private var rateChange: NewRateChange? = null
    private var fiberSelected: FiberAvailable? = null
    private var selectedNetflix: NetflixPlan? = null

    /**
     * Last two characters of the user's phone number, set by the personal-data observer. It stays
     * empty until that data arrives and is passed to the verification dialog as its phone number.
     */
    var phoneSuffix: String = ""
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is started. Each consent screen result is routed to handleSmsResult.
     */
    val smsConsentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleSmsResult(result)
        }

    /**
     * A null value means no receiver is registered. Registration creates one only when this is
     * null, and every unregister path resets it.
     */
    private var smsReceiver: SmsConsentReceiver? = null

    /**
     * Holds a code that arrived while no verification dialog was found. The next
     * showVerificationDialog fills it in.
     */
    private var lastSmsCode: String? = null

    /**
     * Marks the tariff option as current in the shared user-data object.
     */
    override fun setupUi() {
        CurrentUserData.menuOptionId = MenuOption.TARIFA
    }

    /**
     * Back always goes to the rate screen, and returning true consumes the event.
     */
    override fun handleBackPress(): Boolean {
        findNavController().navigate(R.id.rateFragment)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The result comes back through viewModel.liveData, observed at the end of this method,
        // which sets phoneSuffix.
        viewModel.loadPersonalData()

        // The safe cast yields null when the argument is missing or of another type. The button
        // below is then disabled.
        rateChange = requireArguments().getSerializable("ARGS_RATE_CHANGE") as? NewRateChange

        mainActivity?.apply {
            showLogoToolbar()
            setProductSelectorVisible(false)
            setMenuDrawerVisible(false)
            setBottomNavigationVisible(true)
            setSelectedMenuOption(MenuOption.TARIFA)
            setBackButtonVisible(true)
            setToolbarTitle(getString(R.string.confirm_change_subscription_title), Gravity.CENTER, true)
        }

        // Enabled only when changeAllowed is exactly true. A null rateChange or a null flag leaves
        // it disabled.
        binding.actionButton.isEnabled = rateChange?.changeAllowed == true
        binding.actionButton.setOnClickListener { onConfirmClick(it) }

        CurrentUserData.selectedSubscription?.let { sub ->
            bindSubscriptionSummary(sub)
        }

        // These are read after bindSubscriptionSummary has run, so that method sees them as null
        // on the first pass.
        fiberSelected = arguments?.getParcelable(RateFiberFragment.SELECTED_FIBER_KEY)
        selectedNetflix = arguments?.getParcelable("selectedNetflix")

        fiberSelected?.let { fiber ->
            val cardContents = binding.cardContents
            // Only contract and prepaid subscriptions get a type label; any other type passes
            // null.
            val productTypeString = when (CurrentUserData.selectedSubscription?.productType) {
                ProductType.CONTRATO -> cardContents.resources.getString(R.string.product_type_contrato)
                ProductType.PREPAGO -> cardContents.resources.getString(R.string.product_type_prepago)
                else -> null
            }

            // An off-screen TextView lets the TextView-based helper build the styled product text,
            // which is then copied out of it.
            val tempTv = TextView(requireContext())
            setFormattedProductText(
                tempTv,
                productTypeString,
                fiber.productDetail?.category ?: "",
                fiber.productDetail?.name ?: "",
                fiber.productDetail?.secondaryName ?: "",
                CurrentUserData.selectedSubscription?.additional == true,
                false
            )

            val contentTv = cardContents.getContents(R.id.title) as? TextView
            // With a Netflix plan the title becomes the fiber text, " + ", then the Netflix text.
            // Without one it is the fiber text alone. Either way it replaces the subscription text
            // set earlier.
            selectedNetflix?.let { netflix ->
                val combined = SpannableStringBuilder(tempTv.text)
                combined.append(" + ")
                val tvNetflix = TextView(requireContext())
                tvNetflix.applySummarySpans(
                    netflix.productDetail.category ?: "",
                    netflix.productDetail.name ?: "",
                    netflix.productDetail.secondaryName ?: ""
                )
                combined.append(tvNetflix.text)
                contentTv?.text = combined
            } ?: run {
                contentTv?.text = tempTv.text
            }

            // Price: fiber price + netflix price
            val totalPrice = fiber.price.toFloat() + (selectedNetflix?.price ?: 0.0f)
            (cardContents.getContents(R.id.amount) as? TextView)?.let {
                // For example, a fiber price of 35.0 with a Netflix price of 7.99f gives about
                // 42.99 as a Float. Without Netflix it is just the fiber price.
                it.setPriceText(totalPrice, showCurrency = true)
            }
        }

        observeFiberState()

        observeLiveData(viewModel.liveData) { data ->
            val phone = data?.personal_data?.phoneNumber
            // For "600123456" this gives "56", a one-character number is kept whole, and a missing
            // number gives an empty string.
            phoneSuffix = phone?.let { if (it.length >= 2) it.takeLast(2) else it } ?: ""
        }
    }

    private fun bindSubscriptionSummary(subscription: Subscription) {
        // Called from onViewCreated before fiberSelected and selectedNetflix are read. On that
        // pass the total below is 0.0, and when a fiber was passed, its block in onViewCreated
        // later replaces the amount and the title text.
        val cardContents = binding.cardContents

        // Title
        val title = getString(R.string.subscription_card_title, TextCaseUtils.toTitleCase(subscription.shortAlias))
        cardContents.setTitle(title)
        // The type header is always hidden on this card.
        cardContents.getHeader<View>(R.id.type)?.visibility = View.GONE

        // Price: fiber + netflix prices
        val totalPrice = (fiberSelected?.price?.toFloat() ?: 0.0f) + (selectedNetflix?.price ?: 0.0f)
        (cardContents.getContents(R.id.amount) as? TextView)?.let { amountView ->
            amountView.setPriceText(totalPrice, showCurrency = true)
        }

        // Title TextView: product type + detail
        val productTypeString = when (CurrentUserData.selectedSubscription?.productType) {
            ProductType.CONTRATO -> cardContents.resources.getString(R.string.product_type_contrato)
            ProductType.PREPAGO -> cardContents.resources.getString(R.string.product_type_prepago)
            else -> null
        }

        (cardContents.getContents(R.id.title) as? TextView)?.let { contentTv ->
            setFormattedProductText(
                contentTv,
                productTypeString,
                subscription.productDetail?.category ?: "",
                subscription.productDetail?.name ?: "",
                subscription.productDetail?.secondaryName ?: ""
            )
        }

        // Subtitle: product name + netflix
        val subtitleBuilder = SpannableStringBuilder()
        // The subtitle describes the current subscription, with the same product text plus its
        // current Netflix detail, not the newly selected plan.
        val tempTv = TextView(requireContext())
        setFormattedProductText(
            tempTv,
            productTypeString,
            subscription.productDetail?.category ?: "",
            subscription.productDetail?.name ?: "",
            subscription.productDetail?.secondaryName ?: "",
            CurrentUserData.selectedSubscription?.additional == true,
            false
        )
        subtitleBuilder.append(tempTv.text)

        // This uses the Netflix product already on the subscription; with none, the subtitle stays
        // without the " + " part.
        subscription.netflixDetail?.let { netflix ->
            subtitleBuilder.append(" + ")
            val tvNetflix = TextView(requireContext())
            tvNetflix.applyCategorySpans(
                netflix.category ?: "",
                netflix.name ?: "",
                netflix.secondaryName ?: ""
            )
            subtitleBuilder.append(tvNetflix.text)
        }

        binding.titleView.text = subtitleBuilder

        // Change title message
        if (rateChange?.changeTitle != null && rateChange?.changeMessage != null) {
            (cardContents.getContents(R.id.change_title) as? TextView)?.visibility = View.VISIBLE
            // Both values were checked for null just above, so toString gives their text rather
            // than "null".
            val msg = rateChange?.changeTitle.toString()
            val instructions = rateChange?.changeMessage.toString()
            (cardContents.getContents(R.id.change_title) as? TextView)?.let { tv ->
                tv.setHtmlWithLinks(msg, instructions)
            }
        } else {
            (cardContents.getContents(R.id.change_title) as? TextView)?.visibility = View.GONE
        }
    }

    /**
     * Example: the current fiber is "A" with Netflix "N1", and the new choice is fiber "B" with no
     * Netflix. That gives new [B], old [A, N1], and verification is needed because the Netflix ids
     * differ.
     */
    private fun onConfirmClick(view: View?) {
        // With no selected subscription the click does nothing.
        val currentSub = CurrentUserData.selectedSubscription ?: return
        val newProductIds = ArrayList<String>()
        val oldProductIds = ArrayList<String>()
        val currentProductId = currentSub.productId
        val newFiberId = fiberSelected?.productId
        val currentNetflixId = currentSub.netflixDetail?.productId
        val newNetflixId = selectedNetflix?.id
        // A fiber change counts only when a fiber was passed and its id differs from the current
        // product.
        if (newFiberId != null && newFiberId != currentProductId) {
            newProductIds.add(newFiberId)
            oldProductIds.add(currentProductId)
        }
        // This covers adding, removing and switching a Netflix plan; each side adds an id only
        // when one exists.
        if (newNetflixId != currentNetflixId) {
            if (newNetflixId != null) {
                newProductIds.add(newNetflixId)
            }
            if (currentNetflixId != null) {
                oldProductIds.add(currentNetflixId)
            }
        }
        // Only a Netflix change needs SMS verification. Otherwise the change is requested
        // directly, and when nothing differs the new list is empty and the old one is passed as
        // null.
        if (newNetflixId != currentNetflixId) {
            showVerificationDialog("NETFLIX_CHANGE_PLAN", currentSub.msisdn, phoneSuffix, if (oldProductIds.isEmpty()) null else oldProductIds, newProductIds)
        } else {
            viewModel.requestFiberChange(currentSub.msisdn, newProductIds, if (oldProductIds.isNotEmpty()) oldProductIds else null)
        }
    }

    private fun observeFiberState() {
        // launchWhenStarted suspends collection while the view is below STARTED, so dialogs are
        // only shown on a visible screen.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect { state ->
                when (state) {
                    is SuccessState -> {
                        // A success state with success false shows nothing and sends no
                        // analytics.
                        if (state.success) {
                            // The success dialog cannot be cancelled; Continue navigates to the
                            // home screen id.
                            alertDialogConfirmDefaults(
                                fragment = this@BrisaNoFragment,
                                title = getString(R.string.rate_change_success_title),
                                subtitle = getString(R.string.rate_change_success_subtitle),
                                message = getString(R.string.rate_change_success),
                                icon = R.drawable.ic_success,
                                iconTint = ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.green
                                ),
                                cancelable = false,
                                positiveButtonTitle = getString(R.string.button_continue),
                                positiveButtonAction = {
                                    this@BrisaNoFragment.navigateToFragmentWithDefaults(ScreenId.INICIO.id)
                                }
                            )
                            AnalyticsTracker.trackScreenName("/melbelia/privatearea/my-tariff/success", mainActivity)
                            // A missing fiber reports speed "0" and price 0.0. The total adds the
                            // Netflix Float converted to Double, so 35.0 and 7.99f give about
                            // 42.99.
                            val speedValue = (fiberSelected?.speed ?: 0).toString()
                            val fiberPrice = fiberSelected?.price ?: 0.0
                            val totalPrice = fiberPrice + (selectedNetflix?.price?.toDouble() ?: 0.0)
                            val netflixPurchase = if (selectedNetflix != null) "with-netflix" else "without-netflix"
                            // Null when no Netflix plan was chosen; otherwise the plan name is
                            // normalized to a slug.
                            val netflixType = selectedNetflix?.productDetail?.name?.let { normalizePlanName(it) }

                            AnalyticsTracker.sendViewItemEvent(
                                activity = mainActivity,
                                transactionValue = totalPrice,
                                itemName = fiberSelected?.informationText ?: "",
                                itemId = fiberSelected?.productId ?: "",
                                itemPrice = totalPrice,
                                itemCategory = "fiber",
                                itemVariant = "contract",
                                itemMega = speedValue,
                                itemMinutes = "0.0",
                                itemCategory4 = netflixPurchase,
                                itemNetflix = netflixType
                            )
                        }
                    }

                    is ErrorState -> {
                        // The error dialog prefers the subtitle and message from the error info
                        // and falls back to string resources when they are missing.
                        val info = state.info
                        val title = getString(R.string.error_popup_title)
                        val subtitle = info?.subtitle ?: getString(R.string.subtitle_update_error)
                        val bodyMessage = info?.message ?: getString(R.string.error_contact_suport)

                        alertDialogDefaults(
                            fragment = this@BrisaNoFragment,
                            title = title,
                            subtitle = subtitle,
                            message = bodyMessage,
                            icon = R.drawable.ic_error,
                            iconTint = ContextCompat.getColor(binding.root.context, R.color.red),
                            cancelable = false,
                            positiveButtonTitle = getString(R.string.button_ok),
                            positiveButtonAction = { }
                        )
                        AnalyticsTracker.trackScreenName("/melbelia/privatearea/my-tariff/error", mainActivity)
                    }

                    else -> {}
                }

            }
        }
    }

    fun showVerificationDialog(functionality: String?, msisdn: String?, phoneNumber: String?, oldProductIds: ArrayList<String>?, newProductIds: ArrayList<String>?) {
        // The non-null assertions throw if functionality, msisdn or newProductIds is null.
        // onConfirmClick always passes a literal functionality and a non-null list.
        val dialog = VerificationFragment.newInstance(phoneNumber, functionality!!, msisdn!!, oldProductIds, newProductIds!!)
        dialog.setListener(object : VerificationFragment.VerificationListener {
            // A resend re-arms SMS consent only while the dialog is still attached.
            override fun onResendRequested() {
                if (isSmsDialogShown()) {
                    requestSmsConsent()
                }
            }

            override fun onDismissed() {
                unregisterSmsReceiver()
            }

            override fun onBackendError(errorMessage: String) {
                alertDialogDefaults(
                    fragment = this@BrisaNoFragment,
                    title = getString(R.string.change_email_verificationDialog_subtitle),
                    subtitle = getString(R.string.change_email_verificationDialog_description),
                    message = errorMessage,
                    icon = R.drawable.ic_error,
                    iconTint = ContextCompat.getColor(binding.root.context, R.color.red),
                    cancelable = false,
                    positiveButtonTitle = getString(R.string.button_accept),
                    positiveButtonAction = { }
                )
            }

            // The receiver is released before the outcome is passed to the view model.
            override fun onFinished(success: Boolean) {
                unregisterSmsReceiver()
                viewModel.emitChangeState(success)
            }

            override fun onError(e: DataException) {
                val errorInfo = e.info
                // Each field of the error info falls back separately, and a missing message
                // becomes an empty string.
                val title = errorInfo?.title ?: getString(R.string.change_email_verificationDialog_subtitle)
                val subtitle = errorInfo?.subtitle ?: getString(R.string.ERROR_GENERIC)
                val message = errorInfo?.message ?: ""
                val color = ContextCompat.getColor(requireContext(), R.color.red)
                alertDialogDefaults(
                    fragment = this@BrisaNoFragment,
                    title = title,
                    subtitle = subtitle,
                    message = message,
                    icon = R.drawable.ic_error,
                    iconTint = color,
                    cancelable = false,
                    positiveButtonTitle = getString(R.string.button_accept),
                    positiveButtonAction = {}
                )
            }
        })
        // This tag must match the lookups in submitSmsCode and isSmsDialogShown, or codes and
        // resends will not find the dialog.
        dialog.show(this.childFragmentManager, "verificationDialogFiberConfirmNetflixChangePlan")
        // Consent is started once inside the registration and once more by requestSmsConsent,
        // after the dialog has been shown.
        registerSmsReceiverAndRequestConsent()
        requestSmsConsent()
        // A code cached before this dialog existed is filled in at once.
        lastSmsCode?.let { dialog.fillCode(it) }
    }

    private fun registerSmsReceiverAndRequestConsent() {
        try {
            // Any failure, including a missing Play services client, is swallowed, so the dialog
            // still works with manual code entry.
            val client = SmsRetriever.getClient(requireContext())
            // A null sender lets messages from any sender be offered for consent.
            val task = client.startSmsUserConsent(null)
            task.addOnSuccessListener { LogLevel.VERBOSE }.addOnFailureListener { LogLevel.VERBOSE }
            // The receiver is created once and reused across dialogs until one of the unregister
            // paths clears it. It only accepts broadcasts from senders holding
            // SmsRetriever.SEND_PERMISSION.
            if (smsReceiver == null) {
                smsReceiver = SmsConsentReceiver { intent -> onSmsConsentIntent(intent) }
                val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
                ContextCompat.registerReceiver(requireContext(), smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null, 2)
            }
        } catch (e: Throwable) {
            LogLevel.VERBOSE
        }
    }

    // Launches the SMS consent screen only while the verification dialog is shown
    private fun onSmsConsentIntent(consentIntent: Intent) {
        if (isSmsDialogShown()) {
            smsConsentLauncher.launch(consentIntent)
        } else {
            LogLevel.VERBOSE
        }
    }

    /**
     * Starts a fresh consent request on each call. handleSmsResult and resend call it again so a
     * later message can also be offered.
     */
    private fun requestSmsConsent() {
        try {
            val client = SmsRetriever.getClient(requireContext())
            val task = client.startSmsUserConsent(null)
            task.addOnSuccessListener { LogLevel.VERBOSE }.addOnFailureListener { LogLevel.VERBOSE }
        } catch (e: Throwable) {
            LogLevel.VERBOSE
        }
    }

    private fun handleSmsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: ""
            LogLevel.VERBOSE
            // The first standalone run of 4 to 8 digits is taken. "Your code is 482913" gives
            // "482913", while "123456789" and "12" give null, which submitSmsCode ignores.
            val code = "\\b(\\d{4,8})\\b".toRegex().find(message)?.groupValues?.getOrNull(1)
            submitSmsCode(code)
        } else {
            LogLevel.VERBOSE
        }
        // After any result, the request is re-armed while the dialog is present; otherwise the
        // receiver is released.
        if (isSmsDialogShown()) {
            requestSmsConsent()
        } else {
            unregisterSmsReceiver()
        }
    }

    private fun submitSmsCode(code: String?) {
        // Null or blank codes are dropped without touching the cache.
        if (code.isNullOrBlank()) return
        val dialog = (childFragmentManager.findFragmentByTag("verificationDialogFiberConfirmNetflixChangePlan") as? VerificationFragment)

        if (dialog != null) {
            // A live dialog receives the code at once; only when no dialog is found is the code
            // cached for later.
            dialog.fillCode(code)
            return
        }
        lastSmsCode = code
        LogLevel.VERBOSE
    }

    private fun isSmsDialogShown(): Boolean {
        val dialog = childFragmentManager.findFragmentByTag("verificationDialogFiberConfirmNetflixChangePlan")
        // isAdded excludes a fragment that is still registered under the tag but no longer
        // attached.
        return dialog != null && dialog.isAdded
    }

    private fun unregisterSmsReceiver() {
        smsReceiver?.let {
            try {
                // Exceptions are ignored, for example when the receiver was already unregistered.
                // The field is cleared anyway so the next registration creates a new one.
                requireContext().unregisterReceiver(it)
            } catch (ignored: Exception) {
            }
        }
        smsReceiver = null
        LogLevel.VERBOSE
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView while the fragment is still attached, so requireContext
        // can reach the context the receiver was registered on.
        smsReceiver?.let {
            try {
                requireContext().unregisterReceiver(it)
            } catch (ignored: IllegalArgumentException) {
            }
        }
        smsReceiver = null

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The configuration screen is tracked on every start, including returns from the consent
        // screen.
        AnalyticsTracker.trackScreenName("/melbelia/privatearea/my-tariff/configuration", mainActivity)
    }

    /**
     * "Netflix Premium" gives "premium", "Estándar sin anuncios" gives "estandard-sin-anuncios",
     * and "Plan Básico" gives "plan-básico". Premium is checked first, so a name containing both
     * premium and estándar maps to "premium".
     */
    private fun normalizePlanName(rawName: String?): String {
        val name = rawName?.lowercase(Locale.ROOT)?.trim() ?: ""
        return when {
            "premium" in name -> "premium"
            ("estándar" in name || "estandar" in name) && ("sin anuncios" in name || "sin-anuncios" in name) -> "estandard-sin-anuncios"
            ("estándar" in name || "estandar" in name) && ("con anuncios" in name || "con-anuncios" in name) -> "estandard-anuncios"
            else -> name.replace("\\s+".toRegex(), "-")
        }
    }
}
