/*
 * Holds the state behind the webview screen: the page url, title and type, the payload objects,
 * and a pair of queues that run webview tasks one at a time. Callers enqueue a task, its action
 * runs, and the caller must call completeCurrentTask to start the next one. LiveData flags report
 * logout, reset, login error, MSISDN login mode, spent bundles and a fresh webview token.
 * loginAndOpenWebview first tries a token refresh and falls back to logging in with stored
 * credentials encrypted under the configured RSA public key.
 */
package app.webview2

import android.app.Application
import android.util.Base64
import analytics.AnalyticsTracker
import app.model.LoginMode
import app.model.WebviewType
import app.ui.dialog.RsaHmacHasher
import app.usecase.AuthRepository
import app.usecase.CredentialLoader
import app.usecase.LogoutRepository
import app.usecase.SpentBundlesRepository
import app.usecase.WebviewTokenApi
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.LinkedList
import melbelia.entity.InfoBundle
import melbelia.entity.SecurePaymentInfoInvoices
import melbelia.entity.SecurePaymentInfoRecharges
import melbelia.entity.SecurePaymentInfoRechargesNotSaved
import melbelia.entity.Subscription
import melbelia.entity.TokenWebview
import melbelia.entity.UserInfo
import melbelia.entity.WebviewTask
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel
import melbelia.presentation.features.MainActivity
import bridge.MelbeliaJavascriptInterface
import app.config.AppConfig
import androidx.lifecycle.MutableLiveData

