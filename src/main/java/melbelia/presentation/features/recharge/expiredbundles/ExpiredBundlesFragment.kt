/*
 * Lists the expired bundles passed to the screen and lets the user deactivate one or move on to
 * tariffs or a recharge. setupUi copies the argument list into the view model's expiredBundles,
 * computes the recharge total and observes both expiredBundles and deactivationResult. Each list
 * emission rebuilds the adapter in updateBundleList. Unticking a row calls onBundleClick, which
 * opens one of two dialogs. In either dialog the primary button requests deactivation, and the
 * other buttons cancel the dialog and re-tick the row. A true deactivationResult arms
 * emptyDialogPending, so a later empty list opens a dialog that leads to the recharges screen.
 */
package melbelia.presentation.features.recharge.expiredbundles

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.di.BaseAppFragment
import androidx.databinding.ViewDataBinding
import app.bundles.BundleDeactivationViewModel
import app.ui.binding.ActionRowBinding
import app.ui.binding.ActionsBinding
import app.ui.binding.ExpandableListBinding
import app.ui.binding.MenuItemBaseBinding
import kotlin.math.ceil
import app.model.MenuOption
import app.model.ScreenId
import app.format.navigateToFragmentWithDefaults
import melbelia.R
import melbelia.entity.ExpiredBundle
import melbelia.entity.common.CurrentUserData
import app.ui.dialog.addDivider
import app.ui.dialog.observeLiveData
import app.ui.dialog.colorSubstrings

