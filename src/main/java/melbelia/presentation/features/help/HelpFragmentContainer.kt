/*
 * Hosts two help pages, FAQ and contact, as web views behind a tab bar. setupUi configures the
 * main activity's toolbar, selector, drawer and bottom navigation, then picks the starting tab
 * from CurrentUserData.subMenuOptionId and listens for later tab changes. Each show method puts a
 * URL from the view model and a display type into a bundle, sets it as one of two reused
 * WebviewFragment instances' arguments and swaps that fragment into the help container.
 */
package melbelia.presentation.features.help

import melbelia.R
import android.os.Bundle
import app.ui.binding.TabLayoutBinding
import app.ui.dialog.setOnTabSelectedAction
import help.BaseTabbedBindingFragment
import help.RecyclerBaseBinding
import model.HelpSection
import app.model.MenuOption
import app.model.PaymentConstants
import app.model.WebviewType
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.webview.WebviewFragment

/**
 * Fragment to navigate among HELP Views.
 */
class HelpFragmentContainer : BaseTabbedBindingFragment<RecyclerBaseBinding, TabLayoutBinding>(R.layout.fragment_help_container, RecyclerBaseBinding::class.java) {

    /**
     * Both fragments are created once per container and reused on every switch, with their
     * arguments rewritten each time.
     */
    val faqFragment: WebviewFragment = WebviewFragment()
    val contactFragment: WebviewFragment = WebviewFragment()

    private fun selectInitialTab() {
        val subMenuToLoad = CurrentUserData.subMenuOptionId
        val tabLayout = binding.tabLayout
        when (subMenuToLoad) {
            // CONTACTO opens on the contact tab at position 1, and any other value opens FAQ at
            // position 0.
            MenuOption.CONTACTO -> {
                showContactTab()
                tabLayout.selectTab(tabLayout.getTabAt(1))
            }
            else -> {
                showFaqTab()
                tabLayout.selectTab(tabLayout.getTabAt(0))
            }
        }
    }

    private fun showTab(tab: Int) {
        // The tab position is compared with HelpSection.FAQ.id, and any other position shows
        // contact.
        when (tab) {
            HelpSection.FAQ.id -> showFaqTab()
            else -> showContactTab()
        }
    }

    override fun setupUi() {
        mainActivity.apply {
            showLogoToolbar()
            setProductSelectorVisible(true)
            setMenuDrawerVisible(true)
            setBottomNavigationVisible(true)
        }
        // The initial tab is chosen before the listener below is attached, so its content is shown
        // directly rather than through showTab.
        selectInitialTab()
        val layout = binding.tabLayout
        layout.setOnTabSelectedAction { showTab(it.position) }
    }

    fun showContactTab() {
        val bundle = Bundle()
        bundle.putString(PaymentConstants.argUrlWebview, viewModel.contactUrl)
        bundle.putString(PaymentConstants.webviewType, WebviewType.FULL_SCREEN_WITH_MARGIN_TOP.id)
        contactFragment.arguments = bundle
        childFragmentManager.beginTransaction().replace(R.id.help_container, contactFragment).commit()
    }

    fun showFaqTab() {
        val bundle = Bundle()
        bundle.putString(PaymentConstants.argUrlWebview, viewModel.faqUrl)
        bundle.putString(PaymentConstants.webviewType, WebviewType.FULL_SCREEN_WITH_MARGIN_TOP.id)
        faqFragment.arguments = bundle
        childFragmentManager.beginTransaction().replace(R.id.help_container, faqFragment).commit()
    }
}
