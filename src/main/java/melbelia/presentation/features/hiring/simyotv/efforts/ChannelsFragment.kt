/*
 * Shows the TV channels card screen, where the action button sends an analytics event and opens an
 * external page. onResume tracks the screen name and sets up the toolbar, and back goes to the
 * MELBELIA_TV screen.
 */
package melbelia.presentation.features.hiring.simyotv.efforts

import melbelia.R

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.hiring.tv.ChannelsFragmentBase
import app.hiring.tv.TvBaseViewModel
import app.ui.binding.CardContentBinding
import app.model.ScreenId
import app.format.navigateToFragmentWithDefaults
import melbelia.presentation.features.MainActivity
import app.ui.dialog.ExternalLinkOpener

class ChannelsFragment : ChannelsFragmentBase(
    R.layout.fragment_channels_simyotv,
    TvBaseViewModel::class.java
) {

    override fun setupUi() {
        (binding as CardContentBinding).actionButton.setOnClickListener {
            // The analytics event is sent before the external page opens; if the activity is not a
            // MainActivity, null is passed.
            AnalyticsTracker.sendSimpleEvent("simyotv_content_view", activity as? MainActivity)
            ExternalLinkOpener.open(requireContext(), "https://tv.example/epg")
        }
    }

    override fun handleBackPress(): Boolean {
        navigateToFragmentWithDefaults(ScreenId.MELBELIA_TV.id)
        return true
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenName("/melbelia/privatearea/customer/tv/channel", mainActivity)
        
        // Centers the product title and hides the product selector and menu drawer, leaving only
        // back navigation on this screen.
        mainActivity.apply {
            setToolbarVisible(true)
            setToolbarTitle(
                title = getString(R.string.simyotv_product_name),
                gravity = Gravity.CENTER,
                addRightSpace = true
            )
            setProductSelectorVisible(false)
            setMenuDrawerVisible(false)
            setBackButtonVisible(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