class ExpiredBundlesFragment : BaseAppFragment<ViewDataBinding, BundleDeactivationViewModel>(
    R.layout.expandable_list,
    BundleDeactivationViewModel::class.java,
),
    ExpiredBundlesAdapter.ExpiredBundleListener {
    companion object

    /**
     * Null until the first expiredBundles emission, then replaced by a new instance on each one.
     */
    var expiredBundlesAdapter: ExpiredBundlesAdapter? = null
    /**
     * Set only after a true deactivationResult, so opening the screen with no bundles shows no
     * dialog. An emptied list after a deactivation does show it.
     */
    private var emptyDialogPending = false
    /**
     * A whole-euro amount as a string, at most 90, passed to the recharge screen. It is recomputed
     * in setupUi and on every list update.
     */
    private var sumToRecharge = ""

    private fun updateBundleList(list: List<ExpiredBundle>) {
        val deactivationViewModel = (viewModel as BundleDeactivationViewModel)
        // The total is taken from the view model's current value, not from `list`. A missing price
        // counts as 0, and the sum is rounded up before `coerceAtMost` with 90: prices 4.5 and 3.2 give
        // 7.7, then 8. With no value at all the result is "0".
        sumToRecharge = deactivationViewModel.expiredBundles
            .value?.sumOf { it.price?.toDouble() ?: 0.0 }
            ?.let { ceil(it).toInt().coerceAtMost(90).toString() } ?: "0"
        // The check runs before the adapter swap, so the empty list is still bound and the
        // recycler shows no rows behind the dialog.
        if (list.isEmpty() && emptyDialogPending) {
            showEmptyDialog()
        }
        expiredBundlesAdapter = ExpiredBundlesAdapter(this@ExpiredBundlesFragment, list)
        val expandableListBinding = (binding as ExpandableListBinding)
        with(expandableListBinding) {
            recyclerExpiredBundles.apply {
                adapter = expiredBundlesAdapter
                addDivider(root.context.getColor(R.color.gray_0))
            }
        }
    }

    private fun openTariffs(it: View) {
        navigateToFragmentWithDefaults(ScreenId.TARIFA.id)
    }

    /**
     * The value sent is sumToRecharge as it stands at click time. setupUi sets it before this
     * listener is attached.
     */
    private fun openRechargeWithSum(it: View) {
        val args = bundleOf(
            "CHECK_EXPIRED_BUNDLES" to false,
            "SUM_EXPIRED_BUNDLES_TO_RECHARGE" to sumToRecharge,
        )
        findNavController().navigate(R.id.rechargeFragment, args)
    }

    /**
     * Runs the handling on the UI thread. A false result changes nothing and leaves
     * emptyDialogPending as it was.
     */
    private fun onBundleCheckResult(bundleCheckResult: Boolean) {
        requireActivity().runOnUiThread { showBundlesChecked(bundleCheckResult) }
    }

    private fun showBundlesChecked(result: Boolean) {
        if (result) {
            emptyDialogPending = true
            mainActivity?.showTopToast(getString(R.string.expired_bundles_deactivating))
        }
    }

    /**
     * Shared by the dismiss and close controls of both bundle dialogs. The re-tick is ignored by
     * the adapter's listener, so no new dialog opens.
     */
    private fun dismissAndCheck(dialog: AlertDialog?, checkBox: CheckBox) {
        dialog?.cancel()
        checkBox.isChecked = true
    }

    fun showEmptyDialog() {
        requireActivity().runOnUiThread { showRechargeInfoDialog() }
    }

    /**
     * Without a context the builder and dialog are null, and every safe call on them is skipped,
     * so nothing is shown.
     */
    private fun showRechargeInfoDialog() {
        val builder = context?.let { AlertDialog.Builder(it, R.style.CustomAlertDialog) }
        val dialogView = DataBindingUtil.inflate<ActionRowBinding>(
            layoutInflater,
            R.layout.action_row,
            null,
            false,
        )
        builder?.setView(dialogView.root)
        val dialog = builder?.create()
        dialogView.actionButton.setOnClickListener { onRechargeInfoConfirm(dialog, it) }
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A tap outside does not close the dialog; its action button cancels it and opens the
        // recharges screen.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    private fun onRechargeInfoConfirm(dialog: AlertDialog?, it: View) {
        dialog?.cancel()
        navigateToFragmentWithDefaults(ScreenId.RECARGAS.id)
    }

    private fun showUnavailableDialog(expiredBundle: ExpiredBundle, checkBox: CheckBox) {
        requireActivity().runOnUiThread { populateUnavailableDialog(expiredBundle, checkBox) }
    }

    /**
     * CurrentUserData.selectedSubscription must be non-null here, or the !! throws. The message
     * carries the bundle name and the subscription's msisdn, and both are coloured with gray_1000.
     */
    private fun populateUnavailableDialog(expiredBundle: ExpiredBundle, checkBox: CheckBox) {
        val builder = context?.let { AlertDialog.Builder(it, R.style.CustomAlertDialog) }
        val dialogView = DataBindingUtil.inflate<MenuItemBaseBinding>(
            layoutInflater,
            R.layout.menu_item_base,
            null,
            false,
        )
        builder?.setView(dialogView.root)
        val dialog = builder?.create()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
        val message = getString(
            R.string.im_bundle_unavailable_dialog_header,
            expiredBundle.name,
            CurrentUserData.selectedSubscription!!.msisdn,
        )
        // With a null bundle name, colorSubstrings is not called, so the message is not applied to
        // the text view.
        expiredBundle.name?.let { bundleName ->
            dialogView.textviewDialogMessage.colorSubstrings(
                message,
                listOf(
                    bundleName,
                    CurrentUserData.selectedSubscription!!.msisdn,
                ),
                ContextCompat.getColor(
                    (binding as ExpandableListBinding).root.context,
                    R.color.gray_1000,
                ),
            )
        }
        dialogView.primaryButton.run {
            setOnClickListener {
                onUnavailableBundlePurchase(dialog, expiredBundle, it)
            }
        }
        dialogView.secondaryButton.run {
            setOnClickListener {
                onUnavailableDismissClick(dialog, checkBox, it)
            }
        }
        dialogView.leftIcon.run {
            setOnClickListener {
                onUnavailableCloseClick(dialog, checkBox, it)
            }
        }
    }

    /**
     * Cancels the dialog and, when productID is set, asks the view model to deactivate that
     * product. The result returns through deactivationResult to onBundleCheckResult. With a null
     * productID only the dialog closes, and the row stays unticked.
     */
    private fun onUnavailableBundlePurchase(
        dialog: AlertDialog?,
        expiredBundle: ExpiredBundle,
        it: View,
    ) {
        dialog?.cancel()
        expiredBundle.productID?.let {
            (viewModel as BundleDeactivationViewModel).deactivateBundle(it)
        }
    }

    private fun onUnavailableDismissClick(
        dialog: AlertDialog?,
        checkBox: CheckBox,
        it: View,
    ) {
        dismissAndCheck(dialog, checkBox)
    }

    private fun onUnavailableCloseClick(
        dialog: AlertDialog?,
        checkBox: CheckBox,
        it: View,
    ) {
        dismissAndCheck(dialog, checkBox)
    }

    private fun showAvailableDialog(expiredBundle: ExpiredBundle, checkBox: CheckBox) {
        requireActivity().runOnUiThread { populateAvailableDialog(expiredBundle, checkBox) }
    }

    private fun populateAvailableDialog(expiredBundle: ExpiredBundle, checkBox: CheckBox) {
        val builder = context?.let { AlertDialog.Builder(it, R.style.CustomAlertDialog) }
        val dialogView = DataBindingUtil.inflate<ActionsBinding>(
            layoutInflater,
            R.layout.actions,
            null,
            false,
        )
        builder?.setView(dialogView.root)
        val dialog = builder?.create()
        with(dialogView) {
            primaryButton.run {
                setOnClickListener {
                    onAvailablePurchaseClick(dialog, expiredBundle, it)
                }
            }
            secondaryButton.run {
                setOnClickListener {
                    onAvailableDismissClick(dialog, checkBox, it)
                }
            }
            leftImage.run {
                setOnClickListener {
                    onAvailableCloseClick(dialog, checkBox, it)
                }
            }
        }
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    /**
     * Sends the same request as onUnavailableBundlePurchase; the two dialogs differ in layout and
     * message, not in the action.
     */
    private fun onAvailablePurchaseClick(
        dialog: AlertDialog?,
        expiredBundle: ExpiredBundle,
        it: View,
    ) {
        dialog?.cancel()
        expiredBundle.productID?.let {
            (viewModel as BundleDeactivationViewModel).deactivateBundle(it)
        }
    }

    private fun onAvailableDismissClick(
        dialog: AlertDialog?,
        checkBox: CheckBox,
        it: View,
    ) {
        dismissAndCheck(dialog, checkBox)
    }

    private fun onAvailableCloseClick(
        dialog: AlertDialog?,
        checkBox: CheckBox,
        it: View,
    ) {
        dismissAndCheck(dialog, checkBox)
    }

    override fun setupUi() {
        val expiredBundles =
            (viewModel as BundleDeactivationViewModel).expiredBundles
        // A missing argument, or one that is not a List, yields an empty list, so the screen shows
        // no rows and no dialog.
        expiredBundles.value = arguments?.getSerializable(
            "ARGS_EXPIRED_BUNDLES",
        ).let { it as? List<ExpiredBundle> } ?: emptyList()
        // Uses the same rounding and cap of 90 as updateBundleList, so the recharge button has a
        // total before any observer runs.
        sumToRecharge = (viewModel as BundleDeactivationViewModel).expiredBundles.value?.sumOf {
            it.price?.toDouble() ?: 0.0
        }?.let { ceil(it).toInt().coerceAtMost(90).toString() } ?: "0"
        with((binding as ExpandableListBinding)) {
            confirmButton.setOnClickListener { openTariffs(it) }
            cancelButton.setOnClickListener {
                openRechargeWithSum(it)
            }
        }
        // `expiredBundles` already holds the argument list, so `updateBundleList` receives
        // it once observation starts.
        observeLiveData(
            (viewModel as BundleDeactivationViewModel).deactivationResult,
            ::onBundleCheckResult,
        )
        observeLiveData(
            (viewModel as BundleDeactivationViewModel).expiredBundles,
            ::updateBundleList,
        )
    }

    override fun onResume() {
        super.onResume()
        mainActivity?.apply {
            showLogoToolbar()
            setToolbarVisible(true)
            setBottomNavigationVisible(true)
            setBackButtonVisible(true)
            setSelectedMenuOption(MenuOption.RECARGAS)
            showCloseButton(false)
        }
    }

    /**
     * A null available flag shows no dialog and leaves the row unticked. True opens the
     * ActionsBinding dialog, and false opens the one that names the subscription's msisdn.
     */
    override fun onBundleClick(expiredBundle: ExpiredBundle, checkBox: CheckBox) {
        expiredBundle.available?.let {
            if (it) {
                showAvailableDialog(expiredBundle, checkBox)
            } else {
                showUnavailableDialog(expiredBundle, checkBox)
            }
        }
    }
}
