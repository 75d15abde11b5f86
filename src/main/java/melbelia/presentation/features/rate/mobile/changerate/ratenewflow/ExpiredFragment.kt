/*
 * Shows what switching to a new rate costs while expired extra bundles are still active, and leads
 * to the recharge screen. Arguments supply the rate data, which seeds the view model's
 * expiredBundles. Each expiredBundles emission is filtered against the extra bundles and summed.
 * It also rebuilds the HTML summary and binds a new ExpiredBundlesAdapter. Unticking a row opens a
 * dialog that can call deactivateBundle. A true deactivationResult sets rechargeRequested, and a
 * later emission with no remaining bundles then navigates to the recharge screen on its own.
 */
package melbelia.presentation.features.rate.mobile.changerate.ratenewflow

import melbelia.R

import androidx.core.os.bundleOf

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.di.BaseAppFragment
import app.bundles.BundleDeactivationViewModel
import androidx.core.content.ContextCompat
import app.format.navigateTo
import app.format.navigateToFragmentWithDefaults
import app.model.MenuOption
import app.model.ProductType
import app.model.ScreenId
import app.ui.binding.ActionsBinding
import app.ui.binding.DetailListBinding
import app.ui.binding.MenuItemBaseBinding
import app.ui.dialog.addDivider
import app.ui.dialog.colorSubstrings
import app.ui.dialog.observeLiveData
import app.ui.dialog.setEuroAmount
import melbelia.entity.Bond
import melbelia.entity.ExpiredBundle
import melbelia.entity.NewRateChange
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData

/**
 * Fluxo de troca de tarifa (nova jornada): exibe os bundles expirados, calcula o valor total
 * de recarga necessário e abre a tela de recarga.
 */
