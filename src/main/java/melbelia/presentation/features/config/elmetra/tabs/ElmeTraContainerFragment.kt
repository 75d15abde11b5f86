/*
 * Hosts the limits and warnings tabs, swapping one of two child fragments into a single container
 * as tabs are selected. The starting section comes from the argument the entry screen writes under
 * ElmeTraFragment.selectedSectionKey. It is kept in the view model and reapplied on every resume,
 * so the matching tab and child come back. Toggle results arrive through the view model's
 * tabsEvents and are turned into top toasts or a confirmation dialog, while warningToggleState
 * changes are forwarded to analytics.
 */
package melbelia.presentation.features.config.elmetra.tabs

import melbelia.R

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import app.ui.binding.TabsBinding3
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.observeEvent
import app.ui.dialog.setOnTabSelectedAction
import elrofen.DalvaTroFragment
import app.model.LimitWarningType
import melbelia.presentation.features.config.elmetra.ElmeTraFragment
import melbelia.presentation.features.config.elmetra.tabs.ElmeTraTabsViewModel.TabsEvent
import app.di.BaseAppFragment
import dalvatro.LimitWarningSectionFragment

class ElmeTraContainerFragment : BaseAppFragment<TabsBinding3, ElmeTraTabsViewModel>(R.layout.fragment_tabs, ElmeTraTabsViewModel::class.java) {

    /**
     * Both children are created once per container instance and reused by every replace, so
     * switching tabs back and forth keeps the same fragment objects.
     */
    private val limitsFragment = DalvaTroFragment()
    private val warningsFragment = LimitWarningSectionFragment()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Toggle state is cleared before the tab is reapplied, the same order the tab listener
        // uses.
        viewModel.clearToggle()
        scrollToTab(binding.tablayout, viewModel.selectedSection.code())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainActivity?.run {
            showLogoToolbar()
            setToolbarVisible(true)
            setProductSelectorVisible(false)
            setMenuDrawerVisible(false)
            setBottomNavigationVisible(true)
            setBackButtonVisible(true)
            setToolbarTitle(getString(R.string.alerts_title).uppercase(), Gravity.CENTER, true)
        }

        arguments?.run {
            // A missing key reads as 0; if parseId returns null, the view model keeps whatever
            // section it already had.
            LimitWarningType.parseId(this.getInt(ElmeTraFragment.selectedSectionKey, 0))?.run {
                viewModel.setSection(this)
            }
        }

        binding.tablayout.run {
            setOnTabSelectedAction {
                viewModel.clearToggle()
                // The tab's position is passed as a section code, so tab order must match
                // LimitWarningType codes.
                scrollToTab(this, it.position)
            }
        }


        viewModel.tabsEvents.observeEvent(viewLifecycleOwner) { tabEvent ->
            when (tabEvent) {
                is ElmeTraTabsViewModel.TabsEvent.ToggleChanged -> {
                    when (tabEvent.type) {
                        LimitWarningType.LIMITS -> {
                            // Any state other than ACTIVATED or DESATIVATED falls to the failure
                            // text; the warnings branch below follows the same mapping.
                            when (tabEvent.state) {
                                TabsEvent.WarningToggleState.ACTIVATED ->
                                    mainActivity?.showTopToast(getString(R.string.ln_limit_toggle_activated))
                                TabsEvent.WarningToggleState.DESATIVATED ->
                                    mainActivity?.showTopToast(getString(R.string.ln_limit_toggle_desativated))
                                else ->
                                    mainActivity?.showTopToast(getString(R.string.ln_limit_toggle_failed))
                            }
                        }
                        LimitWarningType.WARNINGS -> {
                            when (tabEvent.state) {
                                TabsEvent.WarningToggleState.ACTIVATED ->
                                    mainActivity?.showTopToast(getString(R.string.ln_warning_toggle_activated))
                                TabsEvent.WarningToggleState.DESATIVATED ->
                                    mainActivity?.showTopToast(getString(R.string.ln_warning_toggle_desativated))
                                else ->
                                    mainActivity?.showTopToast(getString(R.string.ln_warning_toggle_failed))
                            }
                        }
                    }
                }
                is ElmeTraTabsViewModel.TabsEvent.ShowConfirmation ->
                    this@ElmeTraContainerFragment.alertDialogDefaults(
                        getString(R.string.confirmation_title),
                        getString(R.string.confirmation_subtitle),
                        tabEvent.message,
                        R.drawable.ic_check_circle,
                        ContextCompat.getColor(binding.root.context, R.color.colorTextColorIntro),
                        false,
                        positiveButtonTitle = getString(R.string.general_confirm),
                        positiveButtonAction = {
                        },
                    )
            }
        }

        // The state is force-unwrapped, so a null emission throws.
        viewModel.warningToggleState.observeEvent(viewLifecycleOwner) { state ->
            AnalyticsTracker.sendWarningSelectEvent(state!!, mainActivity)
        }
    }

    private fun scrollToTab(tabLayout: TabLayout, tabId: Int) {
        // Selecting the tab, recording the section and committing the child replace together keep
        // the tab bar, view model and container in step.
        tabLayout.selectTab(tabLayout.getTabAt(tabId))
        // Ids matching neither code only select the tab; the section and child stay as they were.
        if (tabId == LimitWarningType.LIMITS.code()) {
            viewModel.setSection(LimitWarningType.LIMITS)
            childFragmentManager.beginTransaction().replace(
                R.id.fragment_container_tabs,
                limitsFragment).commit()
        } else if (tabId == LimitWarningType.WARNINGS.code()) {
            viewModel.setSection(LimitWarningType.WARNINGS)
            childFragmentManager.beginTransaction().replace(
                R.id.fragment_container_tabs,
                warningsFragment).commit()
        }
    }

    /**
     * Exposes the fragment's view model to code that holds this fragment.
     */
    val tabsViewModel: ElmeTraTabsViewModel
        get() = viewModel

}
