/*
 * Hosts two tabs, share and history, each showing a WebviewFragment in tabsBaseContainer.
 * CurrentUserData.subMenuOptionId is the shared state: it picks the tab shown on entry, each tab
 * change rewrites it, and showFragment reads it to fetch the content passed to the webview. When
 * the selected subscription changes, resetSubscription navigates according to the line's state and
 * the current option.
 */
package melbelia.presentation.features.dataShare

import app.di.BaseAppFragment
import app.ui.binding.TabsBaseBinding
import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import app.model.MenuOption
import app.model.PaymentConstants
import app.model.ScreenId
import app.model.WebviewType
import melbelia.R
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.webview.WebviewFragment
import app.ui.dialog.LogLevel
import app.ui.dialog.setOnTabSelectedAction
import app.format.navigateToFragmentWithDefaults

internal class DataShareFragmentContainer :
    BaseAppFragment<TabsBaseBinding, DataShareViewModel>(
        layoutId = R.layout.tabs_base,
        viewModelClass = DataShareViewModel::class.java
    ) {

    /**
     * Both instances live as long as the container and are reused on every tab switch, with fresh
     * arguments each time.
     */
    private val shareFragment: WebviewFragment = WebviewFragment()
    private val historyFragment: WebviewFragment = WebviewFragment()

    override fun setupUi() {
        mainActivity.apply {
            showLogoToolbar()
            setProductSelectorVisible(true)
            setMenuDrawerVisible(true)
            setBottomNavigationVisible(true)
        }

        // The tab listener is attached afterwards, so the default selection here is not handled a
        // second time by onTabSelected.
        selectDefaultTab()

        binding.tablayoutDataShare.setOnTabSelectedAction(::onTabSelected)
    }

    private fun onTabSelected(
        tab: TabLayout.Tab
    ) {
        // Position 0 is the share tab; any other position is treated as history.
        if (tab.position == 0) {
            CurrentUserData.subMenuOptionId = MenuOption.COMPARTIR
            showFragment(shareFragment)
        } else {
            CurrentUserData.subMenuOptionId = MenuOption.HISTORICO
            showFragment(historyFragment)
        }
    }

    private fun selectDefaultTab() {
        // With any other option, including null, no tab is forced and no content is loaded.
        when (CurrentUserData.subMenuOptionId) {
            MenuOption.COMPARTIR -> {
                binding.tablayoutDataShare.selectTab(
                    binding.tablayoutDataShare.getTabAt(0)
                )
                showFragment(shareFragment)
            }
            MenuOption.HISTORICO -> {
                binding.tablayoutDataShare.selectTab(
                    binding.tablayoutDataShare.getTabAt(1)
                )
                showFragment(historyFragment)
            }
            else -> {}
        }
    }

    fun showFragment(destinationFragment: WebviewFragment) {
        // Does nothing when no sub-menu option is set.
        CurrentUserData.subMenuOptionId?.let {
            // The string looked up by the option id is passed to the webview under the URL
            // argument key.
            val htmlCode = viewModel.getTitleById(it.id)
            val logLevel = LogLevel.VERBOSE

            val bundle = Bundle().apply {
                putString(PaymentConstants.argUrlWebview, htmlCode)
                putString(
                    PaymentConstants.webviewType,
                    WebviewType.FULL_SCREEN_WITH_MARGIN_TOP.id
                )
            }
            destinationFragment.arguments = bundle

            childFragmentManager.beginTransaction().apply {
                // replace swaps out whichever webview is currently in the container.
                replace(R.id.tabsBaseContainer, destinationFragment)
                commit()
            }
        }
    }

    override fun resetSubscription(newSubscription: Subscription) {
        // Inactive lines go to the pending screen, internet lines go to the home screen, and any
        // other active line reloads the screen of the current tab.
        if (newSubscription.isActive) {
            if (newSubscription.isInternet) {
                navigateToFragmentWithDefaults(
                    fragment = this,
                    targetScreenId = ScreenId.INICIO.id
                )
            } else {
                when (CurrentUserData.subMenuOptionId) {
                    MenuOption.COMPARTIR -> {
                        navigateToFragmentWithDefaults(ScreenId.COMPARTIR.id)
                    }
                    MenuOption.HISTORICO -> {
                        navigateToFragmentWithDefaults(ScreenId.HISTORICO.id)
                    }
                    else -> {}
                }
            }
        } else {
            navigateToFragmentWithDefaults(
                fragment = this,
                targetScreenId = ScreenId.PENDIENTE.id
            )
        }
    }
}
