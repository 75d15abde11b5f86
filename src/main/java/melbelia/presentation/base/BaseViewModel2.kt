package melbelia.presentation.base

import melbelia.R
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import app.model.LoadingType
import app.navigation.AnalyticsEvent
import app.navigation.CopyEvent
import app.navigation.DialogEvent
import app.navigation.ErrorEvent
import app.navigation.ErrorMessage
import app.navigation.FinishNavigation
import app.navigation.OpenFileNavigation
import app.navigation.NavigationCommand
import app.navigation.PickerNavigation
import app.navigation.ProgressNavigation
import app.navigation.RefreshCommand
import app.navigation.ResetCommand
import app.navigation.ToolbarEvent
import app.navigation.ToolbarItemEvent
import app.navigation.UriNavigation
import app.error.AppErrorInfo
import app.ui.dialog.RatingHelper
import app.ui.dialog.observeEvent
import app.ui.infosheet.RetryCall
import app.usecase.SessionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import melbelia.common.exception.AppException
import melbelia.data.exception.DataException
import melbelia.entity.Token
import melbelia.entity.base.AppEntity

/**
 * CallBlocks holds exactly what retryLastCall needs to rerun one call. Only one kind of block is
 * set per call, with liveDataFun paired with liveBlock.
 */
abstract class BaseViewModel2(app: Application) : BaseViewModel(app) {
    private var requestCode: Int? = null

    /** Application context used to resolve resources */
    protected val appContext: Context by lazy { app.applicationContext }

    /** Scope of the current session, used when checking if the user is logged in */
    var sessionScope: Token.Scope? = null

    var shouldReloadOnResume = false

    /** Blocks of a call, kept to be able to retry it */
    data class CallBlocks(
        val suspendBlock: (suspend () -> Unit)? = null,
        val block: (() -> Unit)? = null,
        val liveDataFun: (() -> LiveData<*>)? = null,
        val liveBlock: ((AppEntity) -> Unit)? = null,
    )

    /** Options applied to a call (loading, error handling, retry and discard) */
    data class CallOptions(
        val handleLoading: Boolean = false,
        val typeLoading: LoadingType = LoadingType.DEFAULT,
        val handleError: Boolean = true,
        val canRetry: Boolean = false,
        val canDiscard: Boolean = true,
    )

    /* Navigate to destination */
    val navigationEvents = MutableLiveData<NavigationCommand>()

    /* Reset commands posted by onReset() */
    val resetEvents = MutableLiveData<ResetCommand>()

    val resultEvents = MutableLiveData<Any>()

    val viewEvents = MutableLiveData<AnalyticsEvent>()

    val dialogEvents = MutableLiveData<DialogEvent>()

    val snackbarEvents = MutableLiveData<ErrorEvent>()

    /* Finish the host activity */
    val finishEvents = MutableLiveData<FinishNavigation>()

    /* Error and info messages to show */
    val messageEvents = MutableLiveData<ErrorMessage>()

    /* Any loading task */
    val loadingEvents = MutableLiveData<ProgressNavigation>()

    /* Refresh state */
    val refreshEvents = MutableLiveData<RefreshCommand>()

    val dataEvents = MutableLiveData<Any>()

    val backPressEvents = MutableLiveData<ToolbarEvent>()

    val closeEvents = MutableLiveData<ToolbarItemEvent>()

    /* Navigate to the URI provided */
    val uriEvents = MutableLiveData<UriNavigation>()

    val scrollEvents = MutableLiveData<OpenFileNavigation>()

    /* Pick files */
    val pickerEvents = MutableLiveData<PickerNavigation>()

    val popEvents = MutableLiveData<CopyEvent>()

    val dismissEvents = MutableLiveData<Any>()

    /** Indicates if the error state of a failed call is shown */
    val isLoading = MutableLiveData<Boolean>()

    /** Error info of the last failed call */
    val errorInfo = MutableLiveData<AppErrorInfo?>()

    /** Options to retry some previous failed call */
    val retryOptions = MutableLiveData<RetryCall?>()

    /** Toolbar title */
    val toolbarTitle = MutableLiveData<Any>()

