/*
 * Provides a fragment base (despite its name) that subscribes to the view model's one-shot event
 * streams and routes each one. After prepareViewModel, each stream gets an observer tied to the
 * fragment itself. Navigation, back, toolbar, file, copy and URI events are handed to the host
 * activity through the AppNavigator, AppBackHandler or AppMainView interfaces. Loading and message
 * events are handled locally through showLoading, snackbar and showToast. Hard casts require the
 * host to implement AppMainView, while safe casts drop the event when it does not.
 */
package app.di

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.navigation.AnalyticsEvent
import app.navigation.CopyEvent
import app.navigation.DialogEvent
import app.navigation.ErrorEvent
import app.navigation.ErrorMessage
import app.navigation.FinishNavigation
import app.navigation.NavigationCommand
import app.navigation.OpenFileNavigation
import app.navigation.PickerNavigation
import app.navigation.ProgressNavigation
import app.navigation.RefreshCommand
import app.navigation.ResetCommand
import app.navigation.ToolbarEvent
import app.navigation.ToolbarItemEvent
import app.navigation.UriNavigation
import app.ui.dialog.observeEvent
import app.ui.dialog.showLoading
import app.ui.dialog.showToast
import app.ui.dialog.snackbar
import melbelia.presentation.base.AppAnalyzer
import melbelia.presentation.base.AppBackHandler
import melbelia.presentation.base.AppMainView
import melbelia.presentation.base.AppNavigator
import melbelia.presentation.base.BaseViewModel2

abstract class BaseMainActivity<B : ViewDataBinding, VM : BaseViewModel2>(
    layoutId: Int,
    viewModelClass: Class<VM>
) : BaseFragment<B, VM>(layoutId, viewModelClass) {
    /**
     * Fourteen setup calls register fifteen streams, because the toolbar setup observes two of
     * them, and each uses this fragment as lifecycle owner.
     */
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
        viewModel.popEvents.observeEvent(this) { copyEvent ->
            forwardCopyEvent(copyEvent)
        }
    }

    private fun observeDialogEvents() {
        viewModel.dialogEvents.observeEvent(this) { event ->
            handleDialogEvent(event)
        }
    }

    private fun observeFinishEvents() {
        viewModel.finishEvents.observeEvent(this) { event ->
            finishOnEvent(event)
        }
    }

    private fun observeErrorEvents() {
        viewModel.snackbarEvents.observeEvent(this) { event ->
            handleErrorEvent(event)
        }
    }

    private fun observeUriEvents() {
        viewModel.uriEvents.observeEvent(this) { event ->
            forwardUriNavigation(event)
        }
    }

    /**
     * Reset events trigger the host's back handling.
     */
    private fun observeBackEvents() {
        viewModel.resetEvents.observeEvent(this) {
            handleBackEvent(it)
        }
    }

    /**
     * Subclasses may override this, and an override that skips super stops loading events from
     * reaching showLoading.
     */
    open fun observeLoading() {
        viewModel.loadingEvents.observeEvent(this) {
            showLoadingState(it)
        }
    }

    open fun observeRefreshEvents() {
        viewModel.refreshEvents.observeEvent(this) {
            handleRefreshEvent(it)
        }
    }

    fun observeNavigation() {
        viewModel.navigationEvents.observeEvent(this) {
            navigateOnEvent(it)
        }
    }

    private fun observeMessages() {
        viewModel.messageEvents.observeEvent(this) {
            onMessageEvent(it)
        }
    }

    private fun observeOpenFileRequests() {
        // The scrollEvents stream carries the open-file requests.
        viewModel.scrollEvents.observeEvent(this) {
            forwardOpenFileRequest(it)
        }
    }
    private fun observePickFileRequests() {
        viewModel.pickerEvents.observeEvent(this) {
            forwardPickFileRequest(it)
        }
    }
    private fun observeToolbarEvents() {
        // Back-press events carry ToolbarEvent values and close events carry ToolbarItemEvent
        // values, and both go to the host.
        viewModel.backPressEvents.observeEvent(this) {
            forwardToolbarEvent(it)
        }
        viewModel.closeEvents.observeEvent(this) {
            forwardToolbarItemEvent(it)
        }
    }
    private fun observeAnalyticsEvents() {
        viewModel.viewEvents.observeEvent(this) {
            handleAnalyzerEvent(it)
        }
    }

    /**
     * This throws if the activity is null or does not implement AppMainView, and the same rule
     * holds for the URI, open-file and pick-file forwards.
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
     * This does nothing when the fragment has no activity.
     */
    fun finishOnEvent(event: FinishNavigation) {
        activity?.finish()
    }

    fun handleErrorEvent(event: ErrorEvent) {
        throw NullPointerException()
    }

    fun forwardUriNavigation(event: UriNavigation) {
        (activity as AppMainView).handleOpenUri(event)
    }

    /**
     * The animated flag, type and partial progress are passed to showLoading unchanged.
     */
    fun showLoadingState(event: ProgressNavigation) {
        showLoading(event.animated, event.type, event.partialProgress)
    }

    fun handleRefreshEvent(event: RefreshCommand) {
    }

    /**
     * A resource id wins over raw text, so msgResId = 5 with msg = "x" shows getString(5). With
     * both null, msg!! throws.
     */
    fun onMessageEvent(event: ErrorMessage) {
        val string = if (event.msgResId != null) {
            getString(event.msgResId!!)
        } else {
            event.msg!!
        }
        showMessage(string, event.type, event.isError, event.action)
    }

    /**
     * If the host is not an AppNavigator, the command is dropped with no error. Otherwise all five
     * navigation fields are passed on.
     */
    fun navigateOnEvent(event: NavigationCommand) {
        (activity as? AppNavigator)?.navigate(
            event.destinationId,
            event.bundle, event.navFlags, event.navOptions, event.navExtras
        )
    }

    fun forwardOpenFileRequest(event: OpenFileNavigation) {
        (activity as AppMainView).openFile(event)
    }

    fun forwardPickFileRequest(event: PickerNavigation) {
        (activity as AppMainView).pickFile(event)
    }

    /**
     * A host without AppMainView simply ignores toolbar events, and this also holds for toolbar
     * item events below.
     */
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
     * The event's contents are not passed, so only the host's general back handling runs.
     */
    fun handleBackEvent(event: ResetCommand) {
        (activity as? AppBackHandler)?.handleBackPress()
    }

    /**
     * An empty message shows nothing. A non-empty one goes to a snackbar, which can show an error
     * style and an action, or to a plain toast.
     */
    private fun showMessage(msg: String, type: ErrorMessage.Type, asError: Boolean, action: (() -> Unit)?) {

        if (msg.isNotEmpty()) {
            when (type) {
                ErrorMessage.Type.SNACKBAR -> snackbar(msg, asError, action)
                ErrorMessage.Type.TOAST -> showToast(msg)
            }
        }
    }

    /**
     * The base preparation runs first, then every event observer is registered.
     */
    override fun prepareViewModel(savedInstanceState: Bundle?) {
        super.prepareViewModel(savedInstanceState)
        observeAllEvents()
    }

    /**
     * LoadingListener declares no members.
     */
    interface LoadingListener

    var loadingListener: LoadingListener?
        get() = null
        set(value) {
        }
}
