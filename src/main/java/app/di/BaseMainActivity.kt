package app.di

import android.os.Bundle
import app.navigation.AnalyticsEvent
import app.navigation.BackEvent
import app.navigation.CopyEvent
import app.navigation.DialogEvent
import app.navigation.ErrorEvent
import app.navigation.ErrorMessage
import app.navigation.FinishEvent
import app.navigation.NavigationCommand
import app.navigation.OpenFileRequest
import app.navigation.PickFileRequest
import app.navigation.ProgressNavigation
import app.navigation.RefreshEvent
import app.navigation.ToolbarEvent
import app.navigation.ToolbarItemEvent
import app.navigation.UriNavigation
import app.ui.common.ClickAction
import app.ui.dialog.observeEvent
import app.ui.dialog.showLoading
import app.ui.dialog.showToast
import app.ui.dialog.snackbar
import melbelia.presentation.base.AppAnalyzer
import melbelia.presentation.base.AppBackHandler
import melbelia.presentation.base.AppMainView
import melbelia.presentation.base.AppNavigator

/**
 * Fragment base that subscribes to the view model's event streams and hands most events to the
 * hosting activity through the interface that activity implements.
 */
abstract class BaseMainActivity(
    layoutId: Int,
    viewModelClass: Class<*>
) : BaseFragment(layoutId, viewModelClass) {
    private fun observeAllEvents() {
        observeMessages()
        observeNavigation()
        observeBackEvents()
        observeFinishEvents()
        observeLoading()
        observeRefreshEvents()
        observeDialogEvents()
        observeErrorEvents()
        observeToolbarEvents()
        observeAnalyticsEvents()
        observeUriEvents()
        observeOpenFileRequests()
        observePickFileRequests()
        observeCopyEvents()
    }

    private fun observeCopyEvents() {
        observeEvent(viewModel.popEvents, this) { copyEvent ->
            forwardCopyEvent(copyEvent)
        }
    }

    private fun observeDialogEvents() {
        observeEvent(viewModel.dialogEvents, this) { event ->
            handleDialogEvent(event)
        }
    }

    private fun observeFinishEvents() {
        observeEvent(viewModel.finishEvents, this) { event ->
            finishOnEvent(event)
        }
    }

    private fun observeErrorEvents() {
        observeEvent(viewModel.snackbarEvents, this) { event ->
            handleErrorEvent(event)
        }
    }

    private fun observeUriEvents() {
        observeEvent(viewModel.uriEvents, this) { event ->
            forwardUriNavigation(event)
        }
    }

    private fun observeBackEvents() {
        observeEvent(viewModel.resetEvents, this) {
            handleBackEvent(it)
        }
    }

    /**
     * Open so subclasses can replace or suppress loading handling.
     */
    open fun observeLoading() {
        observeEvent(viewModel.loadingEvents, this) {
            showLoadingState(it)
        }
    }

    /**
     * Open so subclasses can react to refresh events; the default handler does nothing.
     */
    open fun observeRefreshEvents() {
        observeEvent(viewModel.refreshEvents, this) {
            handleRefreshEvent(it)
        }
    }

    fun observeNavigation() {
        observeEvent(viewModel.navigationEvents, this) {
            navigateOnEvent(it)
        }
    }

    private fun observeMessages() {
        observeEvent(viewModel.messageEvents, this) {
            onMessageEvent(it)
        }
    }

    private fun observeOpenFileRequests() {
        observeEvent(viewModel.scrollEvents, this) {
            forwardOpenFileRequest(it)
        }
    }
    private fun observePickFileRequests() {
        observeEvent(viewModel.pickerEvents, this) {
            forwardPickFileRequest(it)
        }
    }
    private fun observeToolbarEvents() {
        observeEvent(viewModel.backPressEvents, this) {
            forwardToolbarEvent(it)
        }
        observeEvent(viewModel.closeEvents, this) {
            forwardToolbarItemEvent(it)
        }
    }
    private fun observeAnalyticsEvents() {
        observeEvent(viewModel.viewEvents, this) {
            handleAnalyzerEvent(it)
        }
    }

    /**
     * Hard cast: throws when the fragment is detached or the host does not implement AppMainView,
     * unlike the safe casts used for toolbar, navigation and back events.
     */
    fun forwardCopyEvent(event: CopyEvent) {
        (activity as AppMainView).handleCopy(event)
    }

    fun handleDialogEvent(event: DialogEvent) {
        if (activity is AppMainView) {
            throw NullPointerException()
        }
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    fun finishOnEvent(event: FinishEvent) {
        activity?.finish()
    }

    fun handleErrorEvent(event: ErrorEvent) {
        throw NullPointerException()
    }

    fun forwardUriNavigation(event: UriNavigation) {
        (activity as AppMainView).handleOpenUri(event)
    }

    fun showLoadingState(event: ProgressNavigation) {
        showLoading(this, event.animated, event.type, event.partialProgress)
    }

    fun handleRefreshEvent(event: RefreshEvent) {
    }

    /**
     * A resource id takes precedence over raw text; if both are null the `!!` throws.
     */
    fun onMessageEvent(event: ErrorMessage) {
        val string = if (event.msgResId != null) {
            getString(event.msgResId!!)
        } else {
            event.msg!!
        }
        showMessage(string, event.kind, event.isError, event.action)
    }

    /**
     * Safe cast: the command is dropped without error when the host is not an AppNavigator or the
     * fragment is detached.
     */
    fun navigateOnEvent(event: NavigationCommand) {
        (activity as? AppNavigator)?.navigate(
            event.destinationId,
            event.bundle, event.navFlags, event.navOptions, event.navExtras
        )
    }

    fun forwardOpenFileRequest(event: OpenFileRequest) {
        (activity as AppMainView).openFile(event)
    }

    fun forwardPickFileRequest(event: PickFileRequest) {
        (activity as AppMainView).pickFile(event)
    }

    fun forwardToolbarEvent(event: ToolbarEvent) {
        (activity as? AppMainView)?.handleToolbarEvent(event)
    }

    fun forwardToolbarItemEvent(event: ToolbarItemEvent) {
        (activity as? AppMainView)?.handleToolbarItemEvent(event)
    }

    fun handleAnalyzerEvent(event: AnalyticsEvent) {
        if (activity is AppAnalyzer) {
            throw NullPointerException()
        }
    }

    /**
     * Does nothing unless the host activity implements AppBackHandler.
     */
    fun handleBackEvent(event: BackEvent) {
        (activity as? AppBackHandler)?.handleBackPress()
    }

    /**
     * An empty message shows neither a snackbar nor a toast.
     */
    private fun showMessage(msg: String, kind: ErrorMessage.Kind, asError: Boolean, action: ClickAction?) {

        if (msg.isNotEmpty()) {
            when (kind) {
                ErrorMessage.Kind.SNACKBAR -> snackbar(this, msg, asError, action)
                ErrorMessage.Kind.TOAST -> showToast(this, msg)
            }
        }
    }

    /**
     * Observers are attached only after the superclass has prepared the view model, because each
     * one reads a stream from it.
     */
    override fun prepareViewModel(savedInstanceState: Bundle?) {
        super.prepareViewModel(savedInstanceState)
        observeAllEvents()
    }

    interface LoadingListener

    /**
     * Reads always return null and assigned values are discarded.
     */
    var loadingListener: LoadingListener?
        get() = null
        set(value) {
        }
}