    /** Toolbar title resource */
    val toolbarTitleRes = MutableLiveData<Int?>()

    /** Toolbar visible */
    val toolbarVisible = MutableLiveData<Boolean>()

    /** Toolbar back icon visible */
    val toolbarBackVisible = MutableLiveData<Boolean>()

    /**
     * Navigate to a destination passing navigation flags
     * @param destinationId Destination id
     * @param bundle Arguments
     * @param navFlags Type of navigation
     */
    fun navigate(destinationId: Int, bundle: Bundle?, vararg navFlags: AppNavigator.NavOption) {
        // Several posts made before the main thread runs collapse into the last one, as postValue
        // does for every event here.
        navigationEvents.postValue(
            NavigationCommand(
                destinationId = destinationId,
                bundle = bundle,
                navFlags = navFlags.asList(),
            )
        )
    }

    /** Navigate to a destination with navigation flags, options and extras */
    fun navigate(
        destinationId: Int,
        bundle: Bundle?,
        navFlags: List<AppNavigator.NavOption>?,
        navOptions: NavOptions?,
        navExtras: Navigator.Extras?,
    ) {
        navigationEvents.postValue(NavigationCommand(destinationId, bundle, navFlags, navOptions, navExtras))
    }

    /**
     * Show error for a message given
     * @param message Message resource
     * @param type Message type
     * @param rc Callback
     */
    fun showError(@StringRes message: Int, type: ErrorMessage.Type, rc: (() -> Unit)?) {
        // The third argument marks the message as an error. showInfo passes false for the same
        // constructor.
        messageEvents.postValue(ErrorMessage(message, type, true, rc))
    }

    /**
     * Show info for a message given
     * @param message Message resource
     * @param type Message type
     * @param rc Callback
     */
    fun showInfo(@StringRes message: Int, type: ErrorMessage.Type, rc: (() -> Unit)?) {
        messageEvents.postValue(ErrorMessage(message, type, false, rc))
    }

    /**
     * Execute a block that contains: loading on/off, error handling on/off, retry handling.
     */
    fun executeWithOptions(
        callOptions: CallOptions,
        block: () -> Unit,
    ) {
        // Unlike callSuspend, the block runs synchronously on the caller's thread.
        try {
            if (callOptions.handleLoading) {
                showLoading(true, callOptions.typeLoading)
            }
            block()
        } catch (error: AppException) {
            if (callOptions.handleError) {
                processError(
                    error,
                    callOptions = callOptions,
                    callBlocks = CallBlocks(
                        block = block
                    ),
                )
            } else throw error
        } finally {
            // Hide progressbar
            if (callOptions.handleLoading) {
                // Loading is hidden even when the error is rethrown, because of the finally block.
                showLoading(false, callOptions.typeLoading)
            }
        }
    }

    /**
     * Show error for a message string given
     * @param msg Message string
     * @param type Message type
     * @param rc Callback
     */
    fun showError(msg: String, type: ErrorMessage.Type, rc: (() -> Unit)?) {
        messageEvents.postValue(ErrorMessage(msg, type, true, rc))
    }

    /**
     * Show info for a message string given
     * @param msg Message string
     * @param type Message type
     * @param rc Callback
     */
    fun showInfo(msg: String, type: ErrorMessage.Type, rc: (() -> Unit)?) {
        messageEvents.postValue(ErrorMessage(msg, type, false, rc))
    }

    /**
     * Show loading
     * @param show Activate or not loading
     * @param type Type of loading
     */
    fun showLoading(show: Boolean, type: LoadingType, @StringRes messageRes: Int? = -1) {
        loadingEvents.postValue(
            ProgressNavigation(
                animated = show,
                type = type,
                partialProgress = messageRes
            )
        )
    }

