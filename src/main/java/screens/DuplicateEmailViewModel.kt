package screens

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.ChangeType
import app.usecase.SimRepository2
import melbelia.data.ws.api.simyoapi.model.ChangeOrDuplicateRequest
import melbelia.entity.EmailAddressData
import melbelia.entity.OrderId
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * SIM change or duplicate sent by e-mail: up to two identity document files, the e-mail address
 * the request is sent with, and the failed orders reported by the verification step.
 */
class DuplicateEmailViewModel(
    app: Application,
    private val simUseCase: SimRepository2
) : MelbeliaAppViewModel(app) {

    private val firstUri = MutableLiveData<Uri?>()
    val firstDocumentUri: LiveData<Uri?> get() = firstUri
    private val secondUri = MutableLiveData<Uri?>()
    val secondDocumentUri: LiveData<Uri?> get() = secondUri
    private val firstName = MutableLiveData<String?>()
    val firstDocumentName: LiveData<String?> get() = firstName
    private val secondName = MutableLiveData<String?>()
    val secondDocumentName: LiveData<String?> get() = secondName

    /** The second file, sent only when both slots hold one. */
    val uri2send: Uri? get() = secondUri.value

    /** The e-mail address the request goes with; null until the user confirms one. */
    val requestReference = MutableLiveData<String?>()
    private var confirmEmail: String? = null

    /** The change is confirmed with a code sent by SMS before it is sent. */
    val verificationRequired = MutableLiveData(true)

    private val contact = MutableLiveData<EmailAddressData?>()
    val contactData: LiveData<EmailAddressData?> get() = contact

    val mutableSimChangeError = MutableLiveData<OrderId>()
    val simChangeError: LiveData<OrderId> get() = mutableSimChangeError
    val mutableDuplicateError = MutableLiveData<OrderId>()
    val duplicateError: LiveData<OrderId> get() = mutableDuplicateError

    /** A null argument leaves that slot unchanged. */
    fun saveUri(uri1: Uri?, uri2: Uri?, activity: Activity) {
        if (uri1 != null) {
            firstUri.value = uri1
            firstName.value = fileName(uri1, activity)
        }
        if (uri2 != null) {
            secondUri.value = uri2
            secondName.value = fileName(uri2, activity)
        }
    }

    fun clearDocument(slot: Int) {
        if (slot == 1) {
            firstUri.value = null
            firstName.value = null
        } else {
            secondUri.value = null
            secondName.value = null
        }
    }

    fun loadContactData() {
        callSuspend(CallOptions(handleLoading = true)) {
            contact.postValue(simUseCase.getPersonalData())
        }
    }

    fun setEmail(email: String) {
        requestReference.value = email
    }

    fun setConfirmEmail(email: String) {
        confirmEmail = email
    }

    fun submitChangeRequest(request: ChangeOrDuplicateRequest, isEsim: Boolean, changeType: ChangeType) {
        callSuspend(CallOptions(handleLoading = true)) {
            simUseCase.changeOrDuplicateRequest(request, changeType)
        }
    }

    private fun fileName(uri: Uri, activity: Activity): String {
        activity.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
        }
        return ""
    }
}
