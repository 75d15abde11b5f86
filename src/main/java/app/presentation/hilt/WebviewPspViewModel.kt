/*
 * Runs tasks requested by the PSP webview one at a time and exposes LiveData flags that the screen
 * observes for token, login, logout, reset and spent-bundle results. enqueueTask starts a task at
 * once when none is active and queues it otherwise. The caller must then call finishCurrentTask so
 * the next queued task runs. authenticateWebview first tries to refresh a webview token. If that
 * fails, it either signals MSISDN login or logs in with stored credentials encrypted against the
 * configured RSA public key. It then publishes the token together with the bridge and callback.
 */
package app.presentation.hilt

import android.app.Application
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import app.config.AppConfig
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.LinkedList
import app.model.LoginMode
import app.model.WebviewType
import melbelia.entity.InfoBundle
import melbelia.entity.SecurePaymentInfoInvoices
import melbelia.entity.SecurePaymentInfoRecharges
import melbelia.entity.SecurePaymentInfoRechargesNotSaved
import melbelia.entity.Subscription
import melbelia.entity.TokenWebviewPsp
import melbelia.entity.UserInfo
import melbelia.entity.WebviewTask
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel
import melbelia.presentation.features.MainActivity
import app.usecase.AuthRepository
import app.usecase.CredentialLoader
import app.usecase.LogoutRepository
import app.usecase.SpentBundlesRepository
import app.usecase.WebviewTokenApi
import app.ui.dialog.LogLevel
import app.ui.dialog.RsaHmacHasher
import webview.bridge.WebviewBridge