class ExpiredFragment : BaseAppFragment<DetailListBinding, BundleDeactivationViewModel>(
    R.layout.detail_list_view,
    BundleDeactivationViewModel::class.java
), ExpiredBundlesAdapter.ExpiredBundleListener {

    /**
     * Rebuilt on each emission of expiredBundles as the payment-type line followed by one
     * "<br/>"-separated product line per expired bundle. It is sent to the recharge screen as
     * ARGS_RATE_SELECTEDNAME_MUST_RECHARGE.
     */
    private var expiredBundlesHtml: String = ""
    /**
     * Set only when deactivationResult emits true, and nothing here resets it. It gates the
     * automatic navigation in onExpiredBundlesLoaded.
     */
    private var rechargeRequested = false
    /**
     * Replaced on every expiredBundles emission, because the adapter's list cannot change after
     * construction.
     */
    var expiredBundlesAdapter: ExpiredBundlesAdapter? = null

    override fun setupUi() {
        // The destructuring is positional, so it must follow FragmentData's declaration order.
        // price and balance are both Float, so swapping them would compile and silently exchange
        // the two values.
        val (activeRateBond, currentRate, newRate, selectedRateName, extraBundles, rc, sp, price, paymentType, balance) = loadArguments()
        // A first version built from the arguments' payment type; onExpiredBundlesLoaded rebuilds
        // it with the bundle lines.
        expiredBundlesHtml = buildExpiredBundlesHtml(paymentType, newRate)

        viewModel.sumBondPrices(extraBundles)
        setMonthlyCharge(balance)
        binding.noteText.text = getString(R.string.label_current_rate, newRate.productName)
        setTotalAdditionalCharge(price)
        @Suppress("UNCHECKED_CAST")
        val initialExpiredBundles =
            requireArguments().getSerializable("ARGS_EXPIRED_BUNDLES_NEW_FLOW") as? List<ExpiredBundle>
        // Seeds the list from the arguments. A missing or non-list value becomes an empty list.
        viewModel.expiredBundles.value = initialExpiredBundles ?: emptyList()

        // The pending-bundle and total amounts are redrawn whenever the summed bundle price
        // changes.
        observeLiveData(viewModel.totalPrice) { totalPrice ->
            updateAmounts(price, balance, totalPrice)
        }

        // totalPrice.value and expiredBundlesHtml are read when the button is clicked, so the
        // recharge screen gets the values from the latest emission.
        binding.actionButton.setOnClickListener {
            openRechargeScreen(
                sp, newRate, selectedRateName, balance, currentRate,
                activeRateBond, extraBundles, rc
            )
        }

        observeLiveData(viewModel.deactivationResult) { complete ->
            onRechargeStatus(complete)
        }
        observeLiveData(viewModel.expiredBundles) { expiredBundles ->
            onExpiredBundlesLoaded(
                expiredBundles, extraBundles, sp, newRate, selectedRateName, balance,
                currentRate, activeRateBond, rc
            )
        }
    }

    /**
     * An unrecognised or empty payment type gives an empty prefix. For example, a rate named X
     * then yields ": <b>X</b>".
     */
    private fun buildExpiredBundlesHtml(paymentType: String?, newRate: Bond): String {
        val prefix = when (ProductType.of(paymentType.orEmpty())) {
            ProductType.CONTRATO -> getString(R.string.common_item_postpago)
            ProductType.PREPAGO -> getString(R.string.common_item_prepago)
            ProductType.FIBRA -> getString(R.string.common_item_fiber)
            else -> ""
        }
        return "$prefix: <b>${newRate.productName}</b>"
    }

    /**
     * For example, pending bundles of 10, a new rate of 20 and a balance of 5 give 10 + 20 − 5 =
     * 25. With a balance of 40 the same inputs show −10, because no floor is applied.
     */
    private fun updateAmounts(price: Float, balance: Float, totalPrice: Float) {
        binding.tvPendingBundlesQt.setEuroAmount(totalPrice, trimmed = true)
        // total a recarregar = bundles pendentes + nova tarifa - saldo
        val totalToRecharge = totalPrice + price - balance
        binding.tvTotalToRechargeQt.setEuroAmount(totalToRecharge, trimmed = true)
    }

    private fun openRechargeScreen(
        sp: Subscription?,
        newRate: Bond,
        selectedRateName: String,
        balance: Float,
        currentRate: List<Bond>,
        activeRateBond: Bond?,
        extraBundles: List<Bond>,
        rc: NewRateChange?
    ) {
        // EXTRA_BUNDLE_PRICE carries totalPrice.value as it is at this moment and is null if that
        // has not been set. The balance is sent under both BALANCE and ARGS_BALANCE.
        val bundle = bundleOf(
            Pair("ARGS_CURRENT_SUBSCRIPTION", sp),
            Pair("EXTRA_BUNDLE_PRICE", viewModel.totalPrice.value),
            Pair("SELECTED_RATE_PRICE", newRate.price),
            Pair("ARGS_RATE_SELECTION", newRate),
            Pair("ARGS_RATE_SELECTEDNAME", selectedRateName),
            Pair("ARGS_RATE_SELECTEDNAME_MUST_RECHARGE", expiredBundlesHtml),
            Pair("BALANCE", balance),
            Pair("ARGS_RATE_SELECTION", newRate),
            Pair("ARGS_RATE_CURRENT", currentRate),
            Pair("ARGS_BALANCE", balance),
            Pair("ARGS_ACTIVE_RATE", activeRateBond),
            Pair("ARGS_EXTRA_BUNDLES", extraBundles),
            Pair("ARGS_RATE_CHANGE", rc)
        )
        navigateTo(ScreenId.TARIFA_RECARGA.id, bundle, null, null)
    }

    private fun onRechargeStatus(rechargeStatus: Boolean) {
        // The message is shown through runOnUiThread, which posts it to the main thread when
        // called from elsewhere.
        requireActivity().runOnUiThread {
            showRechargeMessage(rechargeStatus)
        }
    }

    private fun showRechargeMessage(rechargeStatus: Boolean) {
        // A false result shows nothing and leaves rechargeRequested unchanged.
        if (rechargeStatus) {
            rechargeRequested = true
            mainActivity.showTopToast(getString(R.string.success_recharge_created))
        }
    }

    private fun onExpiredBundlesLoaded(
        expired: List<ExpiredBundle>,
        extraBundles: List<Bond>,
        sp: Subscription?,
        newRate: Bond,
        selectedRateName: String,
        balance: Float,
        currentRate: List<Bond>,
        activeRateBond: Bond?,
        rc: NewRateChange?
    ) {
        // Everything below uses this filtered list rather than the raw emission: the sum, the
        // summary lines, the adapter and the empty check.
        val expiredList = viewModel.filterExpiredBundles(extraBundles, expired)
        viewModel.sumExpiredBundlePrices(expiredList)
        // Reset before appending so that repeated emissions do not pile up lines. For bundles A
        // and B the result is the prefix line, then "<br/>label: <b>A</b>", then "<br/>label:
        // <b>B</b>", where label is the R.string.label_product text. The prefix here comes from
        // sp's payment type.
        expiredBundlesHtml = buildExpiredBundlesHtml(sp?.paymentType, newRate)
        expiredList.forEach { bundle ->
            expiredBundlesHtml += "<br/>${getString(R.string.label_product)}: <b>${bundle.name}</b>"
        }
        expiredBundlesAdapter = ExpiredBundlesAdapter(this, expiredList)
        binding.recyclerExpiredBundlesNewFlow.adapter = expiredBundlesAdapter
        binding.recyclerExpiredBundlesNewFlow.addDivider(binding.root.context.getColor(R.color.color_arrows_list))

        // This fires only after a successful deactivation has left no bundles. Unlike
        // openRechargeScreen, its arguments leave out ARGS_RATE_SELECTEDNAME_MUST_RECHARGE.
        if (expiredList.isEmpty() && rechargeRequested) {
            val bundle = bundleOf(
                Pair("ARGS_CURRENT_SUBSCRIPTION", sp),
                Pair("EXTRA_BUNDLE_PRICE", viewModel.totalPrice.value),
                Pair("SELECTED_RATE_PRICE", newRate.price),
                Pair("ARGS_RATE_SELECTION", newRate),
                Pair("ARGS_RATE_SELECTEDNAME", selectedRateName),
                Pair("BALANCE", balance),
                Pair("ARGS_RATE_CURRENT", currentRate),
                Pair("ARGS_BALANCE", balance),
                Pair("ARGS_ACTIVE_RATE", activeRateBond),
                Pair("ARGS_EXTRA_BUNDLES", extraBundles),
                Pair("ARGS_RATE_CHANGE", rc)
            )
            navigateTo(ScreenId.TARIFA_RECARGA.id, bundle, null, null)
        }
    }

    private fun setTotalAdditionalCharge(price: Float) {
        binding.tvNewRateQt.setEuroAmount(price, trimmed = true)
    }

    private fun setMonthlyCharge(balance: Float) {
        binding.tvBalanceQt.setEuroAmount(balance, trimmed = true)
    }

    /**
     * requireArguments throws when the fragment has no arguments. Missing values fall back to
     * defaults: null for the active rate, change and subscription, an empty Bond for the new rate,
     * empty lists and strings, and 0 for the prices. filterIsInstance drops any list element that
     * is not a Bond.
     */
    private fun loadArguments(): FragmentData {
        val activeRateBond = requireArguments().getSerializable("ARGS_ACTIVE_RATE") as? Bond
        val currentRate = (arguments?.getSerializable("ARGS_RATE_CURRENT") as? List<*>)?.filterIsInstance<Bond>()
            ?: emptyList()
        val newRate = requireArguments().getSerializable("ARGS_RATE_SELECTION") as? Bond ?: Bond()
        val selectedRateName = requireArguments().getString("ARGS_RATE_SELECTEDNAME") ?: ""
        val extraBundles = (requireArguments().getSerializable("ARGS_EXTRA_BUNDLES") as? List<*>)?.filterIsInstance<Bond>()
            ?: emptyList()
        val rc = requireArguments().getSerializable("ARGS_RATE_CHANGE") as? NewRateChange
        val sp = requireArguments().getSerializable("ARGS_CURRENT_SUBSCRIPTION") as? Subscription
        val price = requireArguments().getFloat("SELECTED_RATE_PRICE", 0f)
        val balance = requireArguments().getFloat("ARGS_BALANCE", 0f)
        val paymentType = sp?.paymentType.orEmpty()
        return FragmentData(activeRateBond, currentRate, newRate, selectedRateName, extraBundles, rc, sp, price, paymentType, balance)
    }

    /**
     * When availability is null nothing happens, and the row stays unticked.
     */
    override fun onBundleSelected(expiredBundle: ExpiredBundle, checkBox: CheckBox) {
        when (expiredBundle.available) {
            true -> showAvailableBundle(expiredBundle, checkBox)
            false -> showUnavailableBundle(expiredBundle, checkBox)
            null -> {}
        }
    }

    private fun showUnavailableBundle(expiredBundle: ExpiredBundle, checkBox: CheckBox) {
        requireActivity().runOnUiThread {
            buildUnavailableBundleDialog(expiredBundle, checkBox)
        }
    }

    /**
     * With no context the builder is null, so no dialog is shown and the row stays unticked. The
     * layout is still inflated.
     */
    private fun buildUnavailableBundleDialog(expiredBundle: ExpiredBundle, checkBox: CheckBox) {
        val builder: AlertDialog.Builder? = context?.let {
            AlertDialog.Builder(it, R.style.Melbelia_Theme_Dialog)
        }
        val dialogView = DataBindingUtil.inflate<MenuItemBaseBinding>(
            layoutInflater, R.layout.bundle_choice_alert_layout, null, false
        )
        builder?.setView(dialogView.root)
        val alertDialog = builder?.create()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Touching outside does not close the dialog, so it ends only through one of its three
        // buttons.
        alertDialog?.setCanceledOnTouchOutside(false)
        alertDialog?.show()

        // The selected subscription must be set when this dialog opens, because its msisdn is read
        // with !!.
        val headerText = getString(
            R.string.melbelia_bundle_unavailable_extraction_description,
            expiredBundle.name,
            CurrentUserData.selectedSubscription!!.msisdn
        )
        // The header is applied only when the bundle has a name; with a null name the message view
        // keeps its inflated content.
        expiredBundle.name?.let { name ->
            dialogView.textviewDialogMessage.colorSubstrings(
                headerText,
                listOf(name, CurrentUserData.selectedSubscription!!.msisdn),
                ContextCompat.getColor(binding.root.context, R.color.color_primary)
            )
        }

        dialogView.apply {
            // Closes the dialog and deactivates by productID without re-ticking the row. A null
            // productID skips the call. The result arrives through deactivationResult.
            primaryButton.setOnClickListener {
                alertDialog?.cancel()
                expiredBundle.productID?.let { requireNotNull(it) }?.let {
                    viewModel.deactivateBundle(it)
                }
            }
            secondaryButton.setOnClickListener {
                dismissAndCheck(alertDialog, checkBox)
            }
            leftIcon.setOnClickListener {
                dismissAndCheck(alertDialog, checkBox)
            }
        }
    }

    private fun showAvailableBundle(expiredBundle: ExpiredBundle, checkBox: CheckBox) {
        requireActivity().runOnUiThread {
            buildAvailableBundleDialog(expiredBundle, checkBox)
        }
    }

    /**
     * Works the same way as the unavailable dialog but uses a different layout with no header
     * text, and closes through leftImage.
     */
    private fun buildAvailableBundleDialog(expiredBundle: ExpiredBundle, checkBox: CheckBox) {
        val builder: AlertDialog.Builder? = context?.let {
            AlertDialog.Builder(it, R.style.Melbelia_Theme_Dialog)
        }
        val dialogView = DataBindingUtil.inflate<ActionsBinding>(
            layoutInflater, R.layout.bundle_extraction_alert_layout, null, false
        )
        builder?.setView(dialogView.root)
        val alertDialog = builder?.create()

        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.setCanceledOnTouchOutside(false)
        alertDialog?.show()

        dialogView.apply {
            primaryButton.setOnClickListener {
                alertDialog?.cancel()
                expiredBundle.productID?.let { requireNotNull(it) }?.let {
                    viewModel.deactivateBundle(it)
                }
            }
            secondaryButton.setOnClickListener {
                dismissAndCheck(alertDialog, checkBox)
            }
            leftImage.setOnClickListener {
                dismissAndCheck(alertDialog, checkBox)
            }
        }
    }

    /**
     * Re-ticks the row after a cancel; the adapter ignores ticks, so the dialog does not reopen.
     */
    private fun dismissAndCheck(alertDialog: AlertDialog?, checkBox: CheckBox) {
        alertDialog?.cancel()
        checkBox.isChecked = true
    }

    /**
     * Back always returns to the TARIFA screen and reports the press as handled.
     */
    override fun handleBackPress(): Boolean {
        navigateToFragmentWithDefaults(ScreenId.TARIFA.id)
        return true
    }

    /**
     * The toolbar and menu state is reapplied on every resume, including on return from the
     * recharge screen.
     */
    override fun onResume() {
        super.onResume()
        mainActivity.showLogoToolbar()
        mainActivity.setToolbarTitle(getString(R.string.title_mobile_plans), Gravity.CENTER, true)
        mainActivity.setProductSelectorVisible(false)
        mainActivity.setMenuDrawerVisible(false)
        mainActivity.setBackButtonVisible(true)
        mainActivity.unblockDrawer(true)
        mainActivity.setSelectedMenuOption(MenuOption.TARIFA)
    }

    /**
     * The declaration order is the order that setupUi's destructuring depends on.
     */
    private data class FragmentData(
        val activeRateBond: Bond?,
        val currentRate: List<Bond>,
        val newRate: Bond,
        val selectedRateName: String,
        val extraBundles: List<Bond>,
        val rc: NewRateChange?,
        val sp: Subscription?,
        val price: Float,
        val paymentType: String,
        val balance: Float
    )

    companion object
}