    /**
     * These members are shared by all instances. sessionChecked therefore applies to the whole
     * process, not to each view model.
     */
    companion object {
        /**
         * Handle a livedata answer
         */
        fun handleLiveResult(
            liveDataResponse: LiveData<*>,
            viewModel: BaseViewModel2,
            callOptions: CallOptions,
            liveDataFun: () -> LiveData<*>,
            liveBlock: (AppEntity) -> Unit,
            entity: AppEntity,
        ) {
            // The entity carries its own failure, so errors arrive as values here instead of as
            // thrown exceptions.
            if (entity.isError()) {
                // Stop actual observation
                liveDataResponse.removeObservers(viewModel)

                // Hide progressbar
                if (callOptions.handleLoading) {
                    viewModel.showLoading(false, callOptions.typeLoading)
                }

                // Check error if necessary and propagate it
                if (callOptions.handleError) {
                    // An error entity must carry its exception; requireNotNull throws
                    // IllegalArgumentException if it does not.
                    val error = requireNotNull(entity.exception)
                    viewModel.processError(
                        error,
                        callOptions = callOptions,
                        callBlocks = CallBlocks(
                            liveDataFun = liveDataFun,
                            liveBlock = liveBlock
                        ),
                    )
                } else {
                    // Send up full error info if not handled here
                    throw requireNotNull(entity.exception)
                }

                // Execute action in any case to inform the user about the failure
                (liveBlock)(entity)
            } else {
                // Hide progressbar
                if (callOptions.handleLoading) {
                    viewModel.showLoading(false, callOptions.typeLoading)
                }

                // Execute action on success
                (liveBlock)(entity)
            }
        }

        /** Indicates if current user session is already checked (once) */
        var sessionChecked = false
    }

    /** Check app start session (only once) */
    fun checkSession(
        isLoggedInUseCase: SessionRepository
    ) {
        // sessionScope must be set before this is called, because the !! below throws otherwise.
        if (!sessionChecked) {
            // With handleError off, processError is never reached, so a failed check shows no
            // error state and stores no retry.
            callSuspend(CallOptions(handleError = false)) {
                try {
                    if (!isLoggedInUseCase.isLoggedIn(sessionScope!!)) {
                        when (sessionScope!!) {
                            Token.Scope.G -> handleInvalidScope()
                            Token.Scope.S -> handleInvalidSession()
                        }
                    }
                } catch (error: DataException) {
                    // Failures of the session check are ignored
                }
            }
        }
    }

    /** Checks the time elapsed since the last rating */
    suspend fun checkLastRatingElapsedTime(): Boolean =
        RatingHelper.checkElapsedTime(appContext)

    /** Set the toolbar title resource (if given), its visibility and the back icon visibility */
    fun configureToolbar(@StringRes titleRes: Int?, visible: Boolean, backVisible: Boolean) {
        // A null titleRes keeps the previous title, while both visibility flags are always
        // overwritten. This sets values directly, so it must be called on the main thread.
        if (titleRes != null) {
            toolbarTitleRes.value = titleRes
        }
        toolbarVisible.value = visible
        toolbarBackVisible.value = backVisible
    }

    /** Get error info from type of exception */
    fun buildErrorInfo(error: AppException?): AppErrorInfo {
        val errorType = error?.error?.code ?: "UNKNOWN_ERROR"
        // An info object attached to the exception wins over the code mapping. A null error falls
        // through to the else branch as "UNKNOWN_ERROR".
        return error?.info ?: when (errorType) {
            "DEVICE_OFFLINE" -> AppErrorInfo(
                title = appContext.getString(R.string.connexion_problem_title),
                message = appContext.getString(R.string.retry_call_details),
                retryText = appContext.getString(R.string.action_retry),
            )
            else -> AppErrorInfo(
                title = appContext.getString(R.string.connexion_problem_title),
                message = appContext.getString(R.string.error_unknown),
                retryText = appContext.getString(R.string.action_more_info),
            )
        }
    }

    /** @return If error was handled or not */
    fun handleSessionError(error: AppException?): Boolean {
        val errorType = error?.error?.code ?: "UNKNOWN_ERROR"
        // Returning true tells processError to skip the error state. INVALID_SCOPE and
        // INVALID_SESSION share the scope handler, and only INVALID_S_SESSION uses the session
        // one.
        return when (errorType) {
            "INVALID_SCOPE",
            "INVALID_SESSION",
            -> {
                handleInvalidScope()
                true
            }
            "INVALID_S_SESSION" -> {
                handleInvalidSession()
                true
            }
            else -> false
        }
    }

