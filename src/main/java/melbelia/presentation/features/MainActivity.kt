/*
 * Hosts the main screen: a toolbar, a bottom navigation bar, a floating chat card, two transient
 * toasts and the nav host fragment that every menu screen is shown in, with public setters those
 * screens call to shape the top bar. Deep links arrive through onCreate or onNewIntent and are
 * parsed into a target screen id and a Bundle stored on CurrentUserData. They are navigated only
 * once subscriptions and the menu are loaded; onResume and onSubscriptionSelected retry them, and
 * a 15 second loading timeout drops them. Bottom navigation taps pass through canSelect, which
 * checks the selected subscription's activation status and product type and either navigates or
 * shows a warning dialog. Session-expiry and credential-change events send the user to login while
 * the activity is started.
 */
package melbelia.presentation.features

import kotlinx.coroutines.Dispatchers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import app.R
import analytics.AnalyticsTracker
import app.di2.BaseActivity
import app.di2.IdFilter
import app.di2.SubscriptionsViewModel
import app.model.ActivationStatus
import app.model.LoadingType
import app.model.MenuOption
import app.model.ProductType
import app.model.ScreenId
import app.model.SessionEvents
import app.security.RootChecker
import app.ui.binding.ActivityMainBinding
import app.ui.dialog.EventBus
import app.di.BaseAppFragment
import help.HelpFragment

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.common.views.bottomnavigation.BottomNavigationView

import java.util.Timer
import java.util.TimerTask
import app.ui.dialog.showAlertDialog
import app.ui.dialog.showLoading
import app.format.navigateTo

