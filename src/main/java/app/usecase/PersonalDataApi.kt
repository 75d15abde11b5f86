package app.usecase

import melbelia.entity.DeliveryAddressData
import melbelia.entity.DownloadedInvoice
import melbelia.entity.DownloadedInvoiceNew
import melbelia.entity.PersonalDataFullData
import melbelia.entity.PrivacyAndCommunicationsInfo

interface PersonalDataApi {
    suspend fun getPersonalDataFull(): PersonalDataFullData

    /**
     * Takes several msisdns plus a language and yields one DownloadedInvoiceNew.
     */
    suspend fun getContract(msisdns: List<String>, language: String): DownloadedInvoiceNew

    suspend fun getDeliveryData(): DeliveryAddressData

    /**
     * paperInvoice and notify are separate flags and can be set independently.
     */
    suspend fun updateInvoicePaper(subscriptionId: String, paperInvoice: Boolean, notify: Boolean)

    suspend fun updateWrittenLanguage(language: String)

    suspend fun updateCommercialCommunications(accepted: Boolean)

    suspend fun updatePrivacyAndCommunications(info: PrivacyAndCommunicationsInfo)

    suspend fun getWithdrawalContract(): DownloadedInvoiceNew

    /**
     * Returns the older DownloadedInvoice type, while the contract downloads use
     * DownloadedInvoiceNew.
     */
    suspend fun downloadPrivacyAgreement(): DownloadedInvoice
}
