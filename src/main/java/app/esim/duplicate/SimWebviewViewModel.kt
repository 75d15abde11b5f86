/*
 * Backs a webview-driven SIM duplicate and eSIM change flow, keeping the form (two attached
 * documents with display names, shipping address, contact phone, address-change flag, payment
 * type) in LiveData. It mirrors that form into the static holders WebviewSavedState, PhoneContact
 * and IsAddressChange, which loadData reads back and reset clears. Webview tasks pass through a
 * two-list queue that runs one task at a time until the caller reports completion. Before the
 * webview opens, it gets an API token, first by refresh and then by replaying stored credentials
 * RSA-encrypted, and publishes it through pendingValue. It also submits change or duplicate
 * orders, loads spent bundles and logs out.
 */
package app.esim.duplicate

import app.usecase.SimRepository2
import app.usecase.CredentialLoader
import app.usecase.AuthRepository
import app.usecase.LogoutRepository
import app.usecase.SpentBundlesRepository
import app.usecase.WebviewTokenApi

import webview.bridge.WebviewJsBridge

import app.model.ChangeType
import app.model.LoginMode
import app.model.PaymentType
import app.model.WebviewType

import app.sim.viewmodel.WebviewSavedState

import app.ui.dialog.LogLevel
import app.ui.dialog.RsaHmacHasher
import melbelia.presentation.base.launchSuspend

import analytics.AnalyticsTracker

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64

import androidx.lifecycle.LiveData

import androidx.lifecycle.MutableLiveData

import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.LinkedList

import app.config.AppConfig

import melbelia.data.ws.api.simyoapi.model.Address
import melbelia.data.ws.api.simyoapi.model.ChangeOrDuplicateRequest
import melbelia.entity.OrderId
import melbelia.entity.SpentBundle
import melbelia.entity.InfoBundle
import melbelia.entity.IsAddressChange
import melbelia.entity.PhoneContact
import melbelia.entity.SecurePaymentInfoInvoices
import melbelia.entity.SecurePaymentInfoRecharges
import melbelia.entity.SecurePaymentInfoRechargesNotSaved
import melbelia.entity.Subscription
import melbelia.entity.TokenAddressWebview
import melbelia.entity.UserInfo
import melbelia.entity.WebviewTask
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.MelbeliaAppViewModel
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.features.MainActivity

