package melbelia.presentation.features.personalArea.personalInfo.personalInfoData

import melbelia.R

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import app.usecase.PersonalDataApi
import melbelia.entity.PersonalData
import melbelia.entity.PersonalDataInfoRQRDTO
import melbelia.entity.PersonalDataRQRDTO
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel
import java.util.Locale

/**
 * Personal data form: loads the customer's data, checks the contact email and phone while they
 * are edited and builds the request that the PIN dialog sends.
 */
class PersonalInfoDataViewModel(
    app: Application,
    private val personalDataUseCase: PersonalDataApi
) : MelbeliaAppViewModel(app) {

    /** A null resource means the field is valid. */
    data class ValidationResult(val emailErrorRes: Int?, val phoneErrorRes: Int?)

    val personalData = MutableLiveData<PersonalData>()
    val validationState = MutableLiveData(ValidationResult(null, null))
    val isSaveEnabled = MutableLiveData(false)

    fun loadPersonalData() {
        callSuspend(CallOptions(handleLoading = true)) {
            personalDataUseCase.getPersonalDataFull().personalData?.let {
                personalData.postValue(PersonalData(
                    it.name, it.firstSurname, it.secondSurname, it.email, it.nationality,
                    it.documentType, it.documentNumber, it.phoneNumber, it.customerType, it.writtenLanguage
                ))
            }
        }
    }

    /** A country code is shown as the country's name ("ES" gives "España" in Spanish); anything else as it is. */
    fun resolveNationalityLabel(nationality: String?): String {
        if (nationality.isNullOrBlank()) return ""
        val name = Locale("", nationality).displayCountry
        return if (name.isBlank()) nationality else name
    }

    /**
     * Save is enabled only for a valid email and a nine-digit phone that differ from the loaded
     * ones.
     */
    fun validateContactData(email: String, phone: String) {
        val emailError = if (Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) null else R.string.email_error_validation
        val phoneError = if (Regex("\\d{9}").matches(phone.trim())) null else R.string.phone_error_validation
        validationState.value = ValidationResult(emailError, phoneError)
        val loaded = personalData.value
        val changed = loaded == null || email.trim() != loaded.email?.trim() || phone.trim() != loaded.phoneNumber?.trim()
        isSaveEnabled.value = emailError == null && phoneError == null && changed
    }

    /**
     * The request carries the form's values with the loaded nationality code (the form shows its
     * label); the second value is the phone number the PIN goes to.
     */
    fun buildPersonalDataPayload(
        name: String?,
        firstSurname: String?,
        secondSurname: String?,
        email: String?,
        nationalityLabel: String?,
        documentType: String?,
        documentNumber: String?,
        phoneNumber: String?
    ): Pair<PersonalDataRQRDTO, String?> {
        val info = PersonalDataInfoRQRDTO(
            name = name,
            firstSurname = firstSurname,
            secondSurname = secondSurname,
            email = email?.trim(),
            documentType = documentType,
            documentNumber = documentNumber,
            phoneNumber = phoneNumber?.trim(),
            nationality = personalData.value?.nationality ?: nationalityLabel
        )
        return Pair(PersonalDataRQRDTO(personalData = info), phoneNumber?.trim())
    }

    /** Called once the PIN dialog has saved the data: the form now matches it, so save turns off. */
    fun saveContactData(email: String, phone: String) {
        validateContactData(email, phone)
    }
}