    /** Execute block on coroutine with appropriate loading actions into handle options */
    open fun callSuspend(
        callOptions: CallOptions = CallOptions(),
        suspendBlock: suspend () -> Unit,
    ): Job = viewModelScope.launch(Dispatchers.Default) {
        // This runs on Dispatchers.Default, so every state change here uses postValue rather than
        // setting the value directly.
        try {
            if (callOptions.handleLoading) {
                showLoading(true, callOptions.typeLoading)
            }

            // Only AppException is handled below. Other exceptions, and an AppException rethrown
            // when handleError is false, end this Job through viewModelScope.
            suspendBlock()
        } catch (error: AppException) {
            if (callOptions.handleError) {
                processError(
                    error,
                    callOptions = callOptions,
                    callBlocks = CallBlocks(
                        suspendBlock = suspendBlock
                    ),
                )
            } else throw error
        } finally {
            // Hide progressbar
            if (callOptions.handleLoading) {
                // The finally block hides loading after success, failure or cancellation, with the
                // same type that was shown.
                showLoading(false, callOptions.typeLoading)
            }
        }
    }

    /** Resets loading state by clearing error information and loading status */
    fun clearLoadingState() = resetLoadingState()

    /**
     * Reset the error state and retry the last failed call, if any
     */
    open fun retryLastCall() {
        // Set back loading view to current state
        resetLoadingState()

        // Only calls that went through processError with handleError set have stored blocks.
        // postValue applies on the main thread later, so right after a background failure this can
        // still hold the previous RetryCall.
        val retryCall = retryOptions.value ?: return

        // handleError is forced on so a retried call that fails again stores its blocks and shows
        // the error state. canRetry and canDiscard carry over from the first failure.
        val callOptions = CallOptions(
            handleLoading = retryCall.handleLoading,
            typeLoading = retryCall.typeLoading,
            handleError = true,
            canRetry = retryCall.canRetry,
            canDiscard = retryCall.canDiscard,
        )

        // At most one kind of block is stored per failure, so the order of these branches only
        // matters if several are set.
        when {
            retryCall.suspendBlock != null -> {
                callSuspend(callOptions, retryCall.suspendBlock!!)
            }
            retryCall.block != null -> {
                executeWithOptions(callOptions, retryCall.block!!)
            }
            retryCall.liveBlock != null -> {
                // handleLiveResult always stores liveDataFun together with liveBlock, so
                // liveDataFun is non-null whenever liveBlock is.
                observeLiveData(
                    retryCall.liveDataFun!!,
                    callOptions,
                    retryCall.liveBlock!!
                )
            }
            else -> {
                // Nothing to retry
            }
        }
    }

    /** Reset view to last known state (has no effect if not loading/error) */
    protected fun resetLoadingState() {
        // This clears only the error view. retryOptions stays set, which is what retryLastCall
        // relies on after calling it.
        isLoading.postValue(false)
        errorInfo.postValue(null)
    }

    protected fun handleInvalidSession() {
        TODO("not implemented")
    }

    protected fun handleInvalidScope() {
        TODO("not implemented")
    }

    /** Handles the error of a failed call; can be overridden by subclasses */
    open fun processError(
        error: AppException?,
        callOptions: CallOptions,
        callBlocks: CallBlocks,
    ) {
        // Check session
        val handleSession = handleSessionError(error)

        // Error information to show
        val errorInfo = buildErrorInfo(error)
        // A session error takes precedence. Once handleSessionError has acted, no error info is
        // shown, even though errorInfo was already built.
        when {
            handleSession -> {}
            !callOptions.handleError -> {}
            // Maintenance errors still show the error state but never offer retry, whatever the
            // caller asked for.
            error?.error?.code == "MELBELIA_API_MAINTENANCE" -> {
                handleErrorInfo(
                    info = errorInfo,
                    callOptions = callOptions.copy(canRetry = false),
                    callBlocks = callBlocks
                )
            }
            else -> {
                handleErrorInfo(
                    info = errorInfo,
                    callOptions = callOptions,
                    callBlocks = callBlocks
                )
            }
        }
    }