class WebviewViewModel(
    app: Application,
    private val loadCredentialsUseCase: CredentialLoader,
    private val loginUseCase: AuthRepository,
    private val logoutUseCase: LogoutRepository,
    private val getSpentBundlesUseCase: SpentBundlesRepository,
    private val getRefrehsUseCase: WebviewTokenApi
): MelbeliaAppViewModel(app) {

    // opened url for webview
    var url: String? = null

    // Title to show on webview
    var title: String? = ""
    var webviewType: WebviewType? = WebviewType.MAIN

    var infoBundle: InfoBundle? = null
    var paymentInfoRechargesNotSaved: SecurePaymentInfoRechargesNotSaved? = null
    var paymentInfoRecharges: SecurePaymentInfoRecharges? = null
    var paymentInfoInvoices: SecurePaymentInfoInvoices? = null
    var userInfo: UserInfo? = null

    /**
     * Only the most recently enqueued task is remembered, so only back-to-back duplicates are
     * dropped. clearQueues leaves this field set, so the same task enqueued right after a clear is
     * still ignored.
     */
    var previousTask: WebviewTask? = null

    /**
     * Waiting tasks are kept in FIFO order. activeTasks never holds more than one task: an item is
     * added to it only when it is empty.
     */
    private val pendingTasks = LinkedList<WebviewTask>()
    private val activeTasks = LinkedList<WebviewTask>()

    fun clearQueues() {
        activeTasks.clear()
        pendingTasks.clear()
    }

    /**
     * Example: with empty queues, enqueue A, so A becomes active and its action runs. Enqueue B
     * while A is active, so B waits. completeCurrentTask then removes A and promotes B, which runs
     * B's action. Enqueuing A twice in a row ignores the second call.
     */
    fun enqueueTask(task: WebviewTask) {
        if (previousTask == task) return
        previousTask = task
        if (activeTasks.isEmpty()) { // there is no active task
            activeTasks.addLast(task)
            runNextTask()
        } else {
            pendingTasks.addLast(task)
        }
    }

    /**
     * With one active task, its action is invoked, and a direct call repeats it. Otherwise the
     * oldest pending task is promoted and the recursive call runs it. Nothing happens when both
     * queues are empty.
     */
    fun runNextTask() {
        if (activeTasks.size == 1) {
            val task = activeTasks.peekFirst()
            task?.action?.let { it() }
        } else if (pendingTasks.isNotEmpty()) {
            val task = pendingTasks.pollFirst()
            activeTasks.addLast(task)
            runNextTask() // re run this method with moved active task from pending list
        }
    }

    /**
     * Drops the finished task before promoting the next. Without this call, pending tasks never
     * start.
     */
    fun completeCurrentTask() {
        if (activeTasks.isNotEmpty()) activeTasks.pollFirst()
        if (pendingTasks.isNotEmpty()) runNextTask() // Next Active task
    }

    private val logoutState = MutableLiveData<Boolean>(false)
    fun getLogoutState(): MutableLiveData<Boolean> {
        return logoutState
    }

    private val resetState = MutableLiveData<Boolean>(false)
    fun getResetState(): MutableLiveData<Boolean> {
        return resetState
    }

    private val loginErrorState = MutableLiveData<Boolean>(false)
    fun getLoginErrorState(): MutableLiveData<Boolean> {
        return loginErrorState
    }

    private val msisdnState = MutableLiveData<Boolean>(false)
    fun getMsisdnState(): MutableLiveData<Boolean> {
        return msisdnState
    }

    private val spentBundlesState = MutableLiveData<Any?>()
    fun getSpentBundlesState(): MutableLiveData<Any?> {
        return spentBundlesState
    }
    /**
     * Does nothing when no subscription is selected. The repository result is stored unchanged for
     * observers.
     */
    fun loadSpentBundles() {
        val msisdn = CurrentUserData.selectedSubscription ?: return
        callSuspend(callOptions = BaseViewModel2.CallOptions(handleLoading = true)) {
            spentBundlesState.value = getSpentBundlesUseCase.getSpentBundles(msisdn)
        }
    }

    private val tokenWebviewState = MutableLiveData<TokenWebview?>(null)
    fun getTokenWebviewState(): MutableLiveData<TokenWebview?> {
        return tokenWebviewState
    }

    /**
     * The server logout runs first, then cached user data is cleared, and only then are observers
     * told.
     */
    fun logout() = callSuspend {
        logoutUseCase.logOut()
        CurrentUserData.clear()
        logoutState.value = true
    }

    /**
     * Each outcome is reported through a LiveData and never as a return value. A non-blank
     * refreshed token is published both globally and together with the bridge and callback name,
     * so the observer can answer the JavaScript caller.
     */
    fun loginAndOpenWebview(melbeliaInterface: MelbeliaJavascriptInterface, callback: String) = callSuspend(callOptions = BaseViewModel2.CallOptions(handleLoading = false)) {
        val rsp = getRefrehsUseCase.refreshWebviewToken()
        if (!rsp.token.isBlank()) {
            CurrentUserData.apiAccessToken.postValue(rsp.token)
            tokenWebviewState.postValue(TokenWebview(rsp.token, melbeliaInterface, callback))
            return@callSuspend
        }
        if (loadCredentialsUseCase.loadLoginMode() == LoginMode.MSISDN) {
            msisdnState.postValue(true)
            return@callSuspend
        }
        val info = loadCredentialsUseCase.loadCredentials()
        val username = info.first
        val pass = info.second
        // A missing or blank username or password is reported as a login error without any login
        // request.
        if (username == null || username.isBlank() || pass ==  null || pass.isBlank()) {
            loginErrorState.postValue(true)
            return@callSuspend
        }
        var cipheredUsername = ""
        var cipheredPassword =""
        // The key is parsed again on every call, and both credentials are encrypted with it.
        parsePublicKey().let {
            cipheredUsername = RsaHmacHasher.rsaEncrypt(username, it)
            cipheredPassword = RsaHmacHasher.rsaEncrypt(pass, it)
        }
        val userName = info.first
        if (userName.isNullOrBlank()) {
            loginErrorState.postValue(true)
            return@callSuspend
        }
        val response = loginUseCase.login(cipheredUsername, cipheredPassword, false)
        // A blank token in the login response is treated as a failed login.
        if (!response.token.isBlank()) {
            CurrentUserData.apiAccessToken.postValue(response.token)
            tokenWebviewState.postValue(TokenWebview(response.token, melbeliaInterface, callback))
        } else {
            loginErrorState.postValue(true)
        }
    }

    /**
     * Decodes the Base64 text without line wrapping as an X.509 encoded key. KeyFactory throws if
     * the bytes are not a valid RSA public key spec.
     */
    private fun parsePublicKey(): RSAPublicKey {
        val publicKeyBytes = Base64.decode(AppConfig.rsaPublicKey(), Base64.NO_WRAP)
        val x509KeySpec = X509EncodedKeySpec(publicKeyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(x509KeySpec) as RSAPublicKey
    }

    /**
     * The base reset runs before observers are signalled.
     */
    override fun resetContents(subscription: Subscription?) {
        super.resetContents(subscription)
        resetState.value = true
    }

    /**
     * Forwards the event name and its raw JSON parameters unchanged.
     */
    fun trackEvent(eventName: String, jsonParams: String, activity: MainActivity?) {
        AnalyticsTracker.sendEventFromWebView(eventName, jsonParams, activity)
    }

    fun trackScreenName(screenName: String, activity: MainActivity?) {
        AnalyticsTracker.trackScreenName(screenName, activity)
    }
}
