/*
 * Shows a tab bar whose single child container switches between an extra-bundle screen and a
 * promotional screen. The promotional tab shows a webview instead of the promotional list when the
 * view model's isExternalPromoAvailable is true. The three child fragments are built once per
 * BundleFragment and reused on every switch, and each switch also writes the current sub-menu
 * option into CurrentUserData. setupUi wires the tab listener and then opens the view model's
 * bundleOptionId tab. resetSubscription either redirects to another screen or passes the new
 * subscription to the child that matches the selected tab.
 */
package melbelia.presentation.features.bundle

import melbelia.R

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import app.di.BaseAppFragment
import androidx.databinding.ViewDataBinding
import melbelia.presentation.bundles.BundlesViewModel
import com.google.android.material.tabs.TabLayout
import app.ui.binding.TabsBinding
import extrabundle.ExtraBundleFragment
import app.model.ActivationStatus
import app.model.BundleType
import app.model.MenuOption
import app.model.PaymentConstants
import app.model.ScreenId
import app.model.WebviewType
import promotionalbundle.PromotionalBundlesFragment
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.webview.WebviewFragment
import app.format.navigateToFragmentWithDefaults

class BundleFragment : BaseAppFragment<ViewDataBinding, BundlesViewModel>(R.layout.fragment_bundle_tabs, BundlesViewModel::class.java) {
    /**
     * Created once with the parent, so every later tab switch puts the same instance back into the
     * container, along with any state it holds.
     */
    val extraBundleFragment: ExtraBundleFragment = ExtraBundleFragment()
    /**
     * The promotional list is given a reference to this parent as soon as it is built, before it
     * is ever added.
     */
    val promotionalBundleFragment: PromotionalBundlesFragment = PromotionalBundlesFragment().apply {
        setBundleParentFragment(this@BundleFragment)
    }
    val webviewFragment: WebviewFragment = WebviewFragment()

    fun onTabSelected(tab: Int) {
        if (tab == BundleType.BUNDLES_EXTRA.id) {
            showExtraBundles()
            AnalyticsTracker.trackScreenName("/carrier/privatearea/customer/extrabundle/extra-bundle", mainActivity)
        } else {
            // Both promotional variants report the same screen name below, so analytics does not
            // show whether the webview or the list was displayed.
            if ((viewModel as BundlesViewModel).isExternalPromoAvailable) {
                showWebviewBundle()
            }else
                showPromotionalBundles()
            AnalyticsTracker.trackScreenName("/carrier/privatearea/customer/promotionalbundle/promotional-bundle", mainActivity)
        }
    }

    fun showExtraBundles() {
        CurrentUserData.subMenuOptionId = MenuOption.BONOS_EXTRA
        childFragmentManager.beginTransaction().replace(R.id.bundleFragmentContainer, extraBundleFragment)
            .commit()
    }

    fun showPromotionalBundles() {
        CurrentUserData.subMenuOptionId = MenuOption.BONOS_REGALO
        childFragmentManager.beginTransaction()
            .replace(R.id.bundleFragmentContainer, promotionalBundleFragment).commit()
    }

    fun showWebviewBundle() {
        CurrentUserData.subMenuOptionId = MenuOption.BONOS_REGALO
        // This URL and the optional bundle info are read again on every call, so the webview
        // always gets the view model's current values.
        val url = (viewModel as BundlesViewModel).promoUrl

        val args = Bundle().apply {
            putString(PaymentConstants.Companion.argUrlWebview, url)
            putString(PaymentConstants.Companion.webviewType,WebviewType.SUBVIEW.id)
            (viewModel as BundlesViewModel).getInfoBundle()?.let{
                putSerializable(PaymentConstants.bundleInfo, it)
            }
        }
        // The arguments are replaced before each commit, and the reused webview instance receives
        // the new Bundle.
        webviewFragment.arguments = args

        childFragmentManager.beginTransaction().replace(R.id.bundleFragmentContainer, webviewFragment).commit()
    }

    override fun onResume() {
        super.onResume()

        // Nothing here runs when mainActivity is null, and the toolbar and navigation keep
        // whatever state they already had.
        mainActivity?.let {
            it.setToolbarVisible(true)
            it.showLogoToolbar()
            it.setProductSelectorVisible(true)
            it.setMenuDrawerVisible(true)
            it.setBottomNavigationVisible(true)

            it.setSelectedMenuOption(MenuOption.BONOS)
        }
    }

    override fun setupUi() {
        (binding as TabsBinding).tabLayout.apply {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    this@BundleFragment.onTabSelected(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })

            // Hiding the tab bar does not change which child is shown, because startTab below
            // still fills the container.
            visibility = if ((viewModel as BundlesViewModel).hasGiftBonusMenuItem()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Make sure the selected tab is correct and trigger callback
            val startTab = (viewModel as BundlesViewModel).bundleOptionId
            // Inside apply this calls TabLayout.selectTab with a Tab, not this fragment's
            // selectTab(Int).
            selectTab(getTabAt(startTab))
            // TabLayout reports a tab that is already selected through onTabReselected, which is
            // empty here, so this direct call makes sure a child is installed. When the listener
            // does fire, the replace and the tracking run twice.
            onTabSelected(startTab)
        }
    }

    fun selectTab(index: Int) {
        (binding as TabsBinding).apply {
            tabLayout.getTabAt(index)?.select()
        }
    }

    override fun resetSubscription(newSubscription: Subscription) {
        // The activation check comes first, so an inactive internet subscription goes to
        // ScreenId.PENDIENTE rather than ScreenId.CONSUMO.
        if (newSubscription.activationStatus != ActivationStatus.ACTIVE) {
            navigateToFragmentWithDefaults(ScreenId.PENDIENTE.id)
            return
        }

        if (newSubscription.isInternet) {
            navigateToFragmentWithDefaults(ScreenId.CONSUMO.id)
            return
        }

        // The base handling runs only after both redirects are ruled out.
        super.resetSubscription(newSubscription)

        (binding as TabsBinding).apply {
            // The same position and flag tests as onTabSelected are used, so the update reaches
            // the child currently shown as long as isExternalPromoAvailable has not changed since.
            if (tabLayout.selectedTabPosition == BundleType.BUNDLES_EXTRA.id) {
                extraBundleFragment.resetSubscription(newSubscription)
            } else {
                if ((viewModel as BundlesViewModel).isExternalPromoAvailable) {
                    webviewFragment.resetSubscription(newSubscription)
                } else {
                    promotionalBundleFragment.resetSubscription(newSubscription)
                }
            }
        }
    }

}
