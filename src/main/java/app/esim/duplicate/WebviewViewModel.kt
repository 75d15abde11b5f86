/*
 * Drives a web view screen: it obtains an API token for the page, loads spent bundles, logs out,
 * and runs page tasks one at a time. Results go out through LiveData fields such as tokenWebview,
 * loginError, msisdnLogin, loggedOut and spentBundles, which observers must watch. Tasks enter
 * through enqueueTask, run from activeTasks and wait in waitingTasks. The caller must call
 * completeCurrentTask after each task so the next one can start. Token results also update the
 * shared CurrentUserData.apiAccessToken.
 */
package app.esim.duplicate

import android.app.Application
import android.util.Base64
import analytics.AnalyticsTracker
import app.model.LoginMode
import app.model.WebviewType
import app.ui.dialog.RsaHmacHasher
import app.usecase.AuthRepository
import app.usecase.CredentialLoader
import app.usecase.LogoutRepository
import app.usecase.SimRepository2
import app.usecase.SpentBundlesRepository
import app.usecase.WebviewTokenApi
import melbelia.entity.InfoBundle
import melbelia.entity.SpentBundle
import melbelia.entity.SecurePaymentInfoInvoices
import melbelia.entity.SecurePaymentInfoRecharges
import melbelia.entity.SecurePaymentInfoRechargesNotSaved
import melbelia.entity.Subscription
import melbelia.entity.TokenWebviewPspDuplicate
import melbelia.entity.UserInfo
import melbelia.entity.WebviewTask
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel
import melbelia.presentation.features.MainActivity
import webview.bridge.WebViewBridge
import app.config.AppConfig
import androidx.lifecycle.MutableLiveData
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.LinkedList

