/*
 * Implements PersonalDataApi by forwarding each call, with its arguments untouched, to the
 * injected repository inside bg from AppUseCase. Getters return the repository's result as is. The
 * update methods use block bodies, so whatever the bg call yields is discarded and they complete
 * with Unit.
 */
package app.usecase

import melbelia.data.repository.PersonalDataRepository
import melbelia.entity.DeliveryAddressData
import melbelia.entity.DownloadedInvoice
import melbelia.entity.DownloadedInvoiceNew
import melbelia.entity.PersonalDataFullData
import melbelia.entity.PrivacyAndCommunicationsInfo
import melbelia.entity.base.AppUseCase

class PersonalDataUseCaseImpl(
    private val repository: PersonalDataRepository
) : AppUseCase(), PersonalDataApi {

    override suspend fun getPersonalDataFull(): PersonalDataFullData = bg { repository.getPersonalDataFull() }

    override suspend fun updatePrivacyAndCommunications(privacyAndCommunicationsInfo: PrivacyAndCommunicationsInfo) {
        bg { repository.updatePrivacyAndCommunications(privacyAndCommunicationsInfo) }
    }

    /**
     * The msisdns list is passed through as given, even when empty.
     */
    override suspend fun getContract(msisdns: List<String>, language: String): DownloadedInvoiceNew =
        bg { repository.getContract(msisdns, language) }

    /**
     * Returns DownloadedInvoice, while getContract and getWithdrawalContract return
     * DownloadedInvoiceNew.
     */
    override suspend fun downloadPrivacyAgreement(): DownloadedInvoice =
        bg { repository.downloadPrivacyAgreement() }


    override suspend fun getDeliveryData(): DeliveryAddressData =
        bg { repository.getDeliveryData() }


    override suspend fun getWithdrawalContract(): DownloadedInvoiceNew =
        bg { repository.getWithdrawalContract() }


    /**
     * Both flags are passed through unchanged, and nothing here stops paper and digital from both
     * being true or both false.
     */
    override suspend fun updateInvoicePaper(id: String,paper: Boolean,digital: Boolean) {
        bg { repository.updateInvoicePaper(id,paper,digital) }
    }

    /**
     * The value is forwarded as given, with no validation or normalization.
     */
    override suspend fun updateWrittenLanguage(value: String) {
        bg { repository.updateWrittenLanguage(value) }
    }

    override suspend fun updateCommercialCommunications(value: Boolean){
        bg { repository.updateCommercialCommunications(value) }
    }
}
