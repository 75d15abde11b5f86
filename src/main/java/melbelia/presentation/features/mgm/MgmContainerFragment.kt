/*
 * Hosts three child screens behind a tab layout and swaps the chosen one into a single container.
 * Taps route from the tab listener through onTabSelected to showTab. Each show method writes the
 * matching menu option into CurrentUserData before replacing the container. On every resume the
 * view model is asked to load customer info and social images, and the tab it reports as selected
 * is shown. A collected invitation-code state logs an analytics event, clears the code and opens
 * an info bottom sheet.
 */
package melbelia.presentation.features.mgm

import melbelia.R

import analytics.AnalyticsTracker
import app.model.MenuOption
import app.model.ScreenId
import app.mgm.MgmExchangeFragment
import app.mgm.injection.HiltMgmContainerFragment
import app.mgm.injection.MgmViewModel
import app.mgm.operations.MgmOperationsFragment
import app.ui.binding.FragmentTabLayoutBinding
import app.ui.dialog.setOnTabSelectedAction
import app.ui.dialog.collectFlowWhenStarted
import app.ui.infosheet.InfoBottomSheetListIconFragment
import com.google.android.material.tabs.TabLayout
import fragment.MgmInviteFragment
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import android.os.Bundle
import android.view.View
import app.format.navigateToFragmentWithDefaults

class MgmContainerFragment : HiltMgmContainerFragment<FragmentTabLayoutBinding>(R.layout.fragment_tab_layout, MgmViewModel::class.java) {

    /**
     * Each child fragment is created once per container, so switching tabs re-attaches the same
     * instance rather than a new one.
     */
    val operationFragment: MgmOperationsFragment = MgmOperationsFragment()
    val useEurosFragment: MgmExchangeFragment = MgmExchangeFragment()
    val inviteFragment: MgmInviteFragment = MgmInviteFragment()

    /**
     * Every value from the invitation-code state, null included, goes to showCodeDialog, which
     * acts only on non-null codes.
     */
    private fun observeResult() {
        collectFlowWhenStarted(viewModel.getInvitationCodeState()) { code ->
            showCodeDialog(code)
        }
    }

    private fun showCodeDialog( code: String?){
        code?.let {
            AnalyticsTracker.sendGenerateLeadEvent(code, mainActivity)
            // The code is cleared in the view model right after it is logged, before the sheet is
            // built.
            viewModel.clearInvitationCode()
            val listener = DialogListener()

            // The sheet goes on the parent fragment manager, not childFragmentManager, and can be
            // dismissed by the user. The third icon entry has a null icon name.
            InfoBottomSheetListIconFragment.FACTORY.create(
                    body = getString(R.string.invitar_codigo_body_dialog),
                    title = getString(R.string.invitar_codigo_title_dialog),
                    //BULLET LIST
                    bulletList = listOf(
                            requireContext().getString(R.string.invitar_codigo_bullet_uno_dialog),
                            requireContext().getString(R.string.invitar_codigo_bullet_dos_dialog)
                    ),
                    //ICON LIST
                    iconList = listOf(
                            Pair("ic_compartir", requireContext().getString(R.string.invitar_codigo_button_compartir)),
                            Pair("ic_copiar", requireContext().getString(R.string.invitar_codigo_button_copiar_codigo)),
                            Pair(null, requireContext().getString(R.string.layout_invitar_codigo)),
                    ),
                    //SIMPLE LIST
                    simpleList = listOf(
                        requireContext().getString(R.string.invitar_codigo_bullet_simple_uno),
                        requireContext().getString(R.string.invitar_codigo_bullet_simple_dos)
                    ),
                    optionalText = getString(R.string.invitar_codigo_info_not_shared),
                    listener = listener,
                    cancelable = true
            ).show(parentFragmentManager, InfoBottomSheetListIconFragment.TAG)
        }
    }

    // ----- Tabs ---------------------------------------------------------------

    fun showTab(tab: MgmTab) {
        // MgmTab.id is used directly as the tab position, so the ids must follow the tab order. An
        // out-of-range id makes getTabAt return null.
        val tabsBinding = binding as FragmentTabLayoutBinding
        val tabLayout = tabsBinding.tablayout
        val selected = tabLayout.getTabAt(tab.id)
        tabLayout.selectTab(selected)
        when (tab) {
            MgmTab.OPERATION -> {
                showOperationTab()
            }
            MgmTab.USE_MY_EUROS -> {
                showUseEurosTab()
            }
            MgmTab.INVITE -> {
                showInviteTab()
            }
        }
    }

    fun showOperationTab(){
        // The menu option is a global and is set at once. The replace only runs when the commit
        // executes.
        CurrentUserData.subMenuOptionId = MenuOption.FUNCIONAMIENTO_Y_SALDO
        childFragmentManager.beginTransaction()
                .replace(R.id.tab_container, operationFragment)
                .commit()
    }

    fun showUseEurosTab(){
        CurrentUserData.subMenuOptionId = MenuOption.USAR_MIS_EUROS
        childFragmentManager.beginTransaction()
                .replace(R.id.tab_container, useEurosFragment)
                .commit()
    }

    fun showInviteTab(){
        CurrentUserData.subMenuOptionId = MenuOption.INVITA_A_TUS_AMIGOS
        childFragmentManager.beginTransaction()
                .replace(R.id.tab_container, inviteFragment)
                .commit()
    }

    /**
     * parseId maps the tab position to an MgmTab. A position it returns null for leaves the
     * container unchanged.
     */
    private fun onTabSelected(tab: TabLayout.Tab) {
        val mgmTab = MgmTab.parseId(tab.position)
        mgmTab?.let {
            showTab(it)
        }
    }

    /**
     * Nothing is set up here. Tabs and toolbar are configured in onViewCreated, and content in
     * onResume.
     */
    override fun setupUi() {
    }

    // ----- Application lifecycle ----------------------------------------------
    override fun onResume() {
        super.onResume()
        // Because showTab runs on every resume, returning to this screen replaces the container
        // with the view model's selected option, even if the user had picked another tab.
        viewModel.loadCustomerInfo()
        viewModel.loadSocialImages()
        showTab(viewModel.getSelectedOption())
    }

    override fun resetSubscription(newSubscription: Subscription) {
        // Only an inactive subscription navigates away, to the PENDIENTE screen. An active one
        // leaves the screen as is.
        if (!newSubscription.isActive) {
            navigateToFragmentWithDefaults(ScreenId.PENDIENTE.id)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the top-level chrome: logo toolbar, product selector, drawer and bottom navigation
        // are shown, and the back button is hidden.
        this.mainActivity.apply {
            showLogoToolbar()
            setToolbarVisible(true)
            setProductSelectorVisible(true)
            setMenuDrawerVisible(true)
            setBottomNavigationVisible(true)
            setBackButtonVisible(false)
        }

        // TAB LAYOUT
        val tabLayout = (binding as FragmentTabLayoutBinding).tablayout
        // The listener is registered before observeResult, so tab taps are handled from the moment
        // the view exists.
        tabLayout.setOnTabSelectedAction { tab -> onTabSelected(tab) }

        observeResult()
    }

    /**
     * No members are overridden, so the sheet gets only what ListIconListener provides by default.
     */
    class DialogListener : InfoBottomSheetListIconFragment.ListIconListener {

    }
}
