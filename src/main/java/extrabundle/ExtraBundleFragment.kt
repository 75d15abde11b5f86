package extrabundle

import melbelia.R

import android.os.Bundle
import android.view.View
import app.bundles.ui.DataBundleViewModel
import app.bundles.ui.InjectableFragment
import app.ui.binding.FragmentBundleGroupListBinding
import app.ui.dialog.observeLiveData
import bonds.BundlesGroupAdapter

/**
 * The extra-bundle tab of BundleFragment: the line's bundle groups; the checked bundles are
 * activated together.
 */
class ExtraBundleFragment : InjectableFragment(R.layout.fragment_bundle_group_list, DataBundleViewModel::class.java) {

    override fun onCreated(savedInstanceState: Bundle?) {
        (viewModel as DataBundleViewModel).loadSubscriptionData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundlesViewModel = viewModel as DataBundleViewModel
        val views = binding as FragmentBundleGroupListBinding
        observeLiveData(bundlesViewModel.extraBundles) { groups ->
            views.bundlesRecycler.adapter = BundlesGroupAdapter(groups, childFragmentManager) { bond, checked ->
                if (checked == true) bundlesViewModel.addBundle(bond) else bundlesViewModel.removeBundle(bond)
            }
        }
        observeLiveData(bundlesViewModel.selectedBundles) {
            views.activateBundlesButton.isEnabled = !it.isNullOrEmpty()
        }
        views.activateBundlesButton.setOnClickListener { bundlesViewModel.activateSelectedBundles() }
    }
}
