/*
 * Lets the user transfer available euros to another mobile number and then share an invitation.
 * The total comes from ARGS_TOTAL_AVAILABLE_POINTS; tapping the amount area opens a sheet that
 * returns a number and a quantity, which submitTransfer sends to the view model. When the view
 * model's dialogFlag turns true, a dialog offers sharing through a chooser or going straight to
 * the FUNCIONAMIENTO_Y_SALDO screen, and both paths register the rating-prompt handler before
 * navigating.
 */
package melbelia.presentation.features.contact.inviteafriend.points.use

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.MenuOption
import app.model.PaymentConstants
import app.model.ProductType
import app.model.ScreenId
import app.model.WebviewType
import app.format.navigateToFragmentWithDefaults
import melbelia.R
import app.ui.binding.ActionContentBase
import app.ui.binding.FragmentInviteAFriendUsePointsBinding
import melbelia.entity.common.CurrentUserData
import app.ui.dialog.EventBus
import app.ui.dialog.fetchStringRemoteConfig
import app.ui.dialog.observeLiveData
import app.ui.dialog.setEuroAmount
import app.ui.dialog.showDialogAppRating
import app.di.BaseAppFragment
import viewmodelfragment.InviteAFriendUsePointsViewModel

class InviteAFriendUsePointsFragment : BaseAppFragment<FragmentInviteAFriendUsePointsBinding, InviteAFriendUsePointsViewModel>(
    R.layout.fragment_invite_a_friend_use_points,
    InviteAFriendUsePointsViewModel::class.java,
), InviteAFriendUsePointsInfoBottomSheet.InviteAFriendUsePointsInfoBottomSheetListener {

    companion object {
        const val ARGS_TOTAL_AVAILABLE_POINTS = "ARGS_TOTAL_AVAILABLE_POINTS"
    }

    /**
     * Quantity string as the sheet returned it; set in submitTransfer and read later by the share
     * text and dialog footer, so it stays empty until a transfer is submitted.
     */
    private var selectedQuantity = ""
    /**
     * Empty until the remote config fetch in onResume completes; a share before then uses the
     * empty value.
     */
    private var hashtag = ""
    /**
     * Registered at construction, as activity-result launchers must be before the fragment is
     * created; onShareResult runs when the chooser returns, whatever the result.
     */
    private val shareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onShareResult(result = it) }

    override fun onResume() {
        super.onResume()
        mainActivity?.apply {
            // Toolbar
            setToolbarVisible(true)
            val title = getString(R.string.invite_a_friend_use_points_title)
            setToolbarTitle(title, Gravity.CENTER, true)
            setBackButtonVisible(true)
            // Menú Drawer
            setMenuDrawerVisible(false)
            // onProductSelectorVisibleChanged
            setProductSelectorVisible(false)
        }
        // Re-fetched on each resume in the view's lifecycle scope, so the call is cancelled if the
        // view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            hashtag = fetchStringRemoteConfig("hashtagDinamico")
        }
    }

    override fun setupUi() {
        val totalAvailablePoints: String? = arguments?.getString(ARGS_TOTAL_AVAILABLE_POINTS)
        // Without the argument the amount is not shown and the transfer sheet cannot be opened; a
        // non-numeric value makes toFloat throw.
        if (totalAvailablePoints != null) {
            binding.textviewInviteAFriendTotalAmount.setEuroAmount(totalAvailablePoints.toFloat(), true)
            binding.cancelButton.setOnClickListener { openMsisdnDialog(totalAvailablePoints, this, it) }
        }
        binding.avatarImage.setOnClickListener { onInfoButtonClicked(this, it) }
        // Sheets restored after recreation have lost their listeners; they get this screen's again.
        (parentFragmentManager.findFragmentByTag(InviteAFriendUsePointsBottomSheet.tag) as? InviteAFriendUsePointsBottomSheet)
            ?.onButtonPressedAction = { msisdn: String, quantity: String -> onMsisdnQuantityChosen(this, msisdn, quantity) }
        (parentFragmentManager.findFragmentByTag(InviteAFriendUsePointsInfoBottomSheet.tag) as? InviteAFriendUsePointsInfoBottomSheet)
            ?.inviteAFriendUsePointsInfoBottomSheetListener = this
        binding.buttonChangeEurosMobile.setOnClickListener { onStoreButtonClicked(this, it) }

        val selectedSubscription = CurrentUserData.selectedSubscription
        // The store button shows only when a subscription is selected and it is not of FIBRA type.
        binding.buttonChangeEurosMobile.isVisible =
            selectedSubscription != null && selectedSubscription.productType != ProductType.FIBRA
        // The share dialog opens for each true value delivered; false values are ignored.
        observeLiveData(viewModel.dialogFlag) { onPointsDialogFlagChanged(this, it) }
    }

    override fun handleBackPress(): Boolean {
        navigateToFragmentWithDefaults(ScreenId.USAR_MIS_EUROS.id)
        return true
    }

    /**
     * Called by the info sheet through its listener, and moves to the invite-a-friend home
     * destination.
     */
    override fun onConfirmed() {
        findNavController().navigate(R.id.inviteAFriendHomeFragment)
    }

    private fun openMsisdnDialog(selectedAmount: String, fragment: InviteAFriendUsePointsFragment, view: View) {
        // The sheet receives the amount as a Float argument and is shown under the same tag
        // setupUi uses to re-attach its callback.
        InviteAFriendUsePointsBottomSheet(
            onButtonPressedAction = { msisdn: String, quantity: String ->
                onMsisdnQuantityChosen(fragment, msisdn, quantity)
            }
        ).apply { arguments = bundleOf(InviteAFriendUsePointsBottomSheet.ARG_AVAILABLE_POINTS to selectedAmount.toFloat()) }
            .show(fragment.parentFragmentManager, InviteAFriendUsePointsBottomSheet.tag)
    }

    private fun onMsisdnQuantityChosen(fragment: InviteAFriendUsePointsFragment, selectedMsisdn: String, selectedQuantity: String) {
        fragment.submitTransfer(selectedMsisdn, selectedQuantity)
    }

    private fun onInfoButtonClicked(fragment: InviteAFriendUsePointsFragment, view: View) {
        InviteAFriendUsePointsInfoBottomSheet(fragment).show(fragment.parentFragmentManager, InviteAFriendUsePointsInfoBottomSheet.tag)
    }

    private fun onStoreButtonClicked(fragment: InviteAFriendUsePointsFragment, view: View) {
        // Returns without navigating when the fragment is detached from a context.
        fragment.context ?: return
        // The menu option is set before navigating, so it is already TIENDA when the web view
        // opens the mobile-store path on AppConfig.baseUrl.
        CurrentUserData.menuOptionId = MenuOption.TIENDA
        fragment.findNavController().navigate(
            R.id.activity_webview,
            bundleOf(
                PaymentConstants.argUrlWebview to AppConfig.baseUrl + "mobile-store",
                PaymentConstants.webviewType to WebviewType.DETAIL_VIEW.id
            )
        )
    }

    private fun onPointsDialogFlagChanged(fragment: InviteAFriendUsePointsFragment, flag: Boolean) {
        if (flag) {
            fragment.showShareDialogOnUiThread()
        }
    }

    fun submitTransfer(selectedMsisdn: String, selectedQuantity: String) {
        this.selectedQuantity = selectedQuantity
        // Both strings must be digits only once the euro sign is removed, e.g. "20€" becomes 20;
        // anything else, decimals included, makes toLong throw.
        viewModel.transferPoints(selectedMsisdn.toLong(), selectedQuantity.replace("€", "").toLong())
    }

    /**
     * Builds a plain-text send intent whose message embeds the quantity and hashtag, wraps it in a
     * chooser and launches it through shareLauncher.
     */
    fun shareInvitation() {
        var sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, this@InviteAFriendUsePointsFragment.getString(R.string.invite_a_friend_use_points_bottom_sheet_send_message, this.selectedQuantity, this.hashtag))
        sendIntent.type = "text/plain"
        sendIntent = Intent.createChooser(sendIntent, this@InviteAFriendUsePointsFragment.getString(R.string.invite_a_friend_use_points_bottom_sheet_send_message_title))
        this.shareLauncher.launch(sendIntent)
    }

    fun showShareDialogOnUiThread() {
        // requireActivity throws if the fragment is no longer attached when the flag arrives.
        this.requireActivity().runOnUiThread { this.showShareDialog(this) }
    }

    private fun onShareDialogCancelled(dialog: AlertDialog?, fragment: InviteAFriendUsePointsFragment, view: View) {
        // Primary button: closes the dialog and opens the share chooser; navigation then waits for
        // onShareResult.
        dialog?.cancel()
        fragment.shareInvitation()
    }

    private fun onShareDialogConfirmed(dialog: AlertDialog?, fragment: InviteAFriendUsePointsFragment, view: View) {
        dialog?.cancel()
        // Secondary button: the rating handler is registered before leaving for the
        // FUNCIONAMIENTO_Y_SALDO screen, and it casts the event payload to Boolean.
        EventBus.subscribe("mostrarDialogoValoracion") { fragment.onRatingPromptChecked(it as Boolean) }
        fragment.navigateToFragmentWithDefaults(ScreenId.FUNCIONAMIENTO_Y_SALDO.id)
    }

    private fun showShareDialog(fragment: InviteAFriendUsePointsFragment) {
        // Without a context the builder is null, so no dialog is shown, though the layout is still
        // inflated and its listeners set.
        val dialogBuilder = this.context?.let { context -> AlertDialog.Builder(context, R.style.ThemeOverlay_MaterialComponents_Dialog) }
        val actionContentBinding = DataBindingUtil.inflate<ActionContentBase>(
            fragment.layoutInflater,
            R.layout.action_content,
            null,
            false
        )
        dialogBuilder?.setView(actionContentBinding.root)
        val dialogCompat: AlertDialog? = dialogBuilder?.create()
        dialogCompat?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogCompat?.show()
        // The footer is filled after show, on the same binding already attached as the dialog
        // view.
        actionContentBinding.footerText.text = this.selectedQuantity
        actionContentBinding.footerText.contentDescription = this.selectedQuantity
        actionContentBinding.primaryButton.setOnClickListener { onShareDialogCancelled(dialogCompat, fragment, it) }
        actionContentBinding.secondaryButton.setOnClickListener { onShareDialogConfirmed(dialogCompat, fragment, it) }
    }

    /**
     * Does nothing unless the payload is true; otherwise shows the app rating dialog only when
     * checkLastRatingElapsedTime returns true.
     */
    private fun onRatingPromptChecked(checked: Boolean) {
        if (checked) {
            CoroutineScope(Dispatchers.Main).launch {
                val elapsedTimeLast: Boolean = viewModel.checkLastRatingElapsedTime()

                if (elapsedTimeLast) {
                    showDialogAppRating()
                }
            }
        }
    }

    /**
     * Same check as onRatingPromptChecked, used by the handler registered after the share chooser
     * returns.
     */
    private fun onRatingPromptCheckedAfterShare(checked: Boolean) {
        if (checked) {
            CoroutineScope(Dispatchers.Main).launch {
                val elapsedTimeLast: Boolean = viewModel.checkLastRatingElapsedTime()
                if (elapsedTimeLast) {
                    showDialogAppRating()
                }
            }
        }
    }

    private fun onShareResult(result: ActivityResult) {
        // The result is not inspected: sending or backing out of the chooser both register the
        // handler and navigate.
        EventBus.subscribe("mostrarDialogoValoracion") { onRatingPromptCheckedAfterShare(it as Boolean) }
        navigateToFragmentWithDefaults(ScreenId.FUNCIONAMIENTO_Y_SALDO.id)
    }
}
