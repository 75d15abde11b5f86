package melbelia.presentation.features.hiring.fiber

import melbelia.R

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.core.os.bundleOf
import app.config.AppConfig
import app.format.buildUri
import app.format.buildUriWithToken
import app.format.navigateToFragmentWithDefaults
import app.format.observeTokenOnce
import app.hiring.HiringFiberFragmentBase
import app.model.PaymentConstants
import app.model.ScreenId
import app.model.WebviewType
import app.ui.dialog.observeLiveData
import app.ui.dialog.setPriceText
import hiring.HiringViewModel
import melbelia.data.ws.api.simyoapi.model.TokenOneUse

/**
 * Hiring of a fibre (FIBRA): the offers of purchase/fibers in a selector with the default one
 * chosen, the chosen offer and its price in the bar below, and "I want it" opening the hiring
 * page with a one-use token and the choice.
 */
class HiringFiberFragment : HiringFiberFragmentBase(R.layout.fragment_hiring_fiber, HiringViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fiberSelectorTitle.text = getString(R.string.hiring_fiber_selector_title)
        binding.fiberSelectorInfoIcon.visibility = View.GONE
        binding.innerBinding.apply {
            // Shown once an offer is chosen; this screen has no cancel or cycle warning.
            linearIWantItContainer.visibility = View.GONE
            textChangesCancel.visibility = View.GONE
            textWarningCycle.visibility = View.GONE
            actionButton.setOnClickListener(this@HiringFiberFragment::onIWantItClicked)
        }
        binding.fiberSelectorSpinner.onSelected { viewModel.selectFiber(it, viewModel.labels.value?.getOrNull(it) ?: "") }

        observeLiveData(viewModel.labels) { binding.fiberSelectorSpinner.setLabels(it) }
        observeLiveData(viewModel.selectedIndexLive) { binding.fiberSelectorSpinner.select(it) }
        observeLiveData(viewModel.selectedLabelLive) { binding.innerBinding.textFiberNameChossed.text = it }
        observeLiveData(viewModel.priceLive) {
            binding.innerBinding.textFiberPrice.setPriceText(it, showCurrency = true)
            binding.innerBinding.linearIWantItContainer.visibility = View.VISIBLE
        }
        // The offers are loaded once; coming back from the hiring page shows them as they were.
        if (viewModel.labels.value == null) viewModel.loadFibers()
    }

    private fun onIWantItClicked(view: View) {
        // Nothing happens until an offer has been chosen.
        val fiber = viewModel.availableFibers.getOrNull(viewModel.selectedIndex) ?: return
        val price = viewModel.priceLive.value ?: 0f
        viewModel.loadSecureToken()
        viewLifecycleOwner.observeTokenOnce(viewModel.secureTokenHolder) { token ->
            openHiringPage(token as TokenOneUse?, ScreenId.FIBRA.id, arrayOf(fiber.productId), price,
                "fiberPrice" to price)
        }
    }

    override fun onResume() {
        super.onResume()
        mainActivity.apply {
            showLogoToolbar()
            setProductSelectorVisible(false)
            setMenuDrawerVisible(true)
            setBottomNavigationVisible(true)
            setBackButtonVisible(false)
        }
    }
}

/** Fills a selector with the offers' labels. */
internal fun Spinner.setLabels(labels: List<CharSequence>?) {
    adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, labels.orEmpty()).apply {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}

/** Shows [position] as chosen; a selector told again what it shows would report it once more. */
internal fun Spinner.select(position: Int) {
    if (position >= 0 && position != selectedItemPosition) setSelection(position)
}

/** Calls [action] with the position the user picks. */
internal fun Spinner.onSelected(action: (Int) -> Unit) {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = action(position)
        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }
}

/**
 * Opens the hiring web page for the chosen products, as the mobile hiring screen does, with the
 * one-use token in its address (without it when none came, and the page asks for the session).
 */
internal fun androidx.fragment.app.Fragment.openHiringPage(
    token: TokenOneUse?,
    screenId: String,
    productIds: Array<String>,
    totalPrice: Float,
    vararg prices: Pair<String, Float>,
) {
    val oneUse = token?.tokenOneUse
    val url = if (oneUse.isNullOrBlank()) buildUri(AppConfig.hiringBaseUrl, "hiring")
        else buildUriWithToken(AppConfig.hiringBaseUrl, "hiring", oneUse)
    val extras = bundleOf(
        PaymentConstants.argUrlWebview to url.toString(),
        PaymentConstants.webviewType to WebviewType.WITH_MENU_AND_TITLE.id,
        PaymentConstants.webviewTitle to getString(R.string.navigation_hiring_lines_fiber),
        "selectedProductIds" to productIds,
        "hiring_screen_id" to screenId,
        "totalPrice" to totalPrice,
        *prices
    )
    navigateToFragmentWithDefaults(ScreenId.CONTRATAR_LINEAS_O_FIBRA.id, extras)
}
