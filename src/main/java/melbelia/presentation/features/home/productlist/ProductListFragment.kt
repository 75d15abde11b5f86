/*
 * Shows a searchable list of subscriptions from ProductListViewModel. Setup binds the view model
 * and the fragment into the layout and observes two streams. Each subscriptions emission reloads
 * the title from the arguments and may preselect a connection type. Each filteredSubscriptions
 * emission toggles the empty layout and installs a fresh SubscriptionAdapter. A row selection is
 * stored in CurrentUserData, then the user is sent to one of two screens by activation status.
 */
package melbelia.presentation.features.home.productlist

import android.view.Gravity
import android.view.View

import app.di.BaseAppFragment
import androidx.databinding.ViewDataBinding
import app.ui.binding.ProductListFragmentBindingBase
import app.model.ActivationStatus
import app.model.ScreenId
import app.format.navigateToFragmentWithDefaults
import app.ui.dialog.addDivider
import app.ui.dialog.observeLiveData
import app.ui.dialog.setIconSizeAndPadding

import melbelia.R
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.home.SubscriptionAdapter

class ProductListFragment : BaseAppFragment<ViewDataBinding, ProductListViewModel>(R.layout.product_list_fragment, ProductListViewModel::class.java) {

    /**
     * onResume puts this in the toolbar, so it shows whatever value it holds at that moment: empty
     * until updateTitleAndFilter has run.
     */
    var title: String = ""

    override fun setupUi() {
        val viewModel = viewModel as ProductListViewModel
        val binding = binding as ProductListFragmentBindingBase

        binding.setProductListViewModel(viewModel)
        binding.setProductListFragment(this)

        // Dividers
        binding.recyclerProductsProductList.addDivider(
            binding.root.context.getColor(R.color.primary_gray_10)
        )

        observeLiveData(viewModel.subscriptions) { subscriptions ->
            updateTitleAndFilter(subscriptions)
        }

        // The adapter is rebuilt from this filtered stream, not from the full subscriptions list,
        // so search and type filters decide the rows.
        observeLiveData(viewModel.filteredSubscriptions) { subscriptions ->
            updateEmptyState(subscriptions)
        }
    }

    override fun onResume() {
        super.onResume()
        // Update Main Activity title when fragment is shown
        mainActivity?.apply {
            setToolbarVisible(true)
            setToolbarTitle(this@ProductListFragment.title, Gravity.CENTER, addRightSpace = true)
            setBackButtonVisible(true)
            setMenuDrawerVisible(false)
            setProductSelectorVisible(false)
        }

        // Update search layout width line
        val iconSize = resources.getDimensionPixelSize(R.dimen.space_20)
        val padding = resources.getDimensionPixelSize(R.dimen.space_10)

        (binding as ProductListFragmentBindingBase).inputlayoutProductListSearch.setIconSizeAndPadding(iconSize, padding)
    }

    private fun updateTitleAndFilter(subscriptions: List<Subscription>) {

        title = arguments?.getString("ARGS_PRODUCT_LIST_TITLE").orEmpty()

        // Update search layout width line
        val iconSize = resources.getDimensionPixelSize(R.dimen.space_20)
        val padding = resources.getDimensionPixelSize(R.dimen.space_10)
        (binding as ProductListFragmentBindingBase).inputlayoutProductListSearch.setIconSizeAndPadding(iconSize, padding)

        // Search Layout
        // Set line subscription filters
        val containsFibra = subscriptions.any { it.isInternet }
        val containsLineas = subscriptions.any { it.isInternet.not() }

        // If only one type of subscription is present, preselect its connection type
        if (containsFibra != containsLineas) {
            (viewModel as ProductListViewModel).setConnectionType(
                if (containsFibra) ProductListViewModel.ConnectionType.FIBRA
                else ProductListViewModel.ConnectionType.LINEA,
            )
        }
    }

    /**
     * Each emission creates a new adapter with no item limit, so every filtered subscription is
     * shown and the old adapter is dropped.
     */
    private fun updateEmptyState(subscriptions: List<Subscription>) {
        val binding = binding as ProductListFragmentBindingBase

        // Update empty layout visibility
        binding.layoutProductsEmptyList.visibility = if (subscriptions.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerProductsProductList.visibility = if (subscriptions.isNotEmpty()) View.VISIBLE else View.GONE

        // Update list adapter
        binding.recyclerProductsProductList.adapter = SubscriptionAdapter(subscriptions, SelectionListener(this))
    }

    fun clearSearchField() {
        (binding as ProductListFragmentBindingBase).searchInput.setText("")
    }

    class SelectionListener(private val fragment: ProductListFragment) :
        SubscriptionAdapter.OnSubscriptionSelectedListener {
        /**
         * The selection is written to shared state before navigating, so the next screen and later
         * adapter binds see it. ACTIVE goes to TOTAL, and every other status goes to PENDIENTE.
         */
        override fun onItemSelected(subscription: Subscription) {
            melbelia.entity.common.CurrentUserData.selectedSubscription = subscription
            if (CurrentUserData.selectedSubscription?.activationStatus === ActivationStatus.ACTIVE) {
                fragment.navigateToFragmentWithDefaults(ScreenId.TOTAL.id)
            }
            else {
                fragment.navigateToFragmentWithDefaults(ScreenId.PENDIENTE.id)
            }
        }
    }

    companion object

}