    /** Handle error info */
    fun handleErrorInfo(
        info: AppErrorInfo,
        callOptions: CallOptions,
        callBlocks: CallBlocks
    ) {
        // Post last state to retry last call
        postCallBlocks(
            callOptions.handleLoading,
            callOptions.typeLoading,
            callOptions.canRetry,
            callOptions.canDiscard,
            callBlocks
        )

        // Setup loading state
        setErrorState(info)
    }

    /** Post retry information */
    private fun postCallBlocks(
        handleLoading: Boolean,
        typeLoading: LoadingType,
        canRetry: Boolean,
        canDiscard: Boolean,
        callBlocks: CallBlocks
    ) {
        // Post last state to retry last call
        retryOptions.postValue(
            RetryCall(
                canRetry = canRetry,
                canDiscard = canDiscard,
                handleLoading = handleLoading,
                typeLoading = typeLoading,
                suspendBlock = callBlocks.suspendBlock,
                block = callBlocks.block,
                liveDataFun = callBlocks.liveDataFun,
                liveBlock = callBlocks.liveBlock
            )
        )
    }

    /** Set the error state with the given error info */
    private fun setErrorState(errorInfo: AppErrorInfo) {
        // errorInfo is posted before isLoading, so its dispatch is queued first. Observers of
        // isLoading then find the error content already set.
        this.errorInfo.postValue(errorInfo)
        isLoading.postValue(true)
    }

    /**
     * Observe the live data provided, showing loading if requested,
     * and handle every answer with the given block
     */
    fun observeLiveData(
        liveDataFun: () -> LiveData<*>,
        callOptions: CallOptions,
        liveBlock: (AppEntity) -> Unit
    ) {
        // Loading is turned on before liveDataFun runs, and handleLiveResult turns it off again
        // when an entity arrives.
        if (callOptions.handleLoading) {
            showLoading(true, callOptions.typeLoading)
        }

        val liveDataResponse = liveDataFun()
        // The observation is bound to this view model, which handleLiveResult later uses to remove
        // it. Any result that is not an AppEntity fails the cast.
        liveDataResponse.observeEvent(this) { result: Any ->
            val entity: AppEntity = result as AppEntity
            // Handle the response
            handleLiveResult(
                liveDataResponse,
                this,
                callOptions,
                liveDataFun,
                liveBlock,
                entity
            )
        }
    }

    /** Override this function if you have backPressed custom behaviors
     * @return if intercepted or default behavior (back screen)
     */
    override fun handlesBackPress(): Boolean {
        // isLoading true means the error state is on screen. If the stored call allows discarding,
        // back clears that state instead of navigating.
        if (isLoading.value == true) {
            val retryCall = retryOptions.value
            if (retryCall != null && retryCall.canDiscard) {
                // Go back to initial state
                resetLoadingState()
                // retryOptions is left as it is, so a later retryLastCall can still rerun the
                // call.
                return true
            }
        }
        return super.handlesBackPress()
    }

    /** Posts a reset command */
    open fun onReset() {
        resetEvents.postValue(ResetCommand())
    }

    /** Request parent to pick file(s) */
    fun pickFile(
        requestCode: Int,
        pickerTypes: Array<PickerNavigation.PickerType>,
        fileType: String,
        mimeTypes: Array<String>,
        @StringRes message: Int?,
    ) {
        this.pickerEvents.postValue(
            PickerNavigation(
                requestCode,
                pickerTypes,
                fileType,
                mimeTypes,
                message
            )
        )
    }

    /**
     * Set some refresh state
     * @param offon Enable or disable refresh view
     */
    fun setRefreshing(offon: Boolean) {
        this.refreshEvents.postValue(RefreshCommand(offon))
    }

    /** Launch navigation with an optional title */
    fun launchUri(uri: Uri, title: String?) {
        uriEvents.postValue(UriNavigation(uri, title))
    }
}
