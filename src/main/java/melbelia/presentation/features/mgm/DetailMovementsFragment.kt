/*
 * Shows the movement details of the referral program in a WebviewFragment nested in this screen,
 * loading the URL held by the view model. On view creation it sets up the host activity's toolbar
 * and drawer, then commits the webview. Back navigates to a fixed screen.
 */
package melbelia.presentation.features.mgm

import melbelia.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.mgm.injection.MgmHistoryViewModel
import app.mgm.injection.HiltDetailMovementsFragment
import app.model.PaymentConstants
import app.model.ScreenId
import app.model.WebviewType
import melbelia.presentation.features.webview.WebviewFragment
import java.util.Locale
import app.format.navigateToFragmentWithDefaults

class DetailMovementsFragment:
    HiltDetailMovementsFragment<MgmHistoryViewModel>(R.layout.detail_movements_fragment, MgmHistoryViewModel::class.java)  {

    val webviewFragment = WebviewFragment()

    public override fun setupUi() {
    }

    public override fun handleBackPress(): Boolean {
        // Back goes to the screen ScreenId.FUNCIONAMIENTO_Y_SALDO rather than popping the stack,
        // and true is returned to the caller.
        navigateToFragmentWithDefaults(
            ScreenId.FUNCIONAMIENTO_Y_SALDO.id
        )
        return true
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainActivity.run {

            setToolbarVisible(true)
           // Locale.ROOT keeps the uppercase mapping independent of the device language. The
           // webview title is built the same way.
           setToolbarTitle( getString(R.string.mgm_title_detalle_movimientos).uppercase(Locale.ROOT), Gravity.CENTER, true )
            setBackButtonVisible(true)
            setProductSelectorVisible(false)
            setMenuDrawerVisible(false)
            showWebview(webviewFragment)
        }
    }

    private fun showWebview(webviewFragment: WebviewFragment) {
        val args = Bundle()
        args.putString(PaymentConstants.argUrlWebview, viewModel.url)
        args.putString(PaymentConstants.webviewType, WebviewType.DETAIL_VIEW.id)
        args.putString(PaymentConstants.webviewTitle, getString(R.string.mgm_title_detalle_movimientos).uppercase(Locale.ROOT))
        // The arguments must be set before the transaction so the webview finds the URL, type and
        // title when it starts.
        webviewFragment.arguments = args

        // The child fragment manager ties the webview to this fragment's lifecycle and places it
        // in the detailMovFragment container of its layout.
        childFragmentManager.beginTransaction()
            .replace(R.id.detailMovFragment, webviewFragment)
            .commit()
    }
}
