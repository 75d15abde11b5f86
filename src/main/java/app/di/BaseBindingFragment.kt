/*
 * Provides a fragment base that inflates a data-binding layout, binds the view model as
 * BR.viewModel and shows errors in a dialog. The view model comes from a ViewModelProvider scoped
 * to the host activity, so fragments of one activity that ask for the same class share one
 * instance. After the view exists, non-null errorInfo values are turned by showError into a
 * non-cancelable dialog whose labels follow the current retry options.
 */
package app.di

import melbelia.R
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.error.AppErrorInfo
import app.ui.base.BackHandlingFragment
import app.ui.dialog.alertDialogDefaults
import melbelia.presentation.base.BaseViewModel2

abstract class BaseBindingFragment<B : ViewDataBinding, VM : BaseViewModel2>(
    private val layoutId: Int,
    private val viewModelClass: Class<VM>
) : BackHandlingFragment() {
    /**
     * The view model is created on first access, which must happen after the fragment is attached
     * because requireActivity throws otherwise.
     */
    val viewModel by lazy { createViewModel() }
    /**
     * The binding is assigned in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    private fun createViewModel(): VM = getViewModelFromProvider()

    private fun getViewModelFromProvider(): VM {
        val activity = requireActivity()
        val provider = ViewModelProvider(activity)
        val activityViewModel = provider[viewModelClass]
        return activityViewModel
    }

    private fun onRetryAction() {
        viewModel.clearLoadingState()
    }

    private fun onCloseAction() {
        activity?.finish()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is not attached to the parent here, because the fragment framework adds the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, parent, false)
        // The view lifecycle owner lets LiveData expressions in the layout update only while this
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // set transparent background so dialog corners don't show
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not receive each error twice.
        viewModel.errorInfo.observe(viewLifecycleOwner) {
            showErrorEvent(it)
        }
    }

    private fun showErrorEvent(it: AppErrorInfo?) {
        if (it != null) {
            showError(it)
        }
    }

    open fun showError(appErrorInfo: AppErrorInfo, shouldClose: Boolean = false) {
        // If retry options are not yet set, the error is dropped without any dialog.
        val retryOptions = viewModel.retryOptions.value ?: return

        val cancelCallback: () -> Unit = if (shouldClose) ::onCloseAction else ::onRetryAction
        val okLabel = if (retryOptions.hasRetry()) {
            getString(R.string.alert_dialog_generic_retry_label)
        } else {
            getString(R.string.generic_try_again_label)
        }
        // A Cancel button appears only when both a secondary option and retry are available.
        val cancelLabel = if (retryOptions.hasSecondary() && retryOptions.hasRetry()) getString(R.string.alert_dialog_generic_cancel_label) else null
        // A numeric string such as "123" becomes getString(123); anything non-numeric falls back
        // to the raw title, and the same applies to subtitle and message.
        val title = appErrorInfo.title?.toIntOrNull()?.let { getString(it) } ?: appErrorInfo.title
        val subtitle = appErrorInfo.subtitle?.toIntOrNull()?.let { getString(it) } ?: appErrorInfo.subtitle
        val message = appErrorInfo.message?.toIntOrNull()?.let { getString(it) } ?: appErrorInfo.message

        alertDialogDefaults(
            title = title,
            subtitle = subtitle,
            message = message ?: "",
            icon = R.drawable.exclamation_large_white,
            iconTint = requireContext().getColor(R.color.error_red),
            cancelable = false,
            positiveButtonTitle = okLabel,
            positiveButtonAction = cancelCallback,
            negativeButtonTitle = cancelLabel,
            negativeButtonAction = cancelCallback,
            isCentered = true,
            footerTitle = appErrorInfo.type
        )
    }
}
