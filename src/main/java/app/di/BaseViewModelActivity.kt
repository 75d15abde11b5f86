package app.di

import android.content.ClipboardManager
import android.os.Bundle
import app.action.ClickAction
import app.format.PermissionRequester
import app.navigation.CopyEvent
import app.navigation.ErrorMessage
import app.navigation.PinDialogAddressFragment
import app.navigation.PinDialogAddressFragment.Verified
import app.navigation.ToolbarItemEvent
import app.ui.dialog.observeEvent
import app.ui.dialog.showLoading
import app.ui.dialog.snackbar
import app.ui.dialog.toast
import melbelia.presentation.base.BaseActivity

abstract class BaseViewModelActivity(layout: Int, viewModelClass: Class<*>) :
    BaseActivity(layout, viewModelClass) {

    interface LoadingListener {
        fun onLoadingChanged(loading: Boolean)
    }

    var loadingListener: LoadingListener? = null

    /**
     * Observers are attached only after the base preparation has run.
     */
    override fun prepareViewModel(savedInstanceState: Bundle?) {
        super.prepareViewModel(savedInstanceState)
        observeAllEvents()
    }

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

    fun observeUpdateEvents() {
        viewModel.updateEvents().observeEvent(this, UpdateEventObserver(this))
    }

    fun observeTitleEvents() {
        viewModel.titleEvents().observeEvent(this, TitleEventObserver(this))
    }

    fun observeSnackEvents() {
        viewModel.snackEvents().observeEvent(this, SnackEventObserver(this))
    }

    fun observeFinishEvents() {
        viewModel.finishEvents().observeEvent(this, FinishEventObserver(this))
    }

    fun observeToastEvents() {
        viewModel.fileEvents().observeEvent(this) { onPickFileEvent(it) }
    }

    fun observeRefreshEvents() {
        viewModel.refreshEvents().observeEvent(this, RefreshEventObserver(this))
    }

    fun observeBackEvents() {
        viewModel.backEvents().observeEvent(this, ContextEventObserver(this))
    }

    fun observeDataEvents() {
        viewModel.dataEvents().observeEvent(this, DataEventObserver(this))
    }

    fun observeMessages() {
        // A resource id takes precedence over the raw text. If both are null, `!!` throws.
        viewModel.errorEvents().observeEvent(this) {
            (if (it.msgResId != null) getString(it.msgResId!!) else it.msg!!).apply {
                showMsg(text = this, type = it.type, isError = it.isError)
            }
        }
    }

    fun observeNavigation() {
        viewModel.navigationEvents().observeEvent(this) {
            with(it) { navigate(destinationId, bundle, navFlags, navOptions, navExtras) }
        }
    }

    private fun observeLoading() {
        viewModel.progressEvents().observeEvent(this) {
            showLoading(it.animated, it.type, it.partialProgress)
        }
    }

    fun observeRefreshRequests() {
        viewModel.uriEvents().observeEvent(this) { handleOpenUri(it) }
    }

    fun observeCopyEvents() {
        viewModel.copyEvents().observeEvent(this) { handleContextEvent() }
    }

    /**
     * Throws if the event carries no clip data.
     */
    override fun handleCopyEvent(copyEvent: CopyEvent) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(copyEvent.data!!)
    }

    fun observeToolbarEvents() {
        viewModel.toolbarEvents().observeEvent(this) {
            onToolbarEvent(it)
        }
        // Picker events are registered here together with the toolbar events, so calling this
        // method attaches both observers.
        viewModel.pickerEvents().observeEvent(this, PickFileEventObserver(this))
    }

    override fun onToolbarEvent(toolbarEvent: PinDialogAddressFragment) {
        when (toolbarEvent.action) {
            Verified.SHOW_TITLE -> showTitle()
            Verified.HIDE_TITLE -> hideTitle()
            Verified.SHOW_BACK_BUTTON -> t0()?.r(true)
            Verified.HIDE_BACK_BUTTON -> t0()?.r(false)
        }
    }

    override fun onToolbarItemEvent(toolbarItemEvent: ToolbarItemEvent) {

    }


    fun showTitle() {
        t0()?.apply { t(true) }
    }

    fun hideTitle() {
        t0()?.apply { t(false) }
    }

    /**
     * Empty text shows nothing at all. `action` only reaches the snackbar; toasts ignore it.
     */
    fun showMsg(
        text: String,
        type: ErrorMessage.Type,
        isError: Boolean,
        action: ClickAction? = null
    ) {
        // With the `when` covering only TOAST and SNACKBAR, any other type is ignored.
        var message = text
        if (message.isNotEmpty()) {
            when (type) {
                ErrorMessage.Type.TOAST -> toast(message)
                ErrorMessage.Type.SNACKBAR -> snackbar(message, isError, action)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // PermissionRequester is told the result before the base class handles it.
        PermissionRequester.onRequestPermissionsResult(this, requestCode, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Events arriving while `loadingListener` is null are dropped rather than kept for a later
     * listener.
     */
    private fun observeLoadingListener() {
        viewModel.loadingEvents().observeEvent(this) {
            loadingListener?.onLoadingChanged(it.isLoading)
        }
    }
}
