package melbelia.presentation.features.hiring.mobilefiber

import melbelia.R

import android.os.Bundle
import android.view.View
import app.format.observeTokenOnce
import app.hiring2.HiringMobileFiberFragmentBase
import app.hiring2.HiringViewModel
import app.model.ScreenId
import app.ui.dialog.observeLiveData
import app.ui.dialog.setPriceText
import melbelia.data.ws.api.simyoapi.model.TokenOneUse
import melbelia.entity.BondHiringMobile
import melbelia.presentation.features.hiring.fiber.onSelected
import melbelia.presentation.features.hiring.fiber.openHiringPage
import melbelia.presentation.features.hiring.fiber.select
import melbelia.presentation.features.hiring.fiber.setLabels

/**
 * Hiring of fibre with a mobile line (FIBRA_MÓVIL): the fibres and mobile rates of purchase/combo
 * in two selectors with the defaults chosen, the pair and its total price in the bar below, and
 * "I want it" opening the hiring page with a one-use token and both products.
 */
class HiringMobileFiberFragment : HiringMobileFiberFragmentBase(R.layout.fragment_hiring_mobile_fiber, HiringViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fiberSelectorTitle.text = getString(R.string.hiring_fiber_selector_title)
        binding.fiberSelectorInfoIcon.visibility = View.GONE
        binding.innerBinding.apply {
            linearIWantItContainer.visibility = View.GONE
            textChangesCancel.visibility = View.GONE
            textWarningCycle.visibility = View.GONE
            actionButton.setOnClickListener(this@HiringMobileFiberFragment::onIWantItClicked)
        }
        binding.fiberSelectorSpinner.onSelected { viewModel.selectFiber(it, viewModel.fiberLabels.value?.getOrNull(it) ?: "") }
        binding.mobileSelectorSpinner.onSelected { viewModel.selectedBundle.value = viewModel.availableBundles.value?.getOrNull(it) }

        observeLiveData(viewModel.fiberLabels) { binding.fiberSelectorSpinner.setLabels(it) }
        observeLiveData(viewModel.selectedFiberIndexLive) { it?.let(binding.fiberSelectorSpinner::select) }
        observeLiveData(viewModel.availableBundles) { bundles -> binding.mobileSelectorSpinner.setLabels(bundles.map { it.productName ?: "" }) }
        observeLiveData(viewModel.selectedBundle) { bundle ->
            viewModel.availableBundles.value?.indexOf(bundle)?.let(binding.mobileSelectorSpinner::select)
            showChoice()
        }
        observeLiveData(viewModel.fiberLabel) { showChoice() }
        observeLiveData(viewModel.fiberPrice) { showChoice() }
        if (viewModel.fiberLabels.value == null) viewModel.loadHiringData()
    }

    /** The bar shows the fibre and the mobile rate chosen, and what both cost together. */
    private fun showChoice() {
        val fiber = viewModel.fiberLabel.value ?: return
        val bundle = viewModel.selectedBundle.value
        binding.innerBinding.apply {
            textFiberNameChossed.text = listOfNotNull(fiber, bundle?.productName).joinToString(" + ")
            textFiberPrice.setPriceText((viewModel.fiberPrice.value ?: 0f) + linePrice(bundle), showCurrency = true)
            linearIWantItContainer.visibility = View.VISIBLE
        }
    }

    private fun linePrice(bundle: BondHiringMobile?) = bundle?.price ?: 0f

    private fun onIWantItClicked(view: View) {
        // Nothing happens until a fibre has been chosen.
        val fiber = viewModel.availableFibers.getOrNull(viewModel.selectedFiberIndex) ?: return
        val bundle = viewModel.selectedBundle.value
        val fiberPrice = viewModel.fiberPrice.value ?: 0f
        val linePrice = linePrice(bundle)
        viewModel.loadSecureToken()
        viewLifecycleOwner.observeTokenOnce(viewModel.secureToken) { token ->
            openHiringPage(token as TokenOneUse?, ScreenId.FIBRA_MÓVIL.id, listOfNotNull(fiber.productId, bundle?.productID).toTypedArray(),
                fiberPrice + linePrice, "fiberPrice" to fiberPrice, "linePrice" to linePrice)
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
