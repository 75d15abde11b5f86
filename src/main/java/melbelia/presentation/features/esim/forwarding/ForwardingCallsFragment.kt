/*
 * Shows a screen with three collapsible sections: forwarding calls, detour and price.
 * onViewCreated formats each body once, with bulleted lists and bold words for the first two and a
 * highlighted, clickable price text for the third, then attaches one toggle listener per header
 * button. Each section keeps its own boolean flag. Its expand and collapse methods change that
 * flag, the header icon rotation and the body visibility together. onResume sets up the toolbar,
 * and back press returns to the SIM card screen.
 */
package melbelia.presentation.features.esim.forwarding

import melbelia.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.model.ScreenId
import app.ui.binding.DashboardBindingBase
import app.di.BaseAppFragment
import sim.SimViewModel
import app.config.AppConfig
import app.ui.dialog.highlightWords
import app.ui.dialog.setBulletListWithBold
import app.ui.dialog.setClickableLink
import app.format.navigateToFragmentWithDefaults

class ForwardingCallsFragment :
    BaseAppFragment<DashboardBindingBase, SimViewModel>(
        R.layout.dashboard,
        SimViewModel::class.java
    ) {
    /**
     * Each flag records whether its body is currently shown, and it starts false, so the first tap
     * on a header expands that section.
     */
    private var callsExpanded = false
    private var priceExpanded = false
    private var detourExpanded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // For each list, bulletIndices picks which array items are bulleted and boldWords maps an
        // item index to the words to bold. The forwarding list passes indices 1–3, so item 0 is
        // outside that set, while the detour list passes all of 0–4.
        super.onViewCreated(view, savedInstanceState)

        // URL
        val url = AppConfig.baseUrl() + "tarifas-movil.html"

        // Body forwarding calls

        binding.tvBodyForwaringCalls.setBulletListWithBold(
            resources.getDimension(R.dimen.bullet_list_gap).toInt(),
            resources.getStringArray(R.array.forwarding_calls_list),
            bulletIndices = setOf(1, 2, 3),
            boldWords = mapOf(
                1 to listOf(getString(R.string.forwarding_calls_bold1)),
                2 to listOf(getString(R.string.forwarding_calls_bold2)),
            )
        )

        // Body detour

        binding.tvBodyDetour.setBulletListWithBold(
            resources.getDimension(R.dimen.bullet_list_gap).toInt(),
            resources.getStringArray(R.array.detour_list),
            bulletIndices = setOf(0, 1, 2, 3, 4),
            boldWords = mapOf(
                0 to listOf(getString(R.string.detour_bold1)),
                2 to listOf(getString(R.string.detour_bold2)),
                3 to listOf(getString(R.string.detour_bold3)),
                4 to listOf(getString(R.string.detour_bold4)),
            )
        )
        // Body price

        binding.tvBodyHowMuch.highlightWords(
            Pair(
                getString(R.string.show_price_button_1),
                Pair(true, R.color.price_link_color)
            )
        )
        // The same show_price_button_1 string is first highlighted with the price link color and
        // then turned into a link to the base URL plus "tarifas-movil.html", so the link lands on
        // the highlighted words.
        binding.tvBodyHowMuch.setClickableLink(
            text = getString(R.string.show_price_button_1),
            url = url
        )

        // Listeners
        binding.btnForwardingCalls.setOnClickListener { toggleForwardingCalls(it) }
        // Each header button drives only its own section, so several sections can be open at the
        // same time.
        binding.btnDetour.setOnClickListener { toggleDetour(it) }
        binding.btnPrice.setOnClickListener { togglePrice(it) }


    }

    // interactividad de despliegue de body
    private fun expandPrice() {
        // Rotating the icon to 90 degrees marks the open state, and collapsing sets it back to 0.
        priceExpanded = true
        binding.iconPrice.rotation = 90f
        binding.tvBodyHowMuch.visibility = View.VISIBLE
    }

    private fun collapsePrice() {
        priceExpanded = false
        binding.iconPrice.rotation = 0f
        binding.tvBodyHowMuch.visibility = View.GONE
    }

    /**
     * Chooses expand or collapse from the flag alone, so the flag and the views stay in step only
     * if they are changed through these paired methods.
     */
    private fun togglePrice(view: View) {
        if (!priceExpanded) {
            expandPrice()
        } else {
            collapsePrice()
        }
    }

    private fun expandForwardingCalls() {
        callsExpanded = true
        binding.iconForwardingCalls.rotation = 90f
        binding.tvBodyForwaringCalls.visibility = View.VISIBLE
    }

    private fun collapseForwardingCalls() {
        callsExpanded = false
        binding.iconForwardingCalls.rotation = 0f
        binding.tvBodyForwaringCalls.visibility = View.GONE
    }

    /**
     * Same flag-driven toggle as the price section, applied to the forwarding calls body.
     */
    private fun toggleForwardingCalls(view: View) {
        if (!callsExpanded) {
            expandForwardingCalls()
        } else {
            collapseForwardingCalls()
        }
    }

    private fun expandDetour() {
        detourExpanded = true
        binding.iconDetour.rotation = 90f
        binding.tvBodyDetour.visibility = View.VISIBLE
    }

    private fun collapseDetour() {
        detourExpanded = false
        binding.iconDetour.rotation = 0f
        binding.tvBodyDetour.visibility = View.GONE
    }

    /**
     * Same flag-driven toggle, applied to the detour body.
     */
    private fun toggleDetour(view: View) {
        if (!detourExpanded) {
            expandDetour()
        } else {
            collapseDetour()
        }
    }

    /**
     * Runs on every resume, so the centred title, back button and hidden drawer and product
     * selector are applied again whenever the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        mainActivity.apply {
            setToolbarVisible(true)
            setToolbarTitle(getString(R.string.dashboard_esim_sim_card), Gravity.CENTER, true)
            setBackButtonVisible(true)
            setMenuDrawerVisible(false)
            setProductSelectorVisible(false)
        }

    }

    /**
     * Left empty because all view setup happens in onViewCreated.
     */
    override fun setupUi() {}

    /**
     * Returns true to mark the back press as handled after navigating to the SIM card screen.
     */
    override fun handleBackPress(): Boolean {
        navigateToFragmentWithDefaults(
            fragment = this,
            targetScreenId = ScreenId.MI_TARJETA_SIM.id
        )
        return true
    }
}
