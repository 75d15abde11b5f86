package promotionalbundle

import melbelia.R

import android.os.Bundle
import android.view.View
import app.bundle.BundleViewModel
import app.di.BaseAppFragment
import app.ui.binding.FragmentBundleListBinding
import app.ui.dialog.observeLiveData
import bonds.BondAdapter
import melbelia.presentation.features.bundle.BundleFragment

/**
 * The promotional tab of BundleFragment: the line's promotional bundles; the checked ones are
 * activated together.
 */
class PromotionalBundlesFragment : BaseAppFragment<FragmentBundleListBinding, BundleViewModel>(R.layout.fragment_bundle_list, BundleViewModel::class.java) {
    private var bundleParentFragment: BundleFragment? = null

    /**
     * The tab screen that holds this list; the bundles' info sheets are shown over it.
     */
    fun setBundleParentFragment(parent: BundleFragment) {
        bundleParentFragment = parent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData(viewModel.promoBundles) { bundles ->
            binding.bundlesRecycler.adapter = BondAdapter(bundles, bundleParentFragment?.childFragmentManager ?: childFragmentManager) { bond, checked ->
                if (checked == true) viewModel.selectBundle(bond) else viewModel.deselectBundle(bond)
            }
        }
        observeLiveData(viewModel.selectedBundles) {
            binding.activateBundlesButton.isEnabled = !it.isNullOrEmpty()
        }
        binding.activateBundlesButton.setOnClickListener { viewModel.activateSelectedBundles() }
    }
}
