/*
 * Shows the customer's delivery address in the first text of a three-text layout, and turns the
 * word "aquí" in a hint string into a link to a web page for changing it. On every resume the
 * fragment tracks the screen, sets up the host activity's chrome and asks the view model to load
 * the address. The observer registered in setupUi then writes the normalized complete address into
 * the first text. Back press navigates to a fixed screen id and consumes the event.
 */
package melbelia.presentation.features.personalArea.deliveryAddress

import melbelia.R

import app.di.BaseAppFragment
import delivery.DeliveryAddressViewModel

import analytics.AnalyticsTracker

import android.text.TextPaint
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import app.config.AppConfig
import app.ui.binding.TextTripleBinding
import app.ui.dialog.observeLiveData
import app.model.PaymentConstants
import app.model.ScreenId
import app.model.WebviewType
import app.format.navigateToFragmentWithDefaults

import melbelia.entity.DeliveryAddressData

class DeliveryAddressFragment :
    BaseAppFragment<TextTripleBinding, DeliveryAddressViewModel>(
        R.layout.fragment_custom_text_triple_view,
        DeliveryAddressViewModel::class.java
    ) {

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenName("/examplemobile/privatearea/customer/delivery-address", mainActivity)
        mainActivity?.apply {
            showLogoToolbar()
            setProductSelectorVisible(false)
            setMenuDrawerVisible(true)
            setBottomNavigationVisible(true)
            setBackButtonVisible(false)
        }
        // Loading here rather than once in setupUi fetches the address again each time the screen
        // returns, for example after the change-address page.
        viewModel.loadAddress()
    }

    override fun setupUi() {
        setupChangeAddressLink()
        observeLiveData(viewModel.addressLiveData) { address ->
            setAddressText(address)
        }
    }

    private fun setAddressText(address: DeliveryAddressData) {
        val addressNormalized= address.addressNormalized
        // A missing normalized address or complete address writes an empty string, so an earlier
        // address is cleared rather than left on screen.
        val completeAddress = addressNormalized?.completeAddress ?: ""
        binding.firstText.text = completeAddress
    }

    /**
     * Makes the word "aquí" in the string resource clickable.
     * Uses getString once and indexOf to find the clickable span range dynamically.
     */
    private fun setupChangeAddressLink() {
        val tv = binding.thirdText
        val fullText = getString(R.string.delivery_address_change_hint)
        val spannable = android.text.SpannableString(fullText)
        val linkWord = "aquí"
        // Only the first occurrence becomes clickable; for example, in "Cambia tu dirección aquí"
        // start is 20 and end is 24, and end is exclusive.
        val start = fullText.indexOf(linkWord)
        val end = start + linkWord.length
        spannable.setSpan(object : android.text.style.ClickableSpan() {
            override fun onClick(widget: View) {
                // The page is opened inside the app through navigation, not in an external
                // browser.
                val url = AppConfig.getBaseUrl() + "personal-data/delivery-address"
                val screenId = ScreenId.DIRECCION_DE_LA_ENTREGA.id
                // The current screen id is passed under its own key, next to the web view type and
                // the URL.
                val args = bundleOf(
                    PaymentConstants.webviewType to WebviewType.DETAIL_CUSTOM_VIEW_GO_BACK.id,
                    PaymentConstants.argUrlWebview to url,
                    "personal_data_delivery_address_screen_id" to screenId
                )
                navigateToFragmentWithDefaults(
                    ScreenId.CAMBIO_DIRECCION_ENTREGA_DATOS_PERSONALES.id,
                    args
                )
            }
            // Overrides the default link look: the span is drawn in the app color and is not
            // underlined.
            override fun updateDrawState(ds: TextPaint) {
                ds.color =
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.sim_blue
                    )
                ds.isUnderlineText = false
            }
        }, start, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = spannable
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tv.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        // A transparent highlight stops a colored box from flashing over the word when it is
        // tapped.
        tv.highlightColor = android.graphics.Color.TRANSPARENT
    }

    override fun handleBackPress(): Boolean {
        navigateToFragmentWithDefaults(ScreenId.DIRECCION_DE_LA_ENTREGA.id)
        // Returning true tells the base fragment that the back press has been handled.
        return true
    }
}