class MainActivity :
    BaseActivity<ActivityMainBinding, SubscriptionsViewModel>(
        R.layout.activity_main,
        SubscriptionsViewModel::class.java,
    ) {
    /**
     * Built in onCreateBindingSetup from the nav host's graph and read by onSupportNavigateUp, so
     * navigate-up must not run before binding setup or the lateinit access throws.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Assigned in onCreateBindingSetup and replayed on every onStart; while still null, the safe
     * call in onStart skips the animation.
     */
    private var splashImageView: ImageView? = null
    private var splashAnimation: Animation? = null
    /**
     * Flipped only inside toggleDrawerIcon; handleBackPress reads it to close the drawer before
     * any other back handling.
     */
    var isDrawerOpen = false
    /**
     * True when the chat card is slid right so that only its reduced width shows; it is persisted
     * under "whatsapp_fab_peeked" and restored in setupWhatsAppFab, so the state survives
     * restarts.
     */
    var isWhatsAppFabPeeked = false
    /**
     * Set only through the "mostrarBotonWhatsApp" event; the card is visible only when this is
     * true and the current destination also passes IdFilter.
     */
    var isWhatsAppFabEnabled = false
    private var msisdnWidgetNavigation: String? = null
    /**
     * True from showLoadingWithTimeout until hideLoading or the timeout; it stops hideLoading from
     * hiding twice and keeps onLoadingTimeout from acting when nothing is loading.
     */
    var isLoading = false
    /**
     * Set when a deep-link navigation has been posted and cleared in the finally of
     * handleDeepLinkNavigation, so repeated calls to tryNavigateDeepLink do not queue a second
     * navigation for the same link.
     */
    var isDeepLinkPending = false
    /**
     * Notified only when a top or bottom toast hides itself after its timer, not when the user
     * closes it by tapping.
     */
    var dismissToastListener: DismissToastListener? = null

    /**
     * Lazy, so the preferences file is opened on first use in setupWhatsAppFab rather than during
     * construction, before the activity has a usable Context.
     */
    private val whatsAppFabPrefs by lazy {
        this.getSharedPreferences("whatsapp_fab_prefs", MODE_PRIVATE)
    }

    interface DismissToastListener {
        fun onDismiss()
    }

    /**
     * Registered on the drawer icon's AnimatedVectorDrawable: a tap only starts the animation, and
     * the drawer is opened or closed here once it ends, so navigation follows the icon morph
     * instead of racing it.
     */
    private val drawableAnimationCallback =
        object : Animatable2.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable) {
                toggleDrawerIcon()
                super.onAnimationEnd(drawable)
            }
        }

    /**
     * Order matters: the session collectors, root check and subscription observer are wired first,
     * then remote config and the chat card, then the widget extras, and the deep link is parsed
     * last so every state it depends on is already in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars; any insets have to be handled by the layouts
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(
            window,
            false,
        )

        // Collection runs only while the activity is at least STARTED and starts again on each
        // return to STARTED, so login navigation is never triggered from a stopped activity.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                SessionEvents
                    .sessionExpired
                    .collect {
                        navigateToLogin()
                    }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                SessionEvents
                    .credentialsChanged
                    .collect {
                        // Set before navigating so the login screen finds the flag already raised
                        // when it opens.
                        CurrentUserData.forceShowPasswordInBiometricOnce = true
                        navigateToLogin()
                    }
            }
        }

        // A failure while creating the channel is swallowed so that it cannot stop the rest of
        // onCreate.
        try {
            createNotificationChannel2(this)
        } catch (e: Exception) {
            // Se ignora el error al crear el canal
        }

        // Runs off the main thread; on a rooted device it sends an analytics event with a
        // "DEVICE-MODEL" id and subscribes onRootCheckResult to "comprobarUsuarioRoot", so the
        // blocking dialog appears only when that event later delivers true.
        CoroutineScope(Dispatchers.IO).launch {

            var isRooted = RootChecker.isDeviceRooted()
            if (isRooted) {
                AnalyticsTracker.sendDeviceRootedEvent(
                    rootId = "${Build.DEVICE}-${Build.MODEL}",
                    activity = this@MainActivity,
                )
                EventBus.subscribe(
                    "comprobarUsuarioRoot",
                    ::onRootCheckResult,
                )
            }
        }

        // The observer follows the activity lifecycle; each change calls onSubscriptionSelected,
        // which reads CurrentUserData.selectedSubscription instead of the emitted id.
        CurrentUserData.selectedSubscriptionId.observe(this) { subscriptionId ->
            onSubscriptionSelected(subscriptionId)
        }

        setupRemoteConfig()
        setupWhatsAppFab()

        // A consumption widget tap carries a number that is pushed into msisdnIntentFromWidget,
        // while a more-info tap only raises moreInfoIntentFromWidget; other screens read both
        // values.
        val isWidgetIntentConsumption = intent.getBooleanExtra("widget_intent_consumption", false)
        val isWidgetIntentMoreInfo = intent.getBooleanExtra("widget_intent_more_info", false)
        if (isWidgetIntentConsumption) {
            msisdnWidgetNavigation = intent.getStringExtra("widget_intent_msisdn")
            CurrentUserData.msisdnIntentFromWidget.value = msisdnWidgetNavigation
        }

        if (isWidgetIntentMoreInfo) {
            CurrentUserData.moreInfoIntentFromWidget = true
        }
        handleIntentDeepLink(intent)
    }

    /**
     * Replacing the stored intent makes later reads of intent see the new extras before the new
     * deep link is parsed.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.intent = intent
        handleIntentDeepLink(intent)
    }

    /**
     * Retries a deep link that was waiting for data, and registers the chat-card event listener on
     * every resume.
     */
    override fun onResume() {
        super.onResume()
        tryNavigateDeepLink()
        registerWhatsAppFabListener()
    }

    override fun onStart() {
        super.onStart()
        splashImageView?.startAnimation(splashAnimation)
    }

    /**
     * Hides the loader and cancels its pending timeout before the activity stops, so the timeout
     * cannot fire for a screen that is no longer shown.
     */
    override fun onStop() {
        hideLoading()
        super.onStop()
    }

    /**
     * Binding-dependent setup: the animation callback is attached only if the initial drawer
     * drawable is an AnimatedVectorDrawable, and the bottom menu starts with the default list
     * until a subscription is selected.
     */
    override fun onCreateBindingSetup() {
        splashImageView = binding.logoView
        splashAnimation = AnimationUtils.loadAnimation(this@MainActivity, R.anim.fade_in)

        val animatedDrawable = binding.imageToolbarMenuDrawer.drawable
        if (animatedDrawable is AnimatedVectorDrawable) {
            animatedDrawable.registerAnimationCallback(drawableAnimationCallback)
        }

        binding.imageToolbarMenuDrawer.setOnClickListener { onMenuIconClick() }
        binding.imageToolbarBack.setOnClickListener { onBackButtonClick() }
        binding.productSelector.setOnClickListener { onHelpClick() }
        // The cast throws if nav_menu_host_fragment is missing or is not a NavHostFragment; the
        // graph's start destination becomes the top-level destination for navigate-up.
        appBarConfiguration = AppBarConfiguration((supportFragmentManager.findFragmentById(R.id.nav_menu_host_fragment) as NavHostFragment).navController.graph)
        setBottomNavMenuItems()
        setupBottomNavigation()
    }

    // --- Deep Link Logic ---
    private fun handleIntentDeepLink(incomingIntent: Intent?) {
        // Takes the intent's data URI first and otherwise the "deep_link" string extra; with
        // neither, no host, or a host that ScreenId.parseId rejects, the method returns without
        // touching any state.
        val deepLinkUri = incomingIntent?.data ?: incomingIntent?.getStringExtra("deep_link")?.let { it.toUri() } ?: return
        val screenId = deepLinkUri.host ?: return
        val menu = ScreenId.parseId(screenId) ?: return

        // Stores the parsed ScreenId's id, not the raw host, so later comparisons with menu item
        // ids use the canonical value.
        CurrentUserData.deepLinkTargetScreenId = menu.id
        val queryParams = deepLinkUri.queryParameterNames
        // Each query parameter becomes a String entry; for a query "a=1&b=2" the bundle is {a="1",
        // b="2"}, and a repeated key keeps only the first value returned by getQueryParameter.
        val argsBundle =
            Bundle().apply {
                for (key in queryParams) {
                    val value = deepLinkUri.getQueryParameter(key)
                    if (value != null) putString(key, value)
                }
            }
        CurrentUserData.deepLinkArgs = argsBundle

        // Shows the loader with its 15 second timeout and then tries at once; if data is not
        // ready, the target stays stored and is picked up by a later retry.
        showLoadingWithTimeout()
        tryNavigateDeepLink()
    }

    /**
     * Used when the target is not in the current menu: the target, its arguments and the pending
     * flag are all dropped, and the loader is hidden.
     */
    private fun clearDeepLinkAndReset() {
        CurrentUserData.deepLinkTargetScreenId = null
        CurrentUserData.deepLinkArgs = null
        isDeepLinkPending = false
        hideLoading()
    }

    /**
     * Succeeds only when a target is stored, subscription data exists (a non-null list, even an
     * empty one, or a selected subscription), the menu is non-empty and no navigation is already
     * queued.
     */
    private fun tryNavigateDeepLink() {
        val screenId = CurrentUserData.deepLinkTargetScreenId ?: return

        val hasSubscriptions =
            CurrentUserData.subscriptions.value != null || CurrentUserData.selectedSubscription != null
        if (!hasSubscriptions ||
            CurrentUserData.currentMenu.isEmpty() ||
            isDeepLinkPending
        ) {
            // Wait for resources to load; will retry in onSubscriptionSelected/onResume
            return
        }

        // Raised before posting so a call that arrives before the posted block runs returns early
        // instead of queueing a duplicate.
        isDeepLinkPending = true

        // Navigate on the next UI loop
        binding.root.post {
            handleDeepLinkNavigation(screenId)
        }
    }

    /**
     * Runs from the posted block, so the state may have changed since it was queued; the id check
     * and the finally keep the pending flag correct on every exit path.
     */
    private fun handleDeepLinkNavigation(targetScreenId: String) {
        try {
            // A newer deep link or the loading timeout may have replaced or cleared the target
            // while this block waited, and in that case it is abandoned.
            if (CurrentUserData.deepLinkTargetScreenId != targetScreenId) return
            val deepLinkArgs = CurrentUserData.deepLinkArgs
            if (!isMenuItemAvailable(targetScreenId)) {
                clearDeepLinkAndReset()
                return
            }
            // Cleared before navigating so that later retries from onResume or
            // onSubscriptionSelected cannot open the same screen a second time.
            CurrentUserData.deepLinkTargetScreenId = null
            CurrentUserData.deepLinkArgs = null
            hideLoading()
            // Posted again so the loader hides before the destination opens; the args captured
            // above are still passed even though the shared copy is now null.
            binding.root.post {
                navigateTo(targetScreenId, deepLinkArgs)
            }
        } finally {
            isDeepLinkPending = false
        }
    }

    /**
     * Matches a top-level item or any of its submenu items with the same id, skipping blocked
     * entries; for a blocked item "A" with an unblocked submenu "B", target "B" gives true and
     * target "A" gives false.
     */
    private fun isMenuItemAvailable(targetScreenId: String): Boolean {
        return CurrentUserData.currentMenu.any { item ->
            val itemMatch = item.id == targetScreenId && !item.blocked
            val subMenuMatch =
                item.submenuItems?.any { sub ->
                    sub.id == targetScreenId && !sub.blocked
                } ?: false
            itemMatch || subMenuMatch
        }
    }

    /**
     * With no selected subscription the fragment and the product selector are left unchanged, but
     * the bottom menu is still reset to the default list and the deep link is retried.
     */
    private fun onSubscriptionSelected(subscriptionId: String?) {
        val subscription = CurrentUserData.selectedSubscription

        if (subscription != null) {
            val fragment = getCurrentMenuFragment()
            fragment?.resetSubscription(subscription)

            // Mobile subscriptions show their msisdn on the selector; any other kind clears the
            // number shown there.
            if (subscription.isMobile) {
                binding.productSelector.setPhoneNumber(subscription.msisdn)
            } else {
                binding.productSelector.setPhoneNumber(null)
            }
        }

        setBottomNavMenuItems(subscription)

        tryNavigateDeepLink()
    }

    /**
     * Returns the nav host's first child fragment when it is a BaseAppFragment, and null when the
     * host is missing or the fragment has another type.
     */
    private fun getCurrentMenuFragment(): BaseAppFragment<*, *>? {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_menu_host_fragment)
        val lastFragment =
            navHostFragment
                ?.childFragmentManager
                ?.fragments
                ?.get(0)

        return lastFragment as? BaseAppFragment<*, *>
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.nav_menu_host_fragment)
        return NavigationUI.navigateUp(
            navController,
            appBarConfiguration,
        ) || super.onSupportNavigateUp()
    }

    /**
     * While the drawer is open, back closes it through toggleDrawerIcon (without the icon
     * animation) and consumes the press.
     */
    override fun handleBackPress(): Boolean {
        if (isDrawerOpen) {
            toggleDrawerIcon()
            return true
        }
        return super.handleBackPress()
    }

    // --- Private Helpers ---
    fun hideLoading() {
        binding.root.removeCallbacks(timeoutRunnable)
        if (!isLoading) return
        isLoading = false
        showLoading(
            false,
            LoadingType.DEFAULT,
            -1,
        )
    }

    /**
     * A single stored instance, so removeCallbacks in hideLoading and showLoadingWithTimeout can
     * match and cancel the exact Runnable that was posted.
     */
    val timeoutRunnable =
        Runnable {
            onLoadingTimeout()
        }

    /**
     * Slides the card right by its width minus fab_reduced_width, leaving only that strip on
     * screen; a 300 px card with a reduced width of 80 px moves 220 px, and coerceAtLeast(0) keeps
     * narrower or not-yet-measured cards at 0.
     */
    private fun expandWhatsAppFab() {
        if (isWhatsAppFabPeeked) return
        isWhatsAppFabPeeked = true

        // Persisted at once so that updateWhatsAppFabPosition and the next launch restore the same
        // side.
        whatsAppFabPrefs.edit { putBoolean("whatsapp_fab_peeked", true) }

        val recyclerWidth = binding.whatsappFabCard.width
        val targetX =
            (
                recyclerWidth -
                    resources.getDimensionPixelSize(
                        R.dimen.fab_reduced_width,
                    )
            ).coerceAtLeast(0)

        // Ocultar la flecha antes de desplazar la tarjeta
        binding.whatsappFabClose
            .animate()
            .alpha(0f)
            .setDuration(150)
            .withEndAction {
                // Made INVISIBLE only after the 150 ms fade, so it keeps its layout slot and the
                // card animation can run alongside it.
                hideWhatsAppCloseButton()
            }.start()

        binding.whatsappFabCard
            .animate()
            .translationX(targetX.toFloat())
            .setDuration(250)
            .start()
    }

    /**
     * The close arrow is made VISIBLE before its alpha animation so the fade-in can be seen; the
     * card returns to translation 0 over 250 ms.
     */
    private fun collapseWhatsAppFab() {
        if (!isWhatsAppFabPeeked) return
        isWhatsAppFabPeeked = false

        whatsAppFabPrefs.edit { putBoolean("whatsapp_fab_peeked", false) }

        binding.whatsappFabClose.visibility = View.VISIBLE
        binding.whatsappFabClose.animate().alpha(1f).setDuration(200).start()

        binding.whatsappFabCard
            .animate()
            .translationX(0f)
            .setDuration(250)
            .start()
    }

    /**
     * Restores the peeked flag before any listener can fire; the real offset is applied in the
     * layout listener, because the card's width is unknown until it has been laid out.
     */
    private fun setupWhatsAppFab() {
        isWhatsAppFabPeeked = whatsAppFabPrefs.getBoolean("whatsapp_fab_peeked", false)
        binding.arrowRight.setOnClickListener { onWhatsAppToggleClick() }

        binding.whatsappFabCard.setOnClickListener { onWhatsAppCardClick() }
        binding.whatsappFabClose.setOnClickListener { onWhatsAppCloseClick() }

        // Gives the arrow an oval outline inset from its bounds; for a 100x100 view the oval spans
        // (15,12) to (87,83), and that shape is what the shadow follows.
        binding.arrowRight.outlineProvider =
            object : ViewOutlineProvider() {
                override fun getOutline(
                    view: View,
                    outline: Outline,
                ) {
                    outline.setOval(
                        (view.width * 0.15f).toInt(),
                        (view.height * 0.12f).toInt(),
                        (view.width * 0.87f).toInt(),
                        (view.height * 0.83f).toInt(),
                    )
                }
            }

        // Each layout pass rebuilds the close button's touch area and reapplies the peeked offset;
        // the destination listener below shows or hides the card on every navigation.
        binding.whatsappFabCard.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            onWhatsAppLayoutChanged()
        }

        (
            supportFragmentManager.findFragmentById(R.id.nav_menu_host_fragment) as NavHostFragment
        ).navController.addOnDestinationChangedListener { _, dest, _ ->
            updateWhatsAppFabVisibility(dest.id)
        }
    }

    /**
     * While peeked, the arrow brings the card back; otherwise it opens the chat.
     */
    private fun onWhatsAppToggleClick() {
        if (isWhatsAppFabPeeked) {
            collapseWhatsAppFab()
        } else {
            openWhatsAppChat()
        }
    }

    /**
     * Tapping the card only undoes the peeked state; when the card is fully shown, this handler
     * does nothing.
     */
    private fun onWhatsAppCardClick() {
        if (isWhatsAppFabPeeked) {
            collapseWhatsAppFab()
        }
    }

    private fun onWhatsAppCloseClick() {
        expandWhatsAppFab()
    }

    /**
     * Enlarges the close button's hit area by fab_touch_expand on each side; a hit rect of 10..40
     * with an expand value of 12 becomes -2..52. It is rebuilt on each layout because the rect
     * depends on the current position.
     */
    private fun onWhatsAppLayoutChanged() {
        val touchIncrease = resources.getDimensionPixelSize(R.dimen.fab_touch_expand)
        val hitRect = Rect()
        binding.whatsappFabClose.getHitRect(hitRect)
        hitRect.inset(-touchIncrease, -touchIncrease)
        binding.whatsappFabCard.touchDelegate = TouchDelegate(hitRect, binding.whatsappFabClose)
        updateWhatsAppFabPosition()
    }

    /**
     * Sets the same end states as expandWhatsAppFab and collapseWhatsAppFab, but without
     * animation, so the restored state appears straight away after layout.
     */
    private fun updateWhatsAppFabPosition() {
        val fab = binding.whatsappFabCard

        if (isWhatsAppFabPeeked) {
            val recyclerWidth = fab.width
            val targetX =
                (recyclerWidth - resources.getDimensionPixelSize(R.dimen.fab_reduced_width))
                    .coerceAtLeast(0)

            fab.translationX = targetX.toFloat()

            // Mantener oculta la flecha
            binding.whatsappFabClose.alpha = 0f
            binding.whatsappFabClose.visibility = View.INVISIBLE
        } else {
            fab.translationX = 0f

            // Restaurar flecha
            binding.whatsappFabClose.alpha = 1f
            binding.whatsappFabClose.visibility = View.VISIBLE
        }
    }

    private fun hideWhatsAppCloseButton() {
        binding.whatsappFabClose.visibility = View.INVISIBLE
    }

    /**
     * Sets a minimum fetch interval of 60*60*1 = 3600 seconds and in-app defaults from an XML
     * resource; no fetch is started here.
     */
    private fun setupRemoteConfig() {
        val config = FirebaseRemoteConfig.getInstance()
        config.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings
                .Builder()
                .apply {
                    minimumFetchIntervalInSeconds = (60 * 60 * 1).toLong()
                }.build(),
        )
        config.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    private fun registerWhatsAppFabListener() {
        // Runs on every onResume; the payload is cast to Boolean, so a payload of any other type
        // throws ClassCastException in this handler.
        EventBus.subscribe("mostrarBotonWhatsApp") { obj -> onWhatsAppEnabledChanged(obj as Boolean) }
    }

    /**
     * GONE, not INVISIBLE, so a hidden card takes no layout space; a null destination id always
     * hides it.
     */
    private fun updateWhatsAppFabVisibility(destId: Int?) {
        val shouldShow = isWhatsAppFabEnabled && destId != null && IdFilter.isAllowed(destId)
        binding.whatsappFabCard.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * Re-evaluates the current destination immediately, because the destination listener fires
     * only on the next navigation.
     */
    private fun onWhatsAppEnabledChanged(enabled: Boolean) {
        isWhatsAppFabEnabled = enabled
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_menu_host_fragment) as? NavHostFragment
        val navController = navHostFragment?.navController
        val currentDestId = navController?.currentDestination?.id
        updateWhatsAppFabVisibility(currentDestId)
    }

    /**
     * Builds the chat URL from the number with its plus sign removed and opens it with
     * ACTION_VIEW; any exception, for example when no app can handle the URL, is swallowed.
     */
    private fun openWhatsAppChat() {
        val phoneNumber = "+34600000000"
        val url = "https://wa.me/${phoneNumber.replace("+", "")}"
        try {
            startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
        } catch (e: Exception) {
            // WhatsApp no disponible: se ignora
        }
    }

    // --- Dialogs ---
    private fun showHelpDialog() {
        // The tag lookup stops repeated taps from stacking a second help dialog over the first.
        if (supportFragmentManager.findFragmentByTag(HelpFragment.TAG) != null) return
        HelpFragment().show(
            supportFragmentManager,
            HelpFragment.TAG,
        )
    }

    /**
     * The dialog cannot be cancelled, so its only exit is OK, which closes the activity.
     */
    private fun showRootedDeviceDialog() {
        val text = getString(R.string.rooted_device_message)
        val title = getString(R.string.rooted_device_title)

        showAlertDialog(title = title, text = text, icon = R.drawable.icon_warning, buttonColor = ContextCompat.getColor(binding.root.context, R.color.primary), cancelable = false, buttonText = getString(R.string.dialog_ok), action = { finishActivity() })
    }

    // --- EventBus Callbacks ---
    private fun onRootCheckResult(isRooted: Boolean) {
        if (isRooted) showRootedDeviceDialog()
    }

    /**
     * Acts only while loading: it drops the stored target and its args so that a later retry
     * cannot jump to a screen after the loader has already vanished.
     */
    private fun onLoadingTimeout() {
        if (isLoading) {
            CurrentUserData.deepLinkTargetScreenId = null
            CurrentUserData.deepLinkArgs = null
            hideLoading()
            isDeepLinkPending = false
        }
    }

    // --- Subscription Helpers ---
    private fun handleMenuOption(menuOptionId: MenuOption) {
        // BONOS opens the BONOS_EXTRA screen; every other option navigates to its own id with no
        // arguments.
        val optionId = if (menuOptionId == MenuOption.BONOS) MenuOption.BONOS_EXTRA else menuOptionId
        navigateTo(optionId.id, null)
    }

    private fun handleActivationStatus(activationStatus: ActivationStatus) {
        showActivationStatusDialog(activationStatus)
    }

    private fun handleActivationError(activationStatus: ActivationStatus) {
        showActivationErrorDialog(activationStatus)
    }

    private fun onActivationStatusAccepted() {
        // Nada que hacer al aceptar
    }

    private fun onActivationErrorAccepted() {
        // Nada que hacer al aceptar
    }

    /**
     * Reached from both session collectors in onCreate.
     */
    private fun navigateToLogin() {
        navigateTo(ScreenId.LOGIN.id)
    }

    // --- Toasts ---
    fun showTopToast(message: String) {
        binding.menuLayout.visibility = View.VISIBLE
        binding.titleView.text = message
        binding.titleView.contentDescription = message

        binding.iconClose.setOnClickListener {
            onTopToastCloseClick()
        }
        // Auto dismiss tras 5 segundos
        Timer().schedule(
            object : TimerTask() {
                override fun run() {
                    runOnUiThread {
                        binding.menuLayout.visibility = View.GONE
                        dismissToastListener?.onDismiss()
                    }
                }
            },
            5000,
        )
    }

    /**
     * Bottom counterpart of showTopToast, using profileLayout and subtitleView, with iconShare as
     * its close control.
     */
    fun showBottomToast(message: String) {
        binding.profileLayout.visibility = View.VISIBLE
        binding.subtitleView.text = message
        binding.subtitleView.contentDescription = message
        binding.iconShare.setOnClickListener {
            onBottomToastCloseClick()
        }
        // Auto dismiss tras 5 segundos
        Timer().schedule(
            object : TimerTask() {
                override fun run() {
                    runOnUiThread {
                        binding.profileLayout.visibility = View.GONE
                        dismissToastListener?.onDismiss()
                    }
                }
            },
            5000,
        )
    }

    // --- Bottom Navigation ---
    private fun setupBottomNavigation() {
        // canSelect both decides and acts: an allowed option is navigated to here and gets true,
        // while a blocked one shows a dialog and gets false.
        binding.bottomNavigation.listener = (
            object : BottomNavigationView.OptionSelectionListener {
                override fun canSelect(menuOptionId: MenuOption): Boolean {
                    val currentSubscription = CurrentUserData.selectedSubscription

                    // With no subscription only INICIO is allowed; any other option shows the
                    // generic error dialog rather than a status dialog.
                    if (currentSubscription == null) {
                        // Sin suscripción: solo se permite INICIO
                        val blocked = menuOptionId != MenuOption.INICIO
                        if (!blocked) {
                            handleMenuOption(menuOptionId)
                            return true
                        }
                        handleActivationError(ActivationStatus.ACTIVATION_PENDING)
                        return false
                    }

                    // Según el estado de activación
                    // result: true = bloqueado, false = desbloqueado
                    val blocked = when (currentSubscription.activationStatus) {
                        ActivationStatus.ACTIVATION_PENDING -> {
                            // Pendiente de activación: bloquea todo excepto INICIO
                            menuOptionId != MenuOption.INICIO
                        }

                        ActivationStatus.DEACTIVATED_TEMPORARILY -> {
                            // Diferenciar por tipo de producto
                            // - Prepago: solo Recargas e Inicio desbloqueadas
                            // - Resto: solo Facturas e Inicio desbloqueadas

                            when (currentSubscription.productType) {
                                ProductType.PREPAGO -> {
                                    // Prepago: bloquear todo excepto RECARGAS e INICIO
                                    val blocked = menuOptionId != MenuOption.RECARGAS && menuOptionId != MenuOption.INICIO

                                    blocked
                                }
                                else -> {
                                    // Resto: bloquear todo excepto FACTURAS e INICIO
                                    val blocked = menuOptionId != MenuOption.FACTURAS && menuOptionId != MenuOption.INICIO

                                    blocked
                                }
                            }
                        }

                        ActivationStatus.ACTIVE -> {
                            // Todo desbloqueado
                            false
                        }

                        else -> {
                            // Resto de estados: bloqueado
                            true
                        }
                    }

                    if (blocked) {
                        // Bloqueado: mostrar dialog según el status
                        when (currentSubscription.activationStatus) {
                            ActivationStatus.ACTIVATION_PENDING -> {
                                handleActivationStatus(ActivationStatus.ACTIVATION_PENDING)
                            }

                            ActivationStatus.DEACTIVATED_TEMPORARILY -> {
                                handleActivationStatus(ActivationStatus.DEACTIVATED_TEMPORARILY)
                            }

                            else -> {
                                handleActivationStatus(ActivationStatus.UNDEFINED)
                            }
                        }
                    } else {
                        // Desbloqueado: navegar
                        handleMenuOption(menuOptionId)
                    }

                    return !blocked
                }

                override fun onReselected(menuOptionId: MenuOption) {
                }
            }
        )
    }

    /**
     * Prepaid swaps FACTURAS for RECARGAS, FIBRA drops BONOS, and any other product or a null
     * subscription gets the default five options.
     */
    private fun setBottomNavMenuItems(subscription: Subscription? = null) {
        val items =
            if (subscription != null) {
                when (subscription.productType) {
                    ProductType.PREPAGO -> {
                        listOf(
                            MenuOption.INICIO,
                            MenuOption.CONSUMO,
                            MenuOption.RECARGAS,
                            MenuOption.TARIFA,
                            MenuOption.BONOS,
                        )
                    }
                    ProductType.FIBRA -> {
                        listOf(
                            MenuOption.INICIO,
                            MenuOption.CONSUMO,
                            MenuOption.FACTURAS,
                            MenuOption.TARIFA,
                        )
                    }
                    else -> {
                        listOf(
                            MenuOption.INICIO,
                            MenuOption.CONSUMO,
                            MenuOption.FACTURAS,
                            MenuOption.TARIFA,
                            MenuOption.BONOS,
                        )
                    }
                }
            } else {
                // Sin suscripción: menú por defecto
                listOf(
                    MenuOption.INICIO,
                    MenuOption.CONSUMO,
                    MenuOption.FACTURAS,
                    MenuOption.TARIFA,
                    MenuOption.BONOS,
                )
            }

        binding.bottomNavigation.setMenuItems(items)
    }

    /**
     * Pending and temporary deactivation each get their own message; every other status falls back
     * to the error string.
     */
    private fun showActivationStatusDialog(activationStatus: ActivationStatus) {
        val subtitle = getString(R.string.dialog_title_attention)
        val title = getString(R.string.dialog_attention_header)

        val text =
            if (activationStatus == ActivationStatus.ACTIVATION_PENDING) {
                getString(R.string.bottom_navigation_activation_status_title)
            } else if (activationStatus == ActivationStatus.DEACTIVATED_TEMPORARILY) {
                getString(R.string.bottom_navigation_activation_status_title_suspended)
            } else {
                getString(R.string.bottom_navigation_activation_status_title_error)
            }

        showAlertDialog(subtitle = subtitle, title = title, text = text, icon = R.drawable.icon_warning, buttonColor = ContextCompat.getColor(binding.root.context, R.color.primary), cancelable = false, buttonText = getString(R.string.dialog_ok), action = { onActivationStatusAccepted() })
    }

    /**
     * The status argument does not change the text; the generic error message is always shown.
     */
    private fun showActivationErrorDialog(activationStatus: ActivationStatus) {
        val subtitle = getString(R.string.dialog_title_attention)
        val title = getString(R.string.dialog_attention_header)

        val text = getString(R.string.bottom_navigation_generic_error)

        showAlertDialog(subtitle = subtitle, title = title, text = text, icon = R.drawable.icon_warning, buttonColor = ContextCompat.getColor(binding.root.context, R.color.primary), cancelable = false, buttonText = getString(R.string.dialog_ok), action = { onActivationErrorAccepted() })
    }


    /**
     * Removing the callback before posting means that repeated calls restart the 15 second
     * countdown instead of stacking several timeouts.
     */
    private fun showLoadingWithTimeout() {
        isLoading = true
        showLoading(
            true,
            LoadingType.DEFAULT,
            -1,
        )

        // Schedule the timeout callback
        binding.root.removeCallbacks(timeoutRunnable)
        binding.root.postDelayed(timeoutRunnable, 15_000)
    }

    private fun finishActivity() {
        finish()
    }

    /**
     * Importance HIGH is requested for this channel; re-creating a channel with an existing id
     * updates only its name and description, and it keeps any importance the user has changed.
     */
    private fun createNotificationChannel2(context: Context) {
        val channelId = "default_channel_id"
        val channelName = "Notificaciones"
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(channelId, channelName, importance)
        channel.description = "Canal para notificaciones de la app"
        val notificationManager = context.getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(channel)
    }

    /************************************************************
     * TOP BAR
     ************************************************************/

    fun setMenuDrawerVisible(visibility: Boolean) {
        // GONE removes the icon from the toolbar layout instead of leaving an empty slot.
        binding.imageToolbarMenuDrawer.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /** A blocked drawer keeps its icon, which then does not open the menu. */
    fun unblockDrawer(unblock: Boolean) {
        binding.imageToolbarMenuDrawer.isEnabled = unblock
    }

    /** The drawer icon at rest shows the close glyph when true, the menu glyph when false. */
    fun showCloseButton(visibility: Boolean) {
        binding.imageToolbarMenuDrawer.setImageResource(if (visibility) R.drawable.anim_close_to_menu else R.drawable.anim_menu_to_close)
    }

    fun setBackButtonVisible(visibility: Boolean) {
        binding.imageToolbarBack.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * Takes a raw View visibility constant (VISIBLE, INVISIBLE or GONE) and applies it to
     * imageToolbarBack.
     */
    fun setDrawerIconVisibility(visibility: Int) {
        binding.imageToolbarBack.visibility = visibility
    }

    /**
     * Recolours the first child of the content root, the toolbar, the back arrow and the title;
     * the activated theme hides the background view and the other theme shows it.
     */
    fun applyThemeColors(activated: Boolean) {
        val root = findViewById<View>(android.R.id.content) as ViewGroup
        val parentLayout = root.getChildAt(0) as ViewGroup

        if (activated) {
            parentLayout.setBackgroundColor(getColor(R.color.white))
            binding.toolbar.setBackgroundColor(getColor(R.color.background))
            binding.background.visibility = View.GONE
            binding.imageToolbarBack.setColorFilter(getColor(R.color.rating_color))
            binding.textviewToolbarTitle.setTextColor(getColor(R.color.textTertiary))
        } else {
            parentLayout.setBackgroundColor(getColor(R.color.bgPrimary))
            binding.toolbar.setBackgroundColor(getColor(R.color.textPrimary))
            binding.background.visibility = View.VISIBLE
            binding.imageToolbarBack.setColorFilter(getColor(R.color.background))
            binding.textviewToolbarTitle.setTextColor(getColor(R.color.background))
        }
    }

    fun setInviteShareVisible(visibility: Boolean) {
        binding.imageToolbarInviteAFriendShare.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    fun setInviteShareClickListener(l: View.OnClickListener) {
        binding.imageToolbarInviteAFriendShare.setOnClickListener(l)
    }

    fun setDownloadInvoiceVisible(visibility: Boolean) {
        binding.imageToolbarDownloadInvoice.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    fun setDownloadInvoiceClickListener(l: View.OnClickListener) {
        binding.imageToolbarDownloadInvoice.setOnClickListener(l)
    }

    fun setBottomNavigationVisible(visibility: Boolean) {
        binding.bottomNavigation.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    fun setSelectedMenuOption(menuOptionId: MenuOption) {
        binding.bottomNavigation.selectedOptionId = menuOptionId
    }

    fun refreshBottomNavigation() {
        binding.bottomNavigation.populateItems()
    }

    fun setProductSelectorVisible(visibility: Boolean) {
        binding.productSelector.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * Centres the subtitle and makes it visible; setToolbarTitle and showLogoToolbar hide it
     * again.
     */
    fun setToolbarSubtitle(subtitle: String) {
        binding.textviewToolbarSubtitle.visibility = View.VISIBLE
        binding.textviewToolbarSubtitle.text = subtitle
        binding.textviewToolbarSubtitle.contentDescription = subtitle
        binding.textviewToolbarSubtitle.gravity = Gravity.CENTER
    }

    /**
     * Shows the logo in place of both text lines.
     */
    fun showLogoToolbar() {
        binding.imageToolbarLogo.visibility = View.VISIBLE
        binding.textviewToolbarTitle.visibility = View.GONE
        binding.textviewToolbarSubtitle.visibility = View.GONE
    }

    /**
     * Shows the title in place of the logo and hides the subtitle; addRightSpace decides whether
     * the shadow view is shown.
     */
    fun setToolbarTitle(
        title: String,
        gravity: Int,
        addRightSpace: Boolean,
    ) {
        binding.imageToolbarLogo.visibility = View.GONE
        binding.textviewToolbarTitle.visibility = View.VISIBLE
        binding.textviewToolbarTitle.text = title
        binding.textviewToolbarTitle.contentDescription = title
        binding.textviewToolbarTitle.gravity = gravity
        binding.textviewToolbarSubtitle.visibility = View.GONE
        if (addRightSpace) {
            binding.shadow.visibility = View.VISIBLE
        } else {
            binding.shadow.visibility = View.GONE
        }
    }

    fun setToolbarVisible(visibility: Boolean) {
        binding.toolbar.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    private fun onBackButtonClick() {
        onBackPressed()
    }

    /**
     * Only starts the morph; the drawer itself is toggled in drawableAnimationCallback when the
     * animation ends, and a non-animated drawable makes the tap do nothing.
     */
    private fun onMenuIconClick() {
        val animatedDrawable = binding.imageToolbarMenuDrawer.drawable
        if (animatedDrawable is AnimatedVectorDrawable) {
            animatedDrawable.start()
        }
    }

    /**
     * Moves the callback from the old drawable to the new one so each morph reports its end only
     * once, and swaps in the opposite animation; opening navigates to menu_drawer_fragment and
     * closing pops it from the back stack.
     */
    fun toggleDrawerIcon() {
        val currentDrawable = binding.imageToolbarMenuDrawer.drawable
        (currentDrawable as? AnimatedVectorDrawable)?.unregisterAnimationCallback(drawableAnimationCallback)

        val wasDrawerOpen = isDrawerOpen
        isDrawerOpen = !wasDrawerOpen
        if (!wasDrawerOpen) {
            // Drawer closed → will open
            navController.navigate(R.id.menu_drawer_fragment)
            binding.imageToolbarMenuDrawer.setImageResource(R.drawable.anim_close_to_menu)
        } else {
            // Drawer open → will close
            navController.popBackStack()
            binding.imageToolbarMenuDrawer.setImageResource(R.drawable.anim_menu_to_close)
        }

        (binding.imageToolbarMenuDrawer.drawable as? AnimatedVectorDrawable)?.registerAnimationCallback(drawableAnimationCallback)
    }

    private fun onHelpClick() {
        showHelpDialog()
    }

    /**
     * Closing by tap hides the banner without notifying dismissToastListener.
     */
    private fun onTopToastCloseClick() {
        binding.menuLayout.visibility = View.GONE
    }

    private fun onBottomToastCloseClick() {
        binding.profileLayout.visibility = View.GONE
    }
}
