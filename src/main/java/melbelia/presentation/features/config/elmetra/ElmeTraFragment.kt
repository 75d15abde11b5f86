/*
 * Shows the limits-and-warnings entry screen as a card holding a two-item list. Picking an item
 * passes that section's code in a Bundle to the container destination, which reads it back under
 * selectedSectionKey. The card title carries the selected subscription's msisdn and is refreshed
 * on each resume and whenever a subscription switch keeps the user here. Any other switch sends
 * the user to the start screen, and screen analytics is sent on each resume.
 */
package melbelia.presentation.features.config.elmetra

import melbelia.R

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.ui.binding.CardListBinding
import app.ui.dialog.addDivider
import faq.InfoDialog
import elmetra.LimitWarningAdapter
import elmetra.LimitWarningViewModel
import elmetra.ElmeTraBaseFragment
import app.model.LimitWarningType
import app.model.ScreenId
import app.format.navigateToFragmentWithDefaults
import androidx.navigation.fragment.findNavController
import melbelia.entity.LimitWarningVisualSection
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData

class ElmeTraFragment : ElmeTraBaseFragment<CardListBinding, LimitWarningViewModel>(R.layout.fragment_cards_array, LimitWarningViewModel::class.java) {

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenName("/exampletelco/privatearea/configuration/warnings-and-limits", this.mainActivity)

        updateTitle()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun resetSubscription(newSubscription: Subscription) {
        // `and` is the non-short-circuit Boolean infix, so both flags are read; only an active,
        // non-internet subscription stays on this screen, and every other combination leaves it.
        if (newSubscription.isActive and !newSubscription.isInternet) {
            updateTitle()
        } else {
            navigateToFragmentWithDefaults(ScreenId.INICIO.id)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.run {
            setToolbarVisible(true)
            showLogoToolbar()
            setBackButtonVisible(false)
            setMenuDrawerVisible(true)
            setProductSelectorVisible(true)
            setBottomNavigationVisible(true)
        }

        // List order sets display order, limits first and then warnings; each entry pairs a
        // LimitWarningType with the icon and texts the adapter shows, and the adapter calls
        // navigateToSection with the tapped entry's type.
        val types = mutableListOf<LimitWarningVisualSection>()

        types.add(LimitWarningVisualSection(LimitWarningType.LIMITS, R.drawable.ic_barras,
                getString(R.string.limits_warnings_limits_section_title),
                getString(R.string.limits_warnings_limits_section_description)))
        types.add(LimitWarningVisualSection(LimitWarningType.WARNINGS, R.drawable.ic_campana,
                getString(R.string.limits_warnings_warnings_section_title),
                getString(R.string.limits_warnings_warnings_section_description)))

        binding.recyclerOptions.apply {
            addDivider(this@ElmeTraFragment.resources.getColor(R.color.colorItemsBorderListRoaming, null))
            adapter = LimitWarningAdapter(types, ::navigateToSection)
        }

        (binding.cardView.getHeader(R.id.card_limits_warnings_info) as ImageView?)?.setOnClickListener {
            with(InfoDialog) {
                this.dialog.show(parentFragmentManager, tag)
            }
        }

    }

    fun navigateToSection(selectedSection: LimitWarningType) {
        val bundle = Bundle(1)
        // Only the type's code() is passed; the container parses it back with
        // LimitWarningType.parseId and reads 0 when the key is absent.
        bundle.putInt(ElmeTraFragment.selectedSectionKey, selectedSection.code())
        findNavController().navigate(R.id.elmeTraContainer, bundle)
    }

    fun updateTitle() {
        // The !! throws if no subscription is selected, so this must only run once CurrentUserData
        // has one.
        binding.cardView.setTitle(getString(R.string.limits_warnings_main_card_title, CurrentUserData.selectedSubscription!!.msisdn))
    }

    companion object {
        /**
         * ElmeTraContainerFragment reads the section code under this same key.
         */
        val selectedSectionKey = "id_section_selected"
    }
}
