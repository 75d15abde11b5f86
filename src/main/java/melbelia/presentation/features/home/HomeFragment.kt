/*
 * Builds the home screen from the signed-in user's subscriptions and promo banners, sends taps on
 * them to other screens, and runs an SMS user-consent flow that fills one-time codes into an OTP
 * dialog. Most data arrives through LiveData observers set up in setupUi and onResume; those
 * observers call the setupMobileList, setupFiberList, setupTvList and setupPromoBanners builders,
 * and they call handleDeepLinkTarget. Shared state lives in the CurrentUserData and SessionGate
 * singletons, which hold the selection, deep-link target, widget intents, menu and one-shot flags.
 * The fragment also keeps its own receiver, cached code and pending msisdn. The activation flow
 * has a fixed order: the help sheet records a msisdn, the next phone state opens the dialog, and
 * then the receiver and the consent request are started.
 */
package melbelia.presentation.features.home

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsTracker
import session.SessionGate
import app.di.fragment.RateInfoBottomSheet
import app.format.PermissionRequester
import app.hilt.fragment.MessageBottomSheet
import app.hilt.fragment.RateBottomSheet
import app.injection.fragments.OtpVerificationFragment
import app.pin.SmsConsentReceiver
import app.model.ActivationStatus
import app.model.MenuOption
import app.model.PaymentConstants
import app.model.PermissionType
import app.model.ProductType
import app.model.ScreenId
import app.promobanner.Promo
import app.promobanner.PromoAdapter
import app.promobanner.SpacingDecoration
import app.ui.binding.FragmentHomeBinding
import app.ui.dialog.addDivider
import app.ui.dialog.alertDialogConfirmDefaults
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.observeLiveData
import app.ui.dialog.showInitAnimation
import com.google.android.gms.auth.api.phone.SmsRetriever
import home.entertainment.HomeEntertainmentAdapter
import home.entertainment.HomeEntertainmentItem
import home.entertainment.HomeEntertainmentType
import melbelia.R
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import app.di.BaseAppFragment
import melbelia.presentation.common.views.cards.MoreProductsView
import melbelia.presentation.features.MainActivity
import app.format.navigateToFragmentWithDefaults

/**
 * BaseAppFragment supplies binding, viewModel and mainActivity; this class overrides its setupUi,
 * notifyDismissed and resetSubscription hooks.
 */
