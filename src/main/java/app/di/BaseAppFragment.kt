/*
 * Provides a fragment base that turns the view model's error info into a non-cancelable error
 * dialog, on top of the event routing it inherits. Once the view is created, each non-null value
 * of viewModel.errorInfo goes to showError. showError reads the current retry options to pick the
 * button labels and actions. A retry runs viewModel.retryLastCall, while the other action either
 * finishes the host activity or clears the loading state. Any error text that parses as an integer
 * is loaded as a string resource id.
 */
package app.di

import melbelia.R
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.error.AppErrorInfo
import app.productselector.ProductSelectorFragment
import androidx.core.content.ContextCompat
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.observeLiveData
import melbelia.entity.Subscription
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel
import melbelia.presentation.features.MainActivity

abstract class BaseAppFragment<B : ViewDataBinding, VM : BaseViewModel2>(
    layoutId: Int,
    viewModelClass: Class<VM>
) : BaseMainActivity<B, VM>(layoutId, viewModelClass),
    ProductSelectorFragment.SelectionDismissListener {

    /**
     * A null error value is ignored, so resetting errorInfo to null never opens an empty dialog.
     */
    private fun showErrorEvent(it: AppErrorInfo?) {
        if (it != null) {
            showError(it)
        }
    }

    /**
     * This is the cancel action when showError gets shouldClose = true, and it does nothing once
     * the fragment has no activity.
     */
    private fun closeOnError() {
        activity?.finish()
    }

    /**
     * This is the default cancel action: it only clears the loading state and does not repeat the
     * failed call.
     */
    private fun retryOnError() {
        viewModel.clearLoadingState()
    }

    private fun retryAction() {
        viewModel.retryLastCall()
    }

    override fun notifyDismissed() {
        // no-op
    }

    /**
     * This throws if the fragment is detached or if the host is not a MainActivity.
     */
    val mainActivity: MainActivity
        get() = requireActivity() as MainActivity

    /**
     * This does nothing unless the view model is a MelbeliaAppViewModel.
     */
    open fun resetSubscription(newSubscription: Subscription) {
        (viewModel as? MelbeliaAppViewModel)?.resetContents(newSubscription)
    }

    open fun showError(appErrorInfo: AppErrorInfo, shouldClose: Boolean = false) {
        // No dialog is shown until retryOptions holds a value, because the buttons depend on it.
        val retryOptions = viewModel.retryOptions.value ?: return

        val cancelCallback: () -> Unit = if (shouldClose) ::closeOnError else ::retryOnError
        var okLabel = getString(R.string.generic_try_again_label)

        // Text made only of digits, such as "123", is passed to getString(123); any other text is
        // used as it is, and null stays null.
        val title = appErrorInfo.title?.let {
            if (it.toIntOrNull() != null) getString(it.toInt()) else it
        }
        val subtitle = appErrorInfo.subtitle?.let {
            if (it.toIntOrNull() != null) getString(it.toInt()) else it
        }
        val message = appErrorInfo.message?.let {
            if (it.toIntOrNull() != null) getString(it.toInt()) else it
        }
        val type = appErrorInfo.type
        // With retry, OK calls retryLastCall and a Cancel button appears only if a secondary
        // option exists. Without retry, there is one "try again" button that runs the cancel
        // action.
        val okCallback: () -> Unit
        val cancelLabel: String?
        if (retryOptions.hasRetry()) {
            // show dialog with retry
            okLabel = getString(R.string.alert_dialog_generic_retry_label)
            okCallback = ::retryAction
            cancelLabel = if (retryOptions.hasSecondary()) getString(R.string.alert_dialog_generic_cancel_label) else null
        } else {
            cancelLabel = null
            okCallback = cancelCallback
        }
        if (subtitle == null) {
            // without a subtitle the title is shown in the subtitle slot
            alertDialogDefaults(
                subtitle = title,
                message = message ?: "",
                icon = R.drawable.exclamation_large_white,
                iconTint = ContextCompat.getColor(binding.root.context, R.color.error_red),
                cancelable = false,
                positiveButtonTitle = okLabel,
                positiveButtonAction = okCallback,
                negativeButtonTitle = cancelLabel,
                negativeButtonAction = cancelCallback,
                isCentered = true,
                footerTitle = type
            )
            // The return keeps the two-slot dialog below from also being shown.
            return
        }
        alertDialogDefaults(
            title = title,
            subtitle = subtitle,
            message = message ?: "",
            icon = R.drawable.exclamation_large_white,
            iconTint = ContextCompat.getColor(binding.root.context, R.color.error_red),
            cancelable = false,
            positiveButtonTitle = okLabel,
            positiveButtonAction = okCallback,
            negativeButtonTitle = cancelLabel,
            negativeButtonAction = cancelCallback,
            isCentered = true,
            footerTitle = type
        )
    }

    /**
     * Error observation starts after the superclass has prepared the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData(viewModel.errorInfo) {
            showErrorEvent(it)
        }
    }
}