class WebviewPspViewModel(
    app: Application,
    private val loadCredentialsUseCase: CredentialLoader,
    private val loginUseCase: AuthRepository,
    private val logoutUseCase: LogoutRepository,
    private val getSpentBundlesUseCase: SpentBundlesRepository,
    private val getRefrehsUseCase: WebviewTokenApi
) : MelbeliaAppViewModel(app) {

    var title: String? = ""
    var url: String? = null
    var webviewType: WebviewType? = WebviewType.MAIN
    /**
     * In the shown code activeTasks holds at most the single running task, and pendingTasks is a
     * FIFO of waiting tasks.
     */
    private val activeTasks = LinkedList<WebviewTask>()
    private val pendingTasks = LinkedList<WebviewTask>()

    val resetState = MutableLiveData(false)
    val credentialsErrorState = MutableLiveData(false)
    val msisdnLoginState = MutableLiveData(false)
    /**
     * This is the last accepted task, compared with WebviewTask equality. A task equal to it is
     * dropped, so A followed by A runs once, but A, B, A runs A twice.
     */
    var previousTask: WebviewTask? = null
    val webviewTokenState: MutableLiveData<TokenWebviewPsp?> = MutableLiveData(null)
    val logoutState = MutableLiveData(false)
    val spentBundlesState = MutableLiveData<Any?>()
    private var infoBundle: InfoBundle? = null
    var userInfo: UserInfo? = null
    var paymentInfoInvoices: SecurePaymentInfoInvoices? = null
    var paymentInfoRecharges: SecurePaymentInfoRecharges? = null
    var paymentInfoRechargesNotSaved: SecurePaymentInfoRechargesNotSaved? = null


    /**
     * Decodes the Base64 X.509 key from AppConfig without line wrapping. It runs again for every
     * credential login, and generatePublic throws if the bytes are not a valid RSA key.
     */
    private fun parsePublicKey(): RSAPublicKey {
        val publicKeyBytes = Base64.decode(AppConfig.rsaPublicKey(), Base64.NO_WRAP)
        val keySpec = X509EncodedKeySpec(publicKeyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(keySpec) as RSAPublicKey
    }


    /**
     * Drops queued work without invoking it. previousTask is kept, so enqueueing that same task
     * right after clearing is still ignored.
     */
    fun clearTasks() {
        activeTasks.clear()
        pendingTasks.clear()
    }


    /**
     * Trace: enqueue A with nothing active, and A becomes active and is invoked. Enqueue B, and B
     * waits in pendingTasks. Call finishCurrentTask, and A is removed while B moves to active and
     * is invoked.
     */
    fun enqueueTask(task: WebviewTask) {
        if (previousTask != task) {
            previousTask = task
            LogLevel.VERBOSE
            if (activeTasks.isEmpty()) {
                activeTasks.addLast(task)
                runNextTask()
            } else {
                pendingTasks.addLast(task)
            }
        } else {
            LogLevel.VERBOSE
        }
    }

    /**
     * Invokes only when exactly one task is active, so calling it while a task is active invokes
     * that task's action again. With no active task, it promotes the oldest pending task and
     * recurses to invoke it. With both lists empty, nothing happens.
     */
    fun runNextTask() {
        if (activeTasks.size == 1) {
            val task = activeTasks.peekFirst()
            LogLevel.VERBOSE
            task?.action?.invoke()
        }else if(pendingTasks.isEmpty().not()){
            val pendingTask = pendingTasks.pollFirst()
            LogLevel.VERBOSE
            activeTasks.addLast(pendingTask)
            runNextTask()
        }
    }

    /**
     * Removes the running task. If nothing is pending, nothing starts, and because the active list
     * is now empty the next enqueueTask runs immediately.
     */
    fun finishCurrentTask() {
        if(activeTasks.isNotEmpty()) {
            val currentTask = activeTasks.pollFirst()
            LogLevel.VERBOSE
        }
        if(pendingTasks.isNotEmpty()){
            runNextTask()
        }
    }

    /**
     * Does nothing without a selected subscription. Otherwise the result is posted to
     * spentBundlesState while callSuspend shows loading.
     */
    fun loadSpentBundles() {
        val subscription = CurrentUserData.selectedSubscription ?: return
        callSuspend(BaseViewModel2.CallOptions(handleLoading = true)) {
            spentBundlesState.value = getSpentBundlesUseCase.getSpentBundles(subscription)
        }
    }

    /**
     * Local user data is cleared only after the logout call returns, and then logoutState tells
     * observers the session ended.
     */
    fun logOut() {
        callSuspend {
            logoutUseCase.logOut()
            CurrentUserData.clear()
            logoutState.value = true
        }
    }

    fun authenticateWebview(melbeliaInterface: WebviewBridge, callback: String) {
        callSuspend(callOptions = BaseViewModel2.CallOptions(handleLoading = false)) {
            val webviewTokenResult = getRefrehsUseCase.refreshWebviewToken()
            // A non-blank refreshed token is stored as the API access token and published with the
            // bridge and callback so the webview can be answered.
            if (!webviewTokenResult.token.isBlank()) {
                CurrentUserData.apiAccessToken.value = webviewTokenResult.token
                LogLevel.VERBOSE
                webviewTokenState.value = TokenWebviewPsp(
                    webviewTokenResult.token, melbeliaInterface, callback
                )
            } else if (loadCredentialsUseCase.loadLoginMode() == LoginMode.MSISDN) {
                msisdnLoginState.value = true
            } else {
                val (usernameEncrypted, passwordEncrypted) = loadCredentialsUseCase.loadCredentials()
                if (usernameEncrypted.isNullOrBlank() || passwordEncrypted.isNullOrBlank()) {
                    credentialsErrorState.value = true
                } else {
                    // Both stored values are RSA-encrypted with the configured public key before
                    // being sent to login.
                    val publicKey: RSAPublicKey = parsePublicKey()
                    val encryptedUsername = RsaHmacHasher.rsaEncrypt(usernameEncrypted, publicKey)
                    val encryptedPassword = RsaHmacHasher.rsaEncrypt(passwordEncrypted, publicKey)
                    if (usernameEncrypted.isNullOrBlank()) {
                        credentialsErrorState.value = true
                    } else {
                        val authToken = loginUseCase.login(encryptedUsername, encryptedPassword, false)
                        // A blank login token is treated the same as missing credentials.
                        if (!authToken.token.isBlank()) {
                            CurrentUserData.apiAccessToken.value = authToken.token
                            LogLevel.VERBOSE
                            webviewTokenState.value = TokenWebviewPsp(
                                authToken.token, melbeliaInterface, callback
                            )
                        } else {
                            credentialsErrorState.value = true
                        }
                    }
                }
            }
        }
    }

    fun getInfoBundle(): InfoBundle? {
        return infoBundle
    }

    fun setInfoBundle(infoBundle: InfoBundle?) {
        this.infoBundle = infoBundle
    }


    /**
     * resetState is raised after the base reset so that observers react to already-reset contents.
     */
    override fun resetContents(selectedSubscription: Subscription?) {
        super.resetContents(selectedSubscription)
        resetState.value = true
    }

    fun trackScreenName(screenName: String, activity: MainActivity?) {
        AnalyticsTracker.trackScreenName(screenName, activity)
    }
}
