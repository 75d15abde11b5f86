/*
 * Connects an activity's screen to its view model by subscribing to the model's event streams once
 * the model is prepared. Each stream is routed to one screen action: text messages go to a toast
 * or snackbar, and other events drive navigation, clipboard copies, loading display, toolbar and
 * title changes, file picking, opening URIs, back handling and finishing. The result, snackbar,
 * refresh and data streams are observed with empty handlers. Loading events also go to an optional
 * external listener that callers may set at any time.
 */
package app.di

import android.content.ClipboardManager
import android.os.Bundle
import app.format.PermissionRequester
import app.navigation.CopyEvent
import app.navigation.ErrorMessage
import app.navigation.ToolbarEvent
import app.navigation.ToolbarEvent.Action
import app.navigation.ToolbarItemEvent
import app.ui.dialog.observeEvent
import app.ui.dialog.showLoading
import app.ui.dialog.snackbar
import app.ui.dialog.showToast
import androidx.databinding.ViewDataBinding
import melbelia.presentation.base.BaseActivity
import melbelia.presentation.base.BaseViewModel2

abstract class BaseViewModelActivity<B : ViewDataBinding, VM : BaseViewModel2>(layout: Int, viewModelClass: Class<VM>) :
    BaseActivity<B, VM>(layout, viewModelClass) {

    interface LoadingListener {
        fun onLoadingChanged(loading: Boolean)
    }

    /**
     * Read on each loading event, so a listener set later still receives every event that follows.
     */
    var loadingListener: LoadingListener? = null

    override fun prepareViewModel(savedInstanceState: Bundle?) {
        super.prepareViewModel(savedInstanceState)
        // Observers are attached only after the superclass has finished its own preparation.
        observeAllEvents()
    }

    /**
     * Subscribes every stream with this activity as lifecycle owner; calling it again adds a
     * second set of observers.
     */
    fun observeAllEvents() {
        observeMessages()
        observeNavigation()
        observeCopyEvents()
        observeRefreshEvents()
        observeSnackEvents()
        observeLoading()
        observeLoadingListener()
        observeToolbarEvents()
        observeDataEvents()
        observeTitleEvents()
        observeBackEvents()
        observeRefreshRequests()
        observeFinishEvents()
        observeToastEvents()
        observeUpdateEvents()
    }

    /** Result events carry nothing the activity shows. */
    fun observeUpdateEvents() {
        viewModel.resultEvents.observeEvent(this) { }
    }

    fun observeTitleEvents() {
        viewModel.toolbarTitleRes.observe(this) { titleRes ->
            if (titleRes != null) setTitle(titleRes)
        }
    }

    /** Error notices carry no text of their own; messages come through observeMessages. */
    fun observeSnackEvents() {
        viewModel.snackbarEvents.observeEvent(this) { }
    }

    fun observeFinishEvents() {
        viewModel.finishEvents.observeEvent(this) { finish() }
    }

    fun observeToastEvents() {
        // Hands each picker event to pickFile.
        viewModel.pickerEvents.observeEvent(this) { pickFile(it) }
    }

    /** The activity shows no refresh indicator of its own. */
    fun observeRefreshEvents() {
        viewModel.refreshEvents.observeEvent(this) { }
    }

    fun observeBackEvents() {
        // Reset events go through the same back-press handling as the system back button.
        viewModel.resetEvents.observeEvent(this) { handleBackPress() }
    }

    /** Data events are for the screens; the activity takes none. */
    fun observeDataEvents() {
        viewModel.dataEvents.observeEvent(this) { }
    }

    fun observeMessages() {
        viewModel.messageEvents.observeEvent(this) {
            (if (it.msgResId != null) getString(it.msgResId!!) else it.msg!!).apply {
                showMsg(text = this, type = it.type, isError = it.isError)
            }
        }
    }

    fun observeNavigation() {
        viewModel.navigationEvents.observeEvent(this) {
            // Forwards all five navigation fields unchanged to the superclass navigate.
            with(it) { navigate(destinationId, bundle, navFlags, navOptions, navExtras) }
        }
    }

    private fun observeLoading() {
        viewModel.loadingEvents.observeEvent(this) {
            showLoading(it.animated, it.type, it.partialProgress)
        }
    }

    fun observeRefreshRequests() {
        // Each URI event is passed to handleOpenUri.
        viewModel.uriEvents.observeEvent(this) { handleOpenUri(it) }
    }

    fun observeCopyEvents() {
        // Pop events are treated as copy requests.
        viewModel.popEvents.observeEvent(this) { handleCopy(it) }
    }

    override fun handleCopy(copyEvent: CopyEvent) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The event's data must be non-null ClipData, and it replaces the current primary clip.
        clipboard.setPrimaryClip(copyEvent.data!!)
    }

    fun observeToolbarEvents() {
        // Back-press events carry toolbar actions, and close events carry toolbar item events.
        viewModel.backPressEvents.observeEvent(this) {
            handleToolbarEvent(it)
        }
        viewModel.closeEvents.observeEvent(this) {
            handleToolbarItemEvent(it)
        }
    }

    override fun handleToolbarEvent(toolbarEvent: ToolbarEvent) {
        when (toolbarEvent.action) {
            Action.SHOW_TITLE -> showTitle()
            Action.HIDE_TITLE -> hideTitle()
            // Does nothing when the activity has no support action bar.
            Action.SHOW_BACK_BUTTON -> supportActionBar?.setDisplayHomeAsUpEnabled(true)
            Action.HIDE_BACK_BUTTON -> supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }

    /**
     * Toolbar item events are received but take no action here.
     */
    override fun handleToolbarItemEvent(toolbarItemEvent: ToolbarItemEvent) {

    }


    fun showTitle() {
        supportActionBar?.apply { setDisplayShowTitleEnabled(true) }
    }

    fun hideTitle() {
        supportActionBar?.apply { setDisplayShowTitleEnabled(false) }
    }

    fun showMsg(
        text: String,
        type: ErrorMessage.Type,
        isError: Boolean,
        action: (() -> Unit)? = null
    ) {
        var message = text
        // Empty text shows nothing, and the action callback is used only by the snackbar branch.
        if (message.isNotEmpty()) {
            when (type) {
                ErrorMessage.Type.TOAST -> showToast(message)
                ErrorMessage.Type.SNACKBAR -> snackbar(message, isError, action)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The permission helper sees the result before the superclass does.
        PermissionRequester.onRequestPermissionsResult(this, requestCode, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun observeLoadingListener() {
        viewModel.loadingEvents.observeEvent(this) {
            // Only the animated flag is passed on as the loading state.
            loadingListener?.onLoadingChanged(it.animated)
        }
    }
}
