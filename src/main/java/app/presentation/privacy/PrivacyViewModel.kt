package app.presentation.privacy

import android.app.Application
import app.usecase.PersonalDataApi
import melbelia.entity.DownloadedInvoice
import melbelia.entity.PersonalDataFullData
import melbelia.entity.PrivacyAndCommunicationsInfo
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel
import androidx.lifecycle.MutableLiveData

/**
 * ViewModel class to handle privacy and data protection capabilities. Makes use of
 * [PersonalDataApi] and its ability to download the user's privacy
 * agreement, get user's data, and update user's privacy and communications options choice.
 */
class PrivacyViewModel(app: Application,
                   private val personalDataUseCase: PersonalDataApi) : MelbeliaAppViewModel(app) {

    /**
     * Nullable so the screen can clear a shown agreement.
     */
    val privacyAgreementState = MutableLiveData<DownloadedInvoice?>()
    val personalDataState = MutableLiveData<PersonalDataFullData>()

    /**
     * This class only ever posts true here; a failed update leaves the value untouched.
     */
    val updateResultState = MutableLiveData<Boolean>()

    /**
     * Function to download the privacy agreement
     */
    fun loadPrivacyAgreement() {
        callSuspend(CallOptions(
            handleLoading = true
        )) {
            privacyAgreementState.postValue(personalDataUseCase.downloadPrivacyAgreement())
        }
    }


    /**
     * Function to call for the user's personal data
     */
    fun loadPersonalData() {
        callSuspend(CallOptions(
            handleLoading = true
        )) {
            personalDataState.postValue(personalDataUseCase.getPersonalDataFull())
        }
    }


    /**
     * Function to update the user's privacy and communications options
     * @param options updated privacy and communications options
     */
    fun updatePrivacyOptions(options: PrivacyAndCommunicationsInfo) {
        callSuspend(CallOptions(handleLoading = true)) {
            personalDataUseCase.updatePrivacyAndCommunications(options)
            // Runs only after updatePrivacyAndCommunications returns, so an exception from that
            // call skips this signal.
            updateResultState.postValue(true)
        }
    }
}