class HomeFragment : BaseAppFragment<FragmentHomeBinding, HomeViewModel>(
    layoutId = R.layout.fragment_home,
    viewModelClass = HomeViewModel::class.java
) {

    /**
     * Non-null only while a receiver is registered. registerSmsReceiver creates one only when this
     * is null, so at most one registration exists at a time; unregisterSmsReceiver and
     * onDestroyView set it back to null.
     */
    private var smsReceiver: SmsConsentReceiver? = null
    /**
     * Holds a code that arrived while no OTP dialog was attached, so showNetflixActivationDialog
     * can apply it to the next dialog it opens.
     */
    private var lastSmsCode: String? = null
    /**
     * Set when the activation help sheet is shown for a pending subscription. The phoneState
     * observer consumes it and clears it, so each value opens at most one OTP dialog.
     */
    private var pendingActivationMsisdn: String? = null

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED. It receives the result of the consent screen that the SMS
     * receiver launches; only RESULT_OK carries the message text.
     */
    val consentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing message extra falls back to an empty string, so the regex finds
                // nothing and handleSmsCode ignores the null code.
                val message =
                    result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: ""
                // Extrae el código de 4 a 8 dígitos del SMS
                val otpRegex = Regex("\\b(\\d{4,8})\\b")
                // Group 1 is the first stand-alone run of 4 to 8 digits. "Code 123456." yields
                // "123456". A run of 11 digits yields nothing, because \b cannot match between two
                // digits.
                val code = otpRegex.find(message)?.groupValues?.getOrNull(1)
                handleSmsCode(code)
            }

            // Whatever the result, including cancel, a new consent request is armed while the
            // dialog is still attached so a later SMS can still be caught. Otherwise the receiver
            // is dropped.
            if (isVerificationDialogShown()) {
                startSmsRetriever()
            } else {
                unregisterSmsReceiver()
            }

        }

    var screenTitle: String = ""

    //---------------------------------------------------//
    //---------------------HELPERS-----------------------//
    //---------------------------------------------------//
    private val homeViewModel
        get() = viewModel


    /**
     * True when a top-level menu item or one of its direct submenu items has the id and is not
     * blocked. Deeper nesting is not searched. If the only match is blocked, the result is false.
     */
    private fun hasMenuItem(targetScreenId: String): Boolean {
        return CurrentUserData.currentMenu.any { item ->
            val matchesMain          = item.id == targetScreenId && !item.blocked
            // A null submenu list gives null here, and the `== true` turns that into false.
            val matchesInSubmenus    = item.submenuItems?.any {
                it.id == targetScreenId && !it.blocked
            } == true
            matchesMain || matchesInSubmenus
        }
    }

    /**
     * A fragment found by the tag but not yet added, or already removed, counts as not shown. This
     * tag is shared with handleSmsCode and with the show call.
     */
    private fun isVerificationDialogShown(): Boolean {
        val fragment = childFragmentManager.findFragmentByTag("verificationDialogActivation")
        return (fragment?.isAdded == true)
    }

    /**
     * Both this and closeNavigation call the same toggleDrawerIcon, so the outcome depends on the
     * drawer's current state. Nothing happens if the host is not MainActivity.
     */
    private fun openMenuDrawer() {
        (requireActivity() as? MainActivity)?.toggleDrawerIcon()
    }

    /**
     * Null or blank codes are dropped. A code goes straight into an attached dialog; when there is
     * none, it is cached in lastSmsCode and replaces any earlier cached code.
     */
    private fun handleSmsCode(code: String?) {
        if (!code.isNullOrBlank()) {
            val dialog = childFragmentManager.findFragmentByTag("verificationDialogActivation")
                    as? OtpVerificationFragment
            if (dialog != null) {
                dialog.fillCodeFields(code)
            } else {
                lastSmsCode = code // ✅ Guarda el código recibido para rellenarlo más tarde
            }
        }
    }

    /**
     * Shows the OTP dialog for an activation. phoneNumber may be null when the phone state was
     * Empty. SMS listening starts only after show() is called, and the cached code is applied
     * last.
     */
    private fun showNetflixActivationDialog(
        functionality: String,
        msisdn: String,
        phoneNumber: String?,
    ) {


        val dialog = OtpVerificationFragment.newInstance(phoneNumber, functionality, msisdn)

        dialog.setListener(object : OtpVerificationFragment.OtpListener {

            // Errors are shown in a non-cancelable alert; the accept action does nothing, so the
            // OTP dialog stays as it is behind the alert.
            override fun onError(errorMessage: String) {
                alertDialogDefaults(
                    title = getString(R.string.attention_modal_title),
                    subtitle = getString(R.string.error),
                    message = errorMessage,
                    icon = R.drawable.ic_info_attention,
                    iconTint = ContextCompat.getColor(
                        requireContext(),
                        R.color.color_netflix
                    ),
                    cancelable = false,
                    positiveButtonTitle = getString(R.string.acceptButton),
                    positiveButtonAction = {},
                )
            }

            // Listening stops before the returned URL is opened externally. A failure to start the
            // viewer, for example when no app handles the URI, is ignored.
            override fun onSuccess(url: String) {
                unregisterSmsReceiver()
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (_: Exception) {
                }

            }

            // Starts a new consent request so the resent SMS can be delivered, but only while the
            // dialog is still attached.
            override fun onResendRequested() {
                if (isVerificationDialogShown()) {
                    startSmsRetriever()
                }
            }

            // Dismissing the dialog releases the receiver, so consent intents are no longer turned
            // into launches.
            override fun onDismissed() {
                unregisterSmsReceiver()
            }
        })
        // The tag must stay equal to the one looked up in isVerificationDialogShown and
        // handleSmsCode; otherwise codes get cached and never filled.
        dialog.show(childFragmentManager, "verificationDialogActivation")
        registerSmsReceiver()
        startSmsRetriever()

        // Applies a code received before this dialog existed.
        lastSmsCode?.let { code ->
            dialog.fillCodeFields(code)
        }

    }

    private fun closeNavigation() {
        (requireActivity() as? MainActivity)?.toggleDrawerIcon()
    }

    /**
     * Any exception from unregistering is ignored, for example IllegalArgumentException for a
     * receiver that is not registered, or requireContext on a detached fragment. The field is
     * cleared regardless, so the next registration builds a fresh receiver.
     */
    private fun unregisterSmsReceiver() {
        smsReceiver?.let {
            try {
                requireContext().unregisterReceiver(it)
            } catch (e: Exception) {
                // ignorar si ya fue desregistrado
            }
        }
        smsReceiver = null
    }

    private fun hideLoading() {
        (requireActivity() as? MainActivity)?.hideLoading()
    }

    /**
     * Starts a consent request and, if none exists yet, registers a receiver for
     * SMS_RETRIEVED_ACTION. The receiver forwards its consent intent to consentLauncher only while
     * the OTP dialog is attached. Any throwable, such as a detached context, is swallowed, which
     * leaves smsReceiver unchanged.
     */
    private fun registerSmsReceiver() {
        try {
            val client = SmsRetriever.getClient(requireContext())
            // A null sender asks the Play services consent API to consider messages from any
            // sender.
            val task = client.startSmsUserConsent(null)

            task.addOnSuccessListener {
            }

            task.addOnFailureListener {
            }

            // Guards against a second registration of the same action when the dialog is reopened
            // while a receiver is still live.
            if (smsReceiver == null) {
                smsReceiver = SmsConsentReceiver { intent ->
                    if (isVerificationDialogShown()) {
                        consentLauncher.launch(intent)
                    }
                }

                val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
                // The broadcast must come from a holder of SmsRetriever.SEND_PERMISSION. It is
                // exported so Play services can reach it, and the null scheduler runs it on the
                // main thread.
                ContextCompat.registerReceiver(
                    requireContext(),
                    smsReceiver,
                    filter,
                    SmsRetriever.SEND_PERMISSION,
                    null,
                    ContextCompat.RECEIVER_EXPORTED
                )
            }

        } catch (e: Throwable) {
        }
    }

    /**
     * Only issues a new consent request. It relies on a receiver already registered by
     * registerSmsReceiver, because without one the consent broadcast reaches nothing here.
     */
    private fun startSmsRetriever() {
        try {
            val client = SmsRetriever.getClient(requireContext())
            val task = client.startSmsUserConsent(null)

            task.addOnSuccessListener {
            }

            task.addOnFailureListener {
            }

        } catch (e: Throwable) {
        }
    }

    //---------------------------------------------------//
    //-------------------BUSINESS------------------------//
    //---------------------------------------------------//

    // Abre la pantalla de listado de productos con un título específico
    fun openProductList(productTitle: String) {
        // Only the title is passed; the target screen gets no subscription list from here.
        val args = bundleOf("ARGS_PRODUCT_LIST_TITLE" to productTitle)
        navigateToFragmentWithDefaults(
            fragment = this@HomeFragment,
            targetScreenId = ScreenId.LISTA_DE_PRODUCTOS.id,
            argsMap = args
        )
    }

    // Abre la pantalla web usando la URL de búsqueda
    fun openWebView() {
        val text = binding.searchInput.text.toString()
        // Only an exactly empty field selects the bundled asset page. Whitespace-only text is not
        // empty and is passed on as the URL as typed.
        val url = if (text.isEmpty()) {
            "file:///android_asset/www/index_webview.html"
        } else {
            text
        }
        val args = bundleOf(PaymentConstants.argUrlWebview to url)
        // Uses the nav graph id directly rather than navigateToFragmentWithDefaults, so the
        // menu-driven defaults of that helper are not applied.
        findNavController().navigate(R.id.webViewFragment, args)
    }

    // Abre el detalle de suscripción o el detalle del widget según el estado de activación
    fun openSubscriptionDetail(msisdn: String, subscriptions: List<Subscription>) {
        // When selectSubscription returns false, nothing is navigated.
        val hasSelectedSubscription  = homeViewModel.selectSubscription(
            msisdn = msisdn,
            subscriptions = subscriptions
        )
        // The branch reads CurrentUserData.selectedSubscription rather than a return value, so it
        // depends on what selectSubscription leaves in that field.
        if (hasSelectedSubscription) {
            // Según el estado de activación de la subscripcion se navega a una pantalla u otra
            when (CurrentUserData.selectedSubscription?.activationStatus) {
                // Active subscriptions open TOTAL with the widget consumption flag. Any other
                // status, or a null selection, opens PENDIENTE with no arguments.
                ActivationStatus.ACTIVE -> {
                    navigateToFragmentWithDefaults(
                        fragment = this@HomeFragment,
                        targetScreenId = ScreenId.TOTAL.id,
                        argsMap = bundleOf("widget_intent_consumption" to true)
                    )
                }

                else -> {
                    navigateToFragmentWithDefaults(
                        fragment = this@HomeFragment,
                        targetScreenId = ScreenId.PENDIENTE.id
                    )
                }
            }
        }
    }

    // Lanza la navegación si desde el deeplink se solicita una pantalla
    fun handleDeepLink() {
        // Only opens the drawer; the actual navigation to the pending target is done by
        // handleDeepLinkTarget once the menu is known.
        if (CurrentUserData.deepLinkTargetScreenId != null) {
            openMenuDrawer()
        }
    }

    // Activa o desactiva la animación de carga del banner
    fun setBannerLoading(isLoading: Boolean) {
        // Pausing keeps the current frame, and the view is hidden in the same call, so the banner
        // placeholder shows only while loading.
        if (isLoading) {
            binding.loadingBannerView.playAnimation()
        } else {
            binding.loadingBannerView.pauseAnimation()
        }
        binding.loadingBannerView.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    // Inicia la carga visual y la carga de banners
    fun showLoading() {
        // The loader is hidden again by the promoBanners observer or by the empty-subscriptions
        // branch in setupUi.
        setBannerLoading(true)
        homeViewModel.loadPromoBanners()
    }

    // Muestra un diálogo informativo con botones de acción
    fun showMessageDialog(
        title: String,
        messageListAsCharSequence: List<CharSequence>,
        hyperlinkUrl: String,
        mainButtonText: String,
    ) {
        // The sheet is shown on parentFragmentManager under RateInfoBottomSheet.CLASS_NAME; its
        // second constructor argument is passed as null.
        RateInfoBottomSheet(
            title,
            null,
            messageListAsCharSequence,
            hyperlinkUrl,
            object : RateInfoBottomSheet.RateInfoListener {
                override fun onHyperlinkClick(url: String) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                }

                // The main button retries any pending deep link. When none is set, the tap only
                // closes the flow handled by the sheet itself.
                override fun onMainButtonClick() {
                    handleDeepLinkTarget()
                }
            },
            mainButtonText = mainButtonText
        ).show(parentFragmentManager, RateInfoBottomSheet.CLASS_NAME)
    }

    // Normaliza un texto for a formato slug
    fun String?.toSlug(): String? = this
        ?.trim()
        ?.lowercase()
        ?.replace("[^a-z0-9]+".toRegex(), "_")
        ?.trim('_')
        ?.takeIf { it.isNotBlank() }

    /**
     * Runs on every return to the screen. It opens the drawer for a pending deep link, refreshes
     * home data, reloads subscriptions with the contact-permission flag, reloads banners for a
     * selected subscription, tracks the screen, and handles widget intents.
     */
    override fun onResume() {
        super.onResume()

        handleDeepLink()
        homeViewModel.refreshHome()
        // Verifica permisos y carga subscripciones para Home
        val permission =
            PermissionRequester.isPermissionGranted(
                requireActivity(),
                PermissionType.CONTACT_PERMISSION
            )
        // The contact-permission result is checked fresh on each resume, so granting it later
        // changes the next load.
        homeViewModel.loadSubscriptions(permission)

        // Cleared on each resume, right after the subscription load is requested.
        CurrentUserData.initialSubscriptionDownload = false
        // Actualizacion de la subscripcion
        if (CurrentUserData.selectedSubscription != null) {
            // Banners depend on the selected subscription's pay type and state, so they are
            // requested only when a selection exists.
            showLoading()
        }

        // Envía evento de tracking para la pantalla principal
        AnalyticsTracker.trackScreenName("/melbelia/privatearea/home", mainActivity)

        // ACTUALIZAMOS LOS DATOS DE LA SUBSCRIPCION
        observeLiveData(homeViewModel.subscriptionsState) {
            // Each emission checks for an msisdn sent from the widget; loadMsisdnFromWidget clears
            // it after use so it is handled once.
            CurrentUserData.msisdnIntentFromWidget.value?.let { targetMsisdn ->
                loadMsisdnFromWidget(targetMsisdn)
            }
        }
        // Si entramos a mis productos por widget de información tenemos que navegar directamente a esa pantalla
        if (CurrentUserData.moreInfoIntentFromWidget) {
            // Navigates to INFORMACION and then resets the flag so later resumes stay on home.
            navigateToFragmentWithDefaults(
                fragment = this@HomeFragment,
                targetScreenId = ScreenId.INFORMACION.id
            )
            CurrentUserData.moreInfoIntentFromWidget = false
        }
    }

    // Configura la lista de productos de Fibra
    fun setupFiberList(subscriptions: List<Subscription>, fragment: HomeFragment) {
        val list = subscriptions
        val b = binding
        b.cardviewFiber.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE

        b.recyclerHomeProductListFiber.adapter = SubscriptionAdapter(
            items = subscriptions,
            selectionListener = object : SubscriptionAdapter.OnSubscriptionSelectedListener {
                override fun onItemSelected(item: Subscription) {
                    // Seleccionar y actualizar estados
                    CurrentUserData.selectedSubscription = item
                    homeViewModel.updateSelectedSubscription(subscriptions, item.id)
                    // Navegando a la pantalla del detalle de la subscripción seleccionada (CurrentUserData.selectedSubscription)
                    when (CurrentUserData.selectedSubscription?.activationStatus) {
                        ActivationStatus.ACTIVE ->
                            navigateToFragmentWithDefaults(
                                fragment = this@HomeFragment,
                                targetScreenId = ScreenId.TOTAL.id
                            )

                        else ->
                            navigateToFragmentWithDefaults(
                                fragment = this@HomeFragment,
                                targetScreenId = ScreenId.PENDIENTE.id
                            )
                    }
                }
            },
            itemLimit = 5
        )

        val showDescription = subscriptions.size > 5

        b.textHomeProductsSeeAllFiber.isVisible = showDescription

        b.textHomeProductsSeeAllFiber.text = getString(R.string.home_subscription_count, subscriptions.size)
        b.textHomeProductsSeeAllFiber.contentDescription = getString(R.string.home_subscription_count, subscriptions.size)

        b.textHomeProductsSeeAllFiber.setOnClickListener {
            // Abriendo la pantalla de lista de prodcutos con sus subscripciones, y el título
            openProductList(
                getString(R.string.home_subscription_fibra, subscriptions.size)
            )
        }

    }

    // Configura elementos iniciales del Home (UI, listeners y observers)
    override fun setupUi() {
        // Configures the shared activity chrome for home: toolbar with logo, no back button,
        // drawer, bottom navigation, product selector and INICIO highlighted.
        mainActivity.setToolbarVisible(true)
        mainActivity.showLogoToolbar()
        mainActivity.setBackButtonVisible(false)
        mainActivity.setMenuDrawerVisible(true)
        mainActivity.setBottomNavigationVisible(true)
        mainActivity.setProductSelectorVisible(true)
        mainActivity.setSelectedMenuOption(MenuOption.INICIO)
        // Opens the drawer right away when a deep link is pending, before any observer has
        // delivered data.
        handleDeepLink()

        CurrentUserData.menuOptionId = MenuOption.INICIO

        // Exposes the view model and this fragment to the layout's data-binding expressions, which
        // can call the public methods here.
        binding.setViewModel(homeViewModel)
        binding.setFragment(this)

        // All four lists get the same surface-colored divider; the banner list also gets item
        // spacing below.
        binding.recyclerHomeProductListMobile.addDivider(binding.root.context.getColor(R.color.surface))
        binding.recyclerHomeProductListFiber.addDivider(binding.root.context.getColor(R.color.surface))
        binding.recyclerHomeProductListTv.addDivider(binding.root.context.getColor(R.color.surface))
        binding.recyclerHomeBanner.addDivider(binding.root.context.getColor(R.color.surface))

        val spacingPx = resources.getDimensionPixelSize(R.dimen.topProductsListRecyclerSpacing)
        binding.recyclerHomeBanner.addItemDecoration(SpacingDecoration(requireContext(), spacingPx))

        binding.layoutHomeInviteContainer.setOnClickListener {
            navigateToFragmentWithDefaults(
                fragment = this@HomeFragment,
                targetScreenId = ScreenId.FUNCIONAMIENTO_Y_SALDO.id
            )
        }

        binding.tvInfoSaveMsisdn.setOnClickListener {
            val fragment = MessageBottomSheet(
                getString(
                    R.string.home_rate_need_help_title
                ),
                resources.getStringArray(R.array.rate_dialog_info).toList(),
                getString(
                    R.string.rate_info_main_button
                )
            )
            // The sheet is a MessageBottomSheet but is tagged with RateBottomSheet.TAG.
            fragment.show(parentFragmentManager, RateBottomSheet.TAG)
        }

        observeLiveData(homeViewModel.loadingState) { state ->
            if (!CurrentUserData.animationWasShown) {
                // CurrentUserData.animationWasShown makes the intro animation run at most once
                // while that flag stays set, even though loadingState may emit again.
                showInitAnimation(state.animated, state.finishAnimationBlock)
                CurrentUserData.animationWasShown = true
            }
        }

        observeLiveData(CurrentUserData.name) {
            // The user's name fills both the visible subtitle and its accessibility text.
            binding.detailText.text = getString(R.string.home_subtitle, it)
            binding.detailText.contentDescription = getString(R.string.home_subtitle, it)
        }

        observeLiveData(CurrentUserData.subscriptions) { userSubscriptions ->
            val subscriptions = userSubscriptions.filter { it.productType == ProductType.PREPAGO || it.productType == ProductType.CONTRATO }
            setupMobileList(subscriptions, this@HomeFragment)

            val fiberSubscriptions = userSubscriptions.filter { it.productType == ProductType.FIBRA }
            setupFiberList(fiberSubscriptions, this@HomeFragment)

            // The TV card is built from all subscriptions, not from the mobile or fiber subsets.
            val productItems = buildProductItems(userSubscriptions)
            setupTvList(productItems, userSubscriptions)

            // True also for an empty list. Example: only FIBRA subscriptions, or none, hide the
            // save-msisdn help link; one CONTRATO shows it.
            val isFiberList =
                userSubscriptions.none { it.productType == ProductType.PREPAGO || it.productType == ProductType.CONTRATO }
            binding.tvInfoSaveMsisdn.isVisible = !isFiberList

            // With no subscriptions, banners, invite and "others" title are hidden, and the
            // more-products view gets a dashed outline and padding; any non-empty list removes
            // that styling.
            if (userSubscriptions.isEmpty()) {
                setBannerLoading(false)
                binding.cardviewHomeBanner.visibility = View.GONE
                binding.layoutHomeInviteContainer.visibility = View.GONE
                binding.textHomeOthersTitle.visibility = View.GONE
                binding.moreProductsView.setBackgroundResource(R.drawable.melbelia_drawable_rounded_outlined_dashed_secondary)
                val paddingPixelSize = resources.getDimensionPixelSize(R.dimen.extra2xl)
                binding.moreProductsView.setPadding(paddingPixelSize)
            } else {
                binding.moreProductsView.background = null
                binding.moreProductsView.setPadding(0, 0, 0, 0)
            }

            // Borra flag de sesión
            if (SessionGate.showNetflixActivatedDialog) {
                // The flag is reset before the dialog is built, so a later subscriptions emission
                // does not show it again.
                SessionGate.showNetflixActivatedDialog = false

                alertDialogConfirmDefaults(
                    title = getString(R.string.netflix_activated_title),
                    message = getString(R.string.netflix_activated_body),
                    icon = R.drawable.ic_netflix_vector,
                    iconTint = ContextCompat.getColor(
                        binding.root.context,
                        R.color.success
                    ),
                    cancelable = false,
                    positiveButtonTitle = getString(R.string.go_to_profile),
                    positiveButtonAction = {
                        navigateToFragmentWithDefaults(
                            fragment = this@HomeFragment,
                            targetScreenId = ScreenId.NETFLIX.id
                        )
                    },
                    negativeButtonTitle = getString(R.string.close),
                    negativeButtonAction = {}          // simplemente cerrar el diálogo
                )
            }

            // Picks the first internet subscription that is active and pending activation. A null
            // isActive does not match.
            val netflixPending = userSubscriptions.firstOrNull { sub ->
                sub.isInternet &&
                        sub.isActive == true &&
                        sub.isNetflixPending                          // 👈 estado "activación pendiente"
            }

            netflixPending?.let {
                // This flag is one-shot, so the help sheet appears once per flag set even if many
                // emissions follow.
                if (SessionGate.showNetflixActivationHelp) {
                    SessionGate.showNetflixActivationHelp = false

                    // Stored before the sheet is shown; the next phoneState emission turns it into
                    // the OTP dialog.
                    pendingActivationMsisdn = netflixPending.msisdn

                    showMessageDialog(
                        title = getString(R.string.netflix_activation_help_title),
                        messageListAsCharSequence = listOf(resources.getString(R.string.netflix_activation_help_bullet)),
                        hyperlinkUrl = "",
                        mainButtonText = getString(R.string.netflix_activation_help_start_button)
                    )
                }
            }

            // Every subscriptions emission retries the pending deep link, because the menu it
            // checks against may only now be filled.
            handleDeepLinkTarget()
        }

        // Hides the loader first. Without a selected subscription, the banner list is left as it
        // was.
        observeLiveData(homeViewModel.promoBanners) { promoBanner ->
            setBannerLoading(false)
            CurrentUserData.selectedSubscription?.let { selectedSub ->
                val payType = selectedSub.paymentType
                val subStatesTypeWs = selectedSub.state

                // A null pay_type or sub_states_type_ws on a promo matches any value. Example:
                // selection with pay type P and state S keeps promos (P,S), (null,S), (P,null) and
                // (null,null), and drops (Q,S). A null promos list becomes empty.
                val currentPromos = promoBanner.promos?.filter { promo ->
                    (promo.pay_type == payType || promo.pay_type == null) &&
                            (promo.sub_states_type_ws == subStatesTypeWs || promo.sub_states_type_ws == null)
                } ?: emptyList()
                setupPromoBanners(currentPromos, this@HomeFragment)
            }
        }

        observeLiveData(homeViewModel.phoneState) { state ->
            val msisdn = pendingActivationMsisdn ?: return@observeLiveData
            pendingActivationMsisdn = null

            // Used as an expression, so this `when` must cover every PhoneState case; Success
            // supplies the last digits and Empty supplies none.
            val phoneNumber = when (state) {
                is HomeViewModel.PhoneState.Success -> state.phoneLastDigits
                HomeViewModel.PhoneState.Empty -> null
            }

            showNetflixActivationDialog(
                functionality = "NETFLIX_ACTIVATION",
                msisdn = msisdn,
                phoneNumber = phoneNumber
            )
        }

        // Each more-products card item maps to its own sales screen: combo, fiber or mobile.
        binding.moreProductsView.setOnItemClick { item ->
            when (item) {
                MoreProductsView.Item.COMBO -> navigateToFragmentWithDefaults(
                    fragment = this@HomeFragment,
                    targetScreenId = ScreenId.FIBRA_MÓVIL.id
                )

                MoreProductsView.Item.FIBER -> navigateToFragmentWithDefaults(
                    fragment = this@HomeFragment,
                    targetScreenId = ScreenId.FIBRA.id
                )

                MoreProductsView.Item.MOBILE -> navigateToFragmentWithDefaults(
                    fragment = this@HomeFragment,
                    targetScreenId = ScreenId.MÓVIL.id
                )
            }
        }
    }

    // Configura la lista de productos Mobile
    fun setupMobileList(subscriptions: List<Subscription>, fragment: HomeFragment) {
        // Mirrors setupFiberList for mobile subscriptions. The card is hidden when the list is
        // empty, and the adapter receives the full list with itemLimit 5.
        val list = subscriptions
        val b = binding
        b.cardviewMobile.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE

        b.recyclerHomeProductListMobile.adapter = SubscriptionAdapter(
            items = subscriptions,
            selectionListener = object : SubscriptionAdapter.OnSubscriptionSelectedListener {
                override fun onItemSelected(item: Subscription) {
                    // Seleccionar y actualizar estados
                    CurrentUserData.selectedSubscription = item
                    // Sets the shared selection first so the status check below reads the item
                    // just tapped.
                    homeViewModel.updateSelectedSubscription(subscriptions, item.id)
                    // Navegando a la pantalla del detalle de la subscripción seleccionada (CurrentUserData.selectedSubscription)
                    when (CurrentUserData.selectedSubscription?.activationStatus) {
                        ActivationStatus.ACTIVE ->
                            navigateToFragmentWithDefaults(
                                fragment = this@HomeFragment,
                                targetScreenId = ScreenId.TOTAL.id
                            )

                        else ->
                            navigateToFragmentWithDefaults(
                                fragment = this@HomeFragment,
                                targetScreenId = ScreenId.PENDIENTE.id
                            )
                    }
                }
            },
            itemLimit = 5
        )

        // The "see all" link appears only above five items. Example: 7 subscriptions show the link
        // with count 7; 5 hide it.
        val showDescription = subscriptions.size > 5

        b.textHomeProductsSeeAllMobile.isVisible = showDescription

        // Text is set even when hidden, so it is ready if a later emission makes the link visible.
        b.textHomeProductsSeeAllMobile.text = getString(R.string.home_subscription_count, subscriptions.size)
        b.textHomeProductsSeeAllMobile.contentDescription = getString(R.string.home_subscription_count, subscriptions.size)

        b.textHomeProductsSeeAllMobile.setOnClickListener {
            // Abriendo la pantalla de lista de prodcutos con sus subscripciones, y el título
            openProductList(
                getString(R.string.home_subscription_mobile, subscriptions.size)
            )
        }

    }

    override fun onDestroyView() {
        // Hides the activity-wide loader so it does not outlive this view. Unlike
        // unregisterSmsReceiver, only IllegalArgumentException is caught here, and the field is
        // cleared before super.
        hideLoading()
        smsReceiver?.let {
            try {
                requireContext().unregisterReceiver(it)

            } catch (_: IllegalArgumentException) {
                // El receiver ya estaba desregistrado
            }
        }
        smsReceiver = null
        super.onDestroyView()
    }

    /**
     * Navega al detalle de la última subscripción seleccionada
     */
    override fun notifyDismissed() {
        // The base hook runs first. A null selection falls into the non-active branch and opens
        // PENDIENTE.
        super.notifyDismissed()
        when (CurrentUserData.selectedSubscription?.activationStatus) {
            ActivationStatus.ACTIVE ->
                navigateToFragmentWithDefaults(
                    fragment = this@HomeFragment,
                    targetScreenId = ScreenId.TOTAL.id
                )

            else ->
                navigateToFragmentWithDefaults(
                    fragment = this@HomeFragment,
                    targetScreenId = ScreenId.PENDIENTE.id
                )
        }
    }

    // Configura los banners de promoción en Home
    fun setupPromoBanners(promos: List<Promo>, fragment: HomeFragment) {
        // A promo survives if it has at least one of image link, web destination or app
        // destination; promos with none of them are never shown.
        val list = promos.filter { promo ->
            !promo.imageLinks.isNullOrBlank() ||
                !promo.url_destine.isNullOrBlank() ||
                !promo.app_destine.isNullOrBlank()
        }

        val b = binding
        b.cardviewHomeBanner.visibility =
            if (list.isNotEmpty()) View.VISIBLE else View.GONE

        // An empty result clears the adapter so stale banners do not remain under the hidden card.
        if (list.isNotEmpty()) {
            b.recyclerHomeBanner.adapter = PromoAdapter(
                items = list,
                selectionListener = object : PromoAdapter.SelectionListener {
                    override fun onPromoSelected(item: Promo) {
                        // Analytics names use opposite priorities. Example: image
                        // "/img/Promo-Fibra.png?v=2" with app destination "FIBRA" gives product
                        // "promo_fibra" and destination "fibra". With neither present, both are
                        // "home_promo".
                        val product = (
                            item.imageLinks.extractSlugFromUrl()
                                ?: item.app_destine.toSlug()
                                ?: "home_promo"
                            )
                        val destination =
                            item.app_destine.toSlug()
                                ?: item.imageLinks.extractSlugFromUrl()
                                ?: "home_promo"
                        AnalyticsTracker.sendSelectPromotionEvent(
                            creativeName = product,
                            promotionName = destination,
                            activity = mainActivity
                        )
                        // 🌐 Si hay enlace web, lo abre en navegador
                        if (!item.url_destine.isNullOrBlank()) {
                            // A web destination wins: it is opened externally, and the return
                            // leaves onPromoSelected so any app destination is ignored.
                            val intent =
                                Intent(Intent.ACTION_VIEW, Uri.parse(item.url_destine))
                            fragment.requireContext().startActivity(intent)
                            return
                        }
                        // 🧭 Si hay navegación interna
                        if (!item.app_destine.isNullOrBlank()) {
                            // INVITA_A_UN_AMIGO is aliased to FUNCIONAMIENTO_Y_SALDO before
                            // parsing; other values are parsed as given, and unknown ids do
                            // nothing.
                            val targetId = if (item.app_destine == "INVITA_A_UN_AMIGO")
                                "FUNCIONAMIENTO_Y_SALDO"
                            else
                                item.app_destine
                            val screenId = ScreenId.parseId(targetId)
                            if (screenId != null) {
                                // 👇  Funcionalidad permitida al USUARIO?
                                val isAllowed = CurrentUserData.currentMenu.any { menuItem ->
                                    menuItem.id == targetId ||
                                            (menuItem.submenuItems?.any { it.id == targetId } == true)
                                }
                                // The menu check matches the raw target id at top level or in
                                // direct submenus. Unlike hasMenuItem, it does not consult the
                                // blocked flags.
                                if (isAllowed) {
                                    navigateToFragmentWithDefaults(
                                        fragment = this@HomeFragment,
                                        targetScreenId = screenId.id
                                    )
                                }
                            }
                        }
                    }
                }
            )
        } else {
            b.recyclerHomeBanner.adapter = null
        }
    }

    // Configura la lista de tipos de contenido de Tv
    fun setupTvList(items: List<HomeEntertainmentItem>, allSubscriptions: List<Subscription>) {
        // An empty list hides the card and clears the adapter, and the method returns before an
        // adapter is built.
        binding.cardviewTv.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE

        if (items.isEmpty()) {
            binding.recyclerHomeProductListTv.adapter = null
            return
        }

        binding.recyclerHomeProductListTv.adapter = HomeEntertainmentAdapter(
            items = items,
            selectionListener = object : HomeEntertainmentAdapter.SelectionListener {
                override fun onItemSelected(item: HomeEntertainmentItem) {
                    // Each entertainment type opens its own fixed screen; the item's owning
                    // subscription is not passed along.
                    when (item.type) {
                        HomeEntertainmentType.MELBELIA_TV ->
                            navigateToFragmentWithDefaults(
                                fragment = this@HomeFragment,
                                targetScreenId = ScreenId.MELBELIA_TV.id
                            )

                        HomeEntertainmentType.NETFLIX ->
                            navigateToFragmentWithDefaults(
                                fragment = this@HomeFragment,
                                targetScreenId = ScreenId.NETFLIX.id
                            )
                    }
                }
            },
        )
    }

    /**
     * The base reset runs first, then banners are reloaded for the new selection, and the invite
     * block and "others" title follow CurrentUserData.hasActiveSubscription().
     */
    override fun resetSubscription(newSubscription: Subscription) {
        super.resetSubscription(newSubscription)

        showLoading()
        val hasActiveSubscription = CurrentUserData.hasActiveSubscription()

        binding.textHomeOthersTitle.visibility =
            if (hasActiveSubscription) View.VISIBLE else View.GONE

        binding.layoutHomeInviteContainer.visibility =
            if (hasActiveSubscription) View.VISIBLE else View.GONE
    }

    /**
     * MELBELIA_TV items always come before the internet items that have netflixDetail. A subscription
     * meeting both filters yields two items.
     */
    fun buildProductItems(subscriptions: List<Subscription>): List<HomeEntertainmentItem> {
        val items = mutableListOf<HomeEntertainmentItem>()

        // The type comes from ProductType.fromPaymentType(paymentType), not from productType.
        // Example: subscriptions A (TV pay type) and B (internet with detail) give [TV(A), second
        // type(B)].
        subscriptions
            .filter { ProductType.fromPaymentType(it.paymentType) == ProductType.MELBELIA_TV }
            .forEach { subscription ->
                items.add(
                    HomeEntertainmentItem(
                        type = HomeEntertainmentType.MELBELIA_TV,
                        ownerSubscription = subscription
                    )
                )
            }

        // The second pass needs isInternet and a non-null detail object, and stores the
        // subscription as ownerFiberSubscription rather than ownerSubscription.
        subscriptions
            .filter { it.isInternet && it.netflixDetail != null }
            .forEach { subscription ->
                items.add(
                    HomeEntertainmentItem(
                        type = HomeEntertainmentType.NETFLIX,
                        ownerFiberSubscription = subscription
                    )
                )
            }

        return items
    }

    // Navega automáticamente según el target del deeplink si existe en el menú
    fun handleDeepLinkTarget() {
        // Target and args are read once at the start, so the posted navigation uses these values
        // even after the shared fields are cleared.
        val targetId = CurrentUserData.deepLinkTargetScreenId
        val args = CurrentUserData.deepLinkArgs

        if (targetId != null) {
            openMenuDrawer()

            // With an empty menu, the target stays pending and the drawer stays in the state just
            // toggled; a later subscriptions emission or main-button tap retries.
            if (CurrentUserData.currentMenu.isEmpty()) return

            val exists = hasMenuItem(targetScreenId = targetId)

            // A target not found in the menu, or found only blocked, toggles the drawer again and
            // stays pending.
            if (!exists) {
                closeNavigation()
            } else {
                // Both fields are cleared before navigating, so a retry from another observer
                // cannot navigate twice.
                CurrentUserData.deepLinkTargetScreenId = null
                CurrentUserData.deepLinkArgs = null
                hideLoading()
                // Posting defers navigation until the root view's queue runs, after the current
                // observer and drawer changes finish.
                binding.root.post {
                    navigateToFragmentWithDefaults(
                        fragment = this@HomeFragment,
                        targetScreenId = targetId,
                        argsMap = args
                    )
                }
            }
        }
    }

    /**
     * Keeps the last path segment without query or extension, then applies toSlug, which trims,
     * lowercases, turns each run of non a–z/0–9 characters into one underscore, trims underscores
     * and returns null if blank. Example: "/a/Fibra Móvil.png?x=1" gives "fibra_m_vil".
     */
    fun String?.extractSlugFromUrl(): String? {
        return this
            ?.substringBefore("?")
            ?.substringAfterLast("/")
            ?.substringBeforeLast(".")
            ?.toSlug()
    }

    // Carga el MSISDN recibido desde el widget y lanza la navegación
    fun loadMsisdnFromWidget(msisdn: String) {
        // The current value is read on the caller's thread; the posted block then opens the detail
        // if any list exists. The widget msisdn is cleared even when the list is null, so the
        // request is used at most once.
        val sub = CurrentUserData.subscriptions.value
        requireActivity().runOnUiThread {
            sub?.let { openSubscriptionDetail(msisdn, it) }
            CurrentUserData.msisdnIntentFromWidget.value = null
        }
    }

    companion object

}