class WebviewViewModel(
    app: Application,
    val simUseCase: SimRepository2,
    val loadCredentialsUseCase: CredentialLoader,
    val loginUseCase: AuthRepository,
    val logoutUseCase: LogoutRepository,
    val getSpentBundlesUseCase: SpentBundlesRepository,
    val getRefrehsUseCase: WebviewTokenApi
) : MelbeliaAppViewModel(app) {

    /**
     * Tasks that arrive while another task is active, kept in arrival order; processQueue moves
     * them over one at a time.
     */
    private val waitingTasks = LinkedList<WebviewTask>()
    /**
     * Holds the running task; enqueueTask and processQueue add to it only when it is empty, so it
     * never has more than one entry.
     */
    private val activeTasks = LinkedList<WebviewTask>()
    var infoBundle: InfoBundle? = null
    /**
     * Last task given to enqueueTask, compared with equals; clearTasks does not reset it, so after
     * clearing, the same task enqueued again is still dropped.
     */
    var previousTask: WebviewTask? = null
    var paymentInfoInvoices: SecurePaymentInfoInvoices? = null
    var paymentInfoRecharges: SecurePaymentInfoRecharges? = null
    var paymentInfoRechargesNotSaved: SecurePaymentInfoRechargesNotSaved? = null
    var url: String? = null
    var userInfo: UserInfo? = null
    val mainLoading = MutableLiveData(true)
    val resetting = MutableLiveData(false)
    var title: String? = ""
    var webviewType: WebviewType? = WebviewType.MAIN
    val loginError = MutableLiveData(false)
    val msisdnLogin = MutableLiveData(false)

    /**
     * Gets a new value each time a token is obtained, holding the token together with the bridge
     * and callback passed to loadWebviewToken.
     */
    val tokenWebview = MutableLiveData<TokenWebviewPspDuplicate?>(null)
    val loggedOut = MutableLiveData(false)
    val spentBundles: MutableLiveData<List<SpentBundle>> = MutableLiveData()

    /**
     * Decodes the configured Base64 text without line wrapping and parses it as an X.509 RSA
     * public key; malformed input makes the decode or KeyFactory throw.
     */
    private fun loadPublicKey(): RSAPublicKey {
        val publicKey = AppConfig.publicKey()
        val keyBytes: ByteArray = Base64.decode(publicKey, Base64.NO_WRAP)
        val spec = X509EncodedKeySpec(keyBytes)
        val kf = KeyFactory.getInstance("RSA")
        return kf.generatePublic(spec) as RSAPublicKey
    }

    /**
     * Does nothing when no subscription is selected; otherwise it fetches with handleLoading set
     * and publishes the list in spentBundles.
     */
    fun loadSpentBundles() {
        val subscription = CurrentUserData.selectedSubscription
        if (subscription != null) {
            callSuspend(CallOptions(handleLoading = true)) {
                val bundles = getSpentBundlesUseCase.getSpentBundles(subscription)
                spentBundles.value = bundles
            }
        }
    }

    /**
     * Runs the base reset first, then sets resetting to true; nothing in this class sets it back
     * to false.
     */
    override fun resetContents(sub: Subscription?) {
        super.resetContents(sub)
        resetting.value = true
    }

    fun logOut() {
        callSuspend {
            logoutUseCase.logOut()
            CurrentUserData.clear()
            loggedOut.value = true
        }
    }

    // Gets a webview token by refresh, falling back to a login with the stored credentials
    fun loadWebviewToken(melbeliaInterface: WebViewBridge, callback: String) {
        // Runs with handleLoading false, unlike loadSpentBundles.
        callSuspend(CallOptions(handleLoading = false)) {
            val tokenDto = getRefrehsUseCase.refreshWebviewToken()
            // A non-blank refreshed token is used directly; a blank one falls through to the
            // stored login mode.
            if (!tokenDto.token.isBlank()) {
                CurrentUserData.apiAccessToken.value = tokenDto.token
                tokenWebview.value = TokenWebviewPspDuplicate(tokenDto.token, melbeliaInterface, callback)
            } else {
                val loginMode = loadCredentialsUseCase.loadLoginMode()
                // MSISDN mode makes no credential login here; it only sets msisdnLogin for
                // observers.
                if (loginMode == LoginMode.MSISDN) {
                    msisdnLogin.value = true
                } else {
                    val (user, pass) = loadCredentialsUseCase.loadCredentials()
                    // A missing or blank user name or password ends the call with loginError set,
                    // before any key loading or network login.
                    if (user == null || user.isBlank() || pass == null || pass.isBlank()) {
                        loginError.value = true
                        return@callSuspend
                    } else {
                        val rsaKey = loadPublicKey()
                        val encUser = RsaHmacHasher.rsaEncrypt(user, rsaKey)
                        val encPass = RsaHmacHasher.rsaEncrypt(pass, rsaKey)
                        if (user.isBlank()) {
                            loginError.value = true
                            return@callSuspend
                        } else {
                            val credentialsLoginDto = loginUseCase.login(encUser, encPass, false)
                            // A blank login token is handled like missing credentials: loginError
                            // is set and no token is published.
                            if (!credentialsLoginDto.token.isBlank()) {
                                CurrentUserData.apiAccessToken.value = credentialsLoginDto.token
                                tokenWebview.value =
                                    TokenWebviewPspDuplicate(credentialsLoginDto.token, melbeliaInterface, callback)
                            } else {
                                loginError.value = true
                                return@callSuspend
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops the running and waiting tasks without invoking them.
     */
    fun clearTasks() {
        activeTasks.clear()
        waitingTasks.clear()
    }

    // A task equal to the previous one is ignored
    fun enqueueTask(task: WebviewTask) {
        // For example, enqueuing A, A, B keeps A once and then B, but A, B, A keeps all three.
        if (previousTask != task) {
            previousTask = task
        } else {
            return
        }
        // With nothing running, the task starts at once; otherwise it waits until
        // completeCurrentTask frees the slot.
        if (activeTasks.isEmpty()) {
            activeTasks.addLast(task)
            processQueue()
        } else {
            waitingTasks.addLast(task)
        }
    }

    fun processQueue() {
        // With one active task, its action runs, and a null action leaves the task active until it
        // is completed. With none, the oldest waiting task moves in and the recursive call runs
        // it. Calling this while a task is active runs that task's action again.
        if (activeTasks.size == 1) {
            activeTasks.peekFirst()?.also {
                it.action?.invoke()
            }
        } else if (waitingTasks.isNotEmpty()) {
            activeTasks.addLast(
                waitingTasks.pollFirst()
            )
            processQueue()
        }
    }

    /**
     * Removes the head task without checking which task finished, then starts the next waiting
     * task if there is one.
     */
    fun completeCurrentTask(){
        if(activeTasks.isNotEmpty()) {
            activeTasks.pollFirst()
        }

        if(waitingTasks.isNotEmpty()) {
            processQueue()
        }
    }

    fun trackScreenName(screenName: String, activity: MainActivity?) {
        AnalyticsTracker.trackScreenName(screenName, activity)
    }
}