class SimWebviewViewModel(
    app: Application,
    private val simUseCase: SimRepository2,
    private val loadCredentialsUseCase: CredentialLoader,
    private val loginUseCase: AuthRepository,
    private val logoutUseCase: LogoutRepository,
    private val getSpentBundlesUseCase: SpentBundlesRepository,
    private val getRefrehsUseCase: WebviewTokenApi
) : MelbeliaAppViewModel(app) {
    /**
     * createOrder writes the resulting OrderId to this pair or to the eSIM pair below, depending
     * on its isEsimBtn flag.
     */
    val duplicateRequestResults = MutableLiveData<OrderId>()
    val duplicateRequestResultsLive: LiveData<OrderId> get() = duplicateRequestResults
    val esimChangeRequestResults = MutableLiveData<OrderId>()
    val esimChangeRequestResultsLive: LiveData<OrderId> get() = esimChangeRequestResults

    /**
     * Document slot 1 and slot 2, each a URI plus the display name read from the content resolver;
     * removeDocument addresses them by the numbers 1 and 2.
     */
    private val firstUri = MutableLiveData<Uri?>()
    val document1Uri: LiveData<Uri?> get() = firstUri
    private val firstFileName = MutableLiveData<String?>()
    val document1Name: LiveData<String?> get() = firstFileName
    private val secondUri = MutableLiveData<Uri?>()
    val document2Uri: LiveData<Uri?> get() = secondUri
    private val secondFileName = MutableLiveData<String?>()
    val document2Name: LiveData<String?> get() = secondFileName
    private val webviewAddress = MutableLiveData<Address?>()
    val address: LiveData<Address?> get() = webviewAddress
    private val phoneContact = MutableLiveData<String?>()
    val phoneContactView: LiveData<String?> get() = phoneContact
    private val addressChange = MutableLiveData<Boolean>()
    val addressChangeView: LiveData<Boolean> get() = addressChange
    /**
     * Starts as the credit card payment id; shippingOption exposes this same LiveData instance, so
     * both read the same value.
     */
    val pspPayType = MutableLiveData<String?>().apply { value = PaymentType.CREDIT_CARD.id }
    val shippingOption: LiveData<String?> get() = pspPayType
    /** The change is confirmed with a code sent by SMS before it is sent. */
    val requiresVerification = MutableLiveData(true)
    /**
     * Set to true by resetContents after the base reset runs.
     */
    val loading = MutableLiveData(false)

    // --- Propiedades de WebView ---
    var url: String? = null
    var title: String? = ""
    var userInfo: UserInfo? = null
    var infoBundle: InfoBundle? = null
    var paymentInfoInvoices: SecurePaymentInfoInvoices? = null
    var paymentInfoRecharges: SecurePaymentInfoRecharges? = null
    var paymentInfoRechargesNotSaved: SecurePaymentInfoRechargesNotSaved? = null
    /**
     * enqueueTask drops a task equal (by equals) to the last one accepted, even if that one has
     * already finished.
     */
    var previousTask: WebviewTask? = null
    /**
     * pendingTasks is a FIFO of waiting tasks; runningTasks holds the current task at its head.
     */
    var pendingTasks = LinkedList<WebviewTask>()
    var runningTasks = LinkedList<WebviewTask>()
    var webviewType: WebviewType? = WebviewType.MAIN

    fun clearTasks() {
        runningTasks.clear()
        pendingTasks.clear()
    }

    /**
     * A task becomes the running one and has its action invoked at once if nothing is running;
     * otherwise it waits. Example: enqueue A (runs), enqueue B (waits), enqueue B again (dropped,
     * previousTask is B), enqueue A again (accepted, because previousTask is B).
     */
    fun enqueueTask(task: WebviewTask) {
        if (previousTask == task) {
            LogLevel.VERBOSE
            return
        }
        previousTask = task
        LogLevel.VERBOSE

        if (runningTasks.isEmpty()) {
            runningTasks.add(task)
            processQueue()
        } else {
            pendingTasks.add(task)
        }
    }

    /**
     * With exactly one running task, invokes its action; with none running, moves the head of
     * pendingTasks into runningTasks and recurses so that task is invoked.
     */
    fun processQueue() {
        if (runningTasks.size == 1) {
            LogLevel.VERBOSE
            runningTasks.peekFirst()?.action?.invoke()
        } else if (pendingTasks.isNotEmpty()) {
            LogLevel.VERBOSE
            runningTasks.add(pendingTasks.poll())
            processQueue()
        }
    }

    /**
     * Must be called when the running action finishes, otherwise pending tasks never start; poll
     * on an empty list returns null, so an extra call does nothing.
     */
    fun completeCurrentTask() {
        LogLevel.VERBOSE
        runningTasks.poll()
        if (pendingTasks.isNotEmpty()) {
            processQueue()
        }
    }


    /**
     * UI flags: credentialsError for missing or rejected stored credentials, loginError when the
     * login mode has no credentials to replay; pendingValue carries the token, bridge and callback
     * once a token is obtained.
     */
    var credentialsError = MutableLiveData(false)

    var loginError = MutableLiveData(false)

    var pendingValue = MutableLiveData<TokenAddressWebview?>(null)

    /**
     * Runs inside callSuspend; every path ends by setting exactly one of pendingValue,
     * credentialsError or loginError.
     */
    fun loginAndOpenWebview(
        melbeliaInterface: WebviewJsBridge,
        callback: String
    ) {
        callSuspend(BaseViewModel2.CallOptions(false)) {
            val regeneratedToken = getRefrehsUseCase.refreshWebviewToken()
            // A blank refreshed token means the session cannot be renewed, so it falls back to a
            // full login with saved credentials.
            if (regeneratedToken.token.isBlank()) {
                val loginMode = loadCredentialsUseCase.loadLoginMode()
                // MSISDN mode keeps no user and password to replay, so it reports loginError
                // instead.
                if (loginMode != LoginMode.MSISDN) {
                    val credentials = loadCredentialsUseCase.loadCredentials()
                    val storedUser = credentials.component1()
                    val storedPassword = credentials.component2()
                    if (storedUser.isNullOrBlank() || storedPassword.isNullOrBlank()) credentialsError.value = true
                    else {
                        // Both values are encrypted with the public key from AppConfig before they
                        // are sent to login.
                        val publicKey = buildRsaPublicKey()
                        val user = RsaHmacHasher.rsaEncrypt(storedUser, publicKey)
                        val pass = RsaHmacHasher.rsaEncrypt(storedPassword, publicKey)

                        if (credentials.component1().isNullOrBlank()) credentialsError.value = true
                        else {
                            val newToken = loginUseCase.login(user, pass, false)
                            // A blank token from login is treated as rejected credentials.
                            if (newToken.token.isBlank()) credentialsError.value = true
                            else {
                                // The global access token is stored before pendingValue is set, so
                                // observers of pendingValue find it already in place.
                                CurrentUserData.apiAccessToken.value = newToken.token
                                LogLevel.VERBOSE
                                pendingValue.value =
                                    TokenAddressWebview(
                                        newToken.token,
                                        melbeliaInterface,
                                        callback
                                    )
                            }
                        }
                    }
                } else loginError.value = true
            } else {
                CurrentUserData.apiAccessToken.value = regeneratedToken.token
                LogLevel.VERBOSE
                pendingValue.value =
                    TokenAddressWebview(
                        regeneratedToken.token,
                        melbeliaInterface,
                        callback
                    )
            }
        }
    }


    /**
     * Both branches make the same use-case call; isEsimBtn only chooses which LiveData receives
     * the OrderId.
     */
    fun createOrder(changeOrDuplicateRequest: ChangeOrDuplicateRequest, isEsimBtn: Boolean, ikaweName: ChangeType) {
        callSuspend(BaseViewModel2.CallOptions(true, canDiscard = false)) {
            if (isEsimBtn) {
                esimChangeRequestResults.setValue(simUseCase.changeOrDuplicateRequest(changeOrDuplicateRequest, ikaweName))
            } else {
                duplicateRequestResults.value =
                    simUseCase.changeOrDuplicateRequest(changeOrDuplicateRequest, ikaweName)
            }
        }
    }

    /**
     * Decodes the Base64 (NO_WRAP) key from AppConfig as an X.509 SubjectPublicKeyInfo; decoding
     * or key-spec failures propagate to the caller unchanged.
     */
    fun buildRsaPublicKey(): RSAPublicKey {
        try {
            val keyBytes = Base64.decode(AppConfig.rsaPublicKey(), Base64.NO_WRAP)
            val keySpec = X509EncodedKeySpec(keyBytes)
            val keyFactory = KeyFactory.getInstance("RSA")
            return keyFactory.generatePublic(keySpec) as RSAPublicKey
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * Restores the form from the static holders that the save methods below fill.
     */
    fun loadData() {
        firstUri.value = WebviewSavedState.uri1Saved
        firstFileName.value = WebviewSavedState.name1Saved
        secondUri.value = WebviewSavedState.uri2Saved
        secondFileName.value = WebviewSavedState.name2Saved
        webviewAddress.value = WebviewSavedState.webviewAddressSaved
        phoneContact.value = PhoneContact.phoneContact
        addressChange.value = IsAddressChange.isAddressChange
    }


    /**
     * Slot numbers other than 1 and 2 are ignored; only the LiveData is cleared, and saved state
     * changes on the next saveFormState.
     */
    fun removeDocument(myUri: Int) {
        when (myUri) {
            1 -> {
                firstUri.value = null
                firstFileName.value = null
            }

            2 -> {
                secondUri.value = null
                secondFileName.value = null
            }
        }
    }

    /**
     * Leaves IsAddressChange and the current LiveData values untouched, so a later loadData yields
     * null documents, address and phone but keeps the previous address-change flag.
     */
    fun reset() {
        WebviewSavedState.uri1Saved = null
        WebviewSavedState.name1Saved = null
        WebviewSavedState.uri2Saved = null
        WebviewSavedState.name2Saved = null
        WebviewSavedState.webviewAddressSaved = null
        PhoneContact.phoneContact = null
    }

    /**
     * Covers only the document slots; the address, phone and address-change flag are persisted by
     * their own setters as they change.
     */
    fun saveFormState() {
        WebviewSavedState.uri1Saved = firstUri.value
        WebviewSavedState.name1Saved = firstFileName.value
        WebviewSavedState.uri2Saved = secondUri.value
        WebviewSavedState.name2Saved = secondFileName.value
    }

    /**
     * The address is persisted as soon as the webview supplies it.
     */
    fun obtainAddressFromWebview(address: Address?) {
        webviewAddress.value = address
        saveWebviewAddress()
    }

    /**
     * A null argument leaves its slot unchanged, so one document can be replaced without touching
     * the other.
     */
    fun saveUri(myUri1: Uri?, myUri2: Uri?, activity: Activity) {
        if (myUri1 != null) {
            firstUri.value = myUri1
            firstFileName.value = obtenerNombreArchivo(myUri1, activity)
        }
        if (myUri2 != null) {
            secondUri.value = myUri2
            secondFileName.value = obtenerNombreArchivo(myUri2, activity)
        }
    }

    /**
     * Reads DISPLAY_NAME from the first row of a content-resolver query; returns an empty string
     * when the URI is null, the query returns null or there are no rows. The cursor is closed on
     * both the normal and the exception path.
     */
    fun obtenerNombreArchivo(uri: Uri?, activity: Activity): String {
        var nombreAr = ""
        val cursor =
            uri?.let { activity.contentResolver.query(it, null, null, null, null) }
        try {
            if (cursor != null && cursor.moveToFirst()) {
                nombreAr = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            }
        } catch (e: Throwable) {
            cursor!!.close()
            throw e
        }
        cursor?.close()
        return nombreAr
    }

    fun saveWebviewAddress() {
        WebviewSavedState.webviewAddressSaved = webviewAddress.value
    }

    fun saveAddressChange() {
        IsAddressChange.isAddressChange = addressChange.value
    }

    fun savePhoneContact() {
        PhoneContact.phoneContact = phoneContact.value.toString()
    }

    fun trackScreenName(screenName: String, activity: MainActivity?) {
        AnalyticsTracker.trackScreenName(screenName, activity)
    }

    fun updatePspPayType(value: String?) {
        pspPayType.value = value
    }

    /**
     * Sets and persists the number in one step.
     */
    fun updatePhoneContact(phoneNumber: String) {
        phoneContact.value = phoneNumber
        savePhoneContact()
    }

    fun updateAddressChange(isAddressChange: Boolean) {
        addressChange.value = isAddressChange
        saveAddressChange()
    }

    // ================================
// CONSULTA DE BONOS
// ================================
    val spentBundles = MutableLiveData<List<SpentBundle>>()

    /**
     * Without a selected subscription it returns without making any call; postValue delivers the
     * result to the main thread.
     */
    fun loadSpentBundles() {
        val sub = CurrentUserData.selectedSubscription ?: return

        callSuspend(BaseViewModel2.CallOptions(true)) {
            spentBundles.postValue(getSpentBundlesUseCase.getSpentBundles(sub))
        }
    }

// ================================
// LOGOUT
// ================================
    var logoutDone = MutableLiveData<Boolean>(false)

    /**
     * Global user data is cleared only after the logout call returns, and logoutDone then signals
     * observers.
     */
    fun logout() {
        launchSuspend {
            logoutUseCase.logOut()
            CurrentUserData.clear()
            logoutDone.value = true
        }
    }

    override fun resetContents(subscription: Subscription?) {
        super.resetContents(subscription)
        loading.value = true
    }
}
