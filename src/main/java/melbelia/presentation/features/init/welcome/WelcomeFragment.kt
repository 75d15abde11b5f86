/*
 * Runs the welcome screen shown after login. On resume it hides the drawer and bottom navigation
 * and refreshes subscriptions using the current contact-permission state. During setup it shows a
 * loading overlay, registers the view model and a completion callback with PermissionRequester,
 * and then starts the permission check. The SDK callback sets weplanReady and the loading trigger
 * sets loginSent; the animation plays on whichever of these arrives second. When the animation
 * ends, routeUser picks the destination: a pending deep link, onboarding, or the start screen.
 */
package melbelia.presentation.features.init.welcome

import melbelia.R

import analytics.AnalyticsTracker
import android.animation.Animator
import androidx.core.os.bundleOf
import app.ui.binding.FragmentWelcomeBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.di.BaseAppFragment
import app.main.MainViewModel
import app.model.LoadingType
import app.model.PermissionType
import app.model.ScreenId
import session.SessionGate
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.onboarding.OnboardingFragment
import app.ui.dialog.observeTrigger
import app.ui.dialog.showLoading
import app.format.PermissionRequester
import app.format.SdkController
import app.format.navigateToFragmentWithDefaults

class WelcomeFragment :
    BaseAppFragment<FragmentWelcomeBinding, MainViewModel>(
        R.layout.fragment_welcome,
        MainViewModel::class.java
    ) {

    /**
     * Set only in the SDK callback. Together with loginSent it gates the animation, so it plays
     * only after both events have happened, in either order.
     */
    var weplanReady = false
    var loginSent = false

    private fun showLoadingAsync() {
        // Posting through runOnUiThread keeps the overlay call on the main thread, whichever
        // thread calls this.
        requireActivity().runOnUiThread {
            showLoading(false, LoadingType.MAIN_WHITE_BG_GRAY_TRANSLUCENT, -1)
        }
    }

    private fun isScreenInMenu(targetScreenId: String): Boolean {
        // A screen counts as reachable if a top-level item or one of its submenu items has that id
        // and is not blocked; a null submenu list counts as no match. Example: an id that is
        // blocked at the top level but unblocked in a submenu returns true.
        return CurrentUserData.currentMenu.any {
            (it.id == targetScreenId && !it.blocked) ||
                    (it.submenuItems?.any { sub -> sub.id == targetScreenId && !sub.blocked } == true)
        }
    }

    override fun onResume() {
        super.onResume()
        mainActivity.setMenuDrawerVisible(false)
        mainActivity.setBottomNavigationVisible(false)
        val hasContactPermission = PermissionRequester.isPermissionGranted(
            requireActivity(),
            PermissionType.CONTACT_PERMISSION
        )
        viewModel.refreshSubscriptions(hasContactPermission)
        // This flag is set once the refresh is requested, not when it finishes.
        CurrentUserData.initialSubscriptionDownload = true
    }

    override fun setupUi() {
        // Marks the login side as done and sends the login event. The FCM token request follows
        // playAnimationIfReady, so it runs whether or not the animation starts now.
        observeTrigger(viewModel.loading) {
            loginSent = true
            AnalyticsTracker.sendLoginEvent(viewModel.loginModeName, mainActivity)
            playAnimationIfReady()
            viewModel.requestFcmToken()
        }

        showLoadingAsync()

        // Both fields are assigned before checkPermissions is called, and each assignment replaces
        // whatever was set earlier.
        PermissionRequester.weplanMediator = viewModel
        PermissionRequester.weplanInitializationListener = (object :
            SdkController.Callback2 {
            override fun onComplete() {
                weplanReady = true
                playAnimationIfReady()
            }
        })

        PermissionRequester.checkPermissions(mainActivity)
    }


    // Plays the welcome animation once both the Weplan SDK and the login are done
    private fun playAnimationIfReady() {
        // Example: if the SDK completes first, loginSent is still false and nothing plays; the
        // later loading trigger sets loginSent and calls this again, and then the animation plays.
        if (weplanReady && loginSent) {
            binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Only the end callback routes the user; a cancelled animation does not move
                    // on.
                    routeUser()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            binding.animationView.playAnimation()
        }
    }

    private fun routeUser() {
        CoroutineScope(Dispatchers.Main).launch {
            // The session is marked active before any branch, so it holds for every destination.
            SessionGate.setActive(true)

            val deepLinkTargetScreenId = CurrentUserData.deepLinkTargetScreenId
            val deepLinkArgs = CurrentUserData.deepLinkArgs

            if (!deepLinkTargetScreenId.isNullOrEmpty()) {
                // Without a selected subscription or a menu, the deep link cannot be checked, so
                // the user goes to INICIO and the deep-link fields are left set.
                if (CurrentUserData.selectedSubscription == null || CurrentUserData.currentMenu.isEmpty()) {
                    this@WelcomeFragment.navigateToFragmentWithDefaults(
                        ScreenId.INICIO.id
                    )
                    return@launch
                }

                // Cleared before navigating so the same deep link is not followed twice; the local
                // copies above still hold the values.
                CurrentUserData.deepLinkTargetScreenId = null
                CurrentUserData.deepLinkArgs = null

                // Example: a deep link to a screen that is missing or blocked in the menu falls
                // back to INICIO and drops its args.
                if (isScreenInMenu(deepLinkTargetScreenId)) {
                    this@WelcomeFragment.navigateToFragmentWithDefaults(
                        deepLinkTargetScreenId,
                        deepLinkArgs
                    )
                } else {
                    this@WelcomeFragment.navigateToFragmentWithDefaults(
                        ScreenId.INICIO.id
                    )
                }
                return@launch
            }

            val onboardingCount = viewModel.getOnboardingCountForUser()
            // A null count is treated as zero. Null or 0 leads to INICIO, while 3 leads to the
            // onboarding screen with fromStartupKey set to true.
            if ((onboardingCount ?: 0) > 0) {
                val args = bundleOf(
                    OnboardingFragment.fromStartupKey to true
                )

                this@WelcomeFragment.navigateToFragmentWithDefaults(
                    ScreenId.CONOCE_LA_APP.id,
                    args
                )
            } else {
                this@WelcomeFragment.navigateToFragmentWithDefaults(
                    ScreenId.INICIO.id
                )
            }
        }
    }

}
