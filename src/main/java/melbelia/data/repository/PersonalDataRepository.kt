/*
 * Declares suspending reads and updates of personal account data. These cover the password,
 * delivery and personal data, privacy and communications settings, written language, paper
 * invoices and downloadable contract documents.
 */
package melbelia.data.repository

import melbelia.entity.DeliveryAddressData
import melbelia.entity.DownloadedInvoice
import melbelia.entity.DownloadedInvoiceNew
import melbelia.entity.PersonalDataFullData
import melbelia.entity.PrivacyAndCommunicationsInfo

interface PersonalDataRepository {
	suspend fun changeMyPassword(currentPassword: String, newPassword: String, repeatNewPassword: String): Boolean
	/**
	 * getContract and getWithdrawalContract both return DownloadedInvoiceNew, while
	 * downloadPrivacyAgreement returns DownloadedInvoice. getContract is scoped by a list of
	 * msisdns and a language.
	 */
	suspend fun getContract(msisdns: List<String>, language: String): DownloadedInvoiceNew
	suspend fun getDeliveryData(): DeliveryAddressData
	suspend fun getPersonalDataFull(): PersonalDataFullData
	suspend fun getWithdrawalContract(): DownloadedInvoiceNew
	suspend fun updateCommercialCommunications(enabled: Boolean)
	/**
	 * Both paper flags are always sent together.
	 */
	suspend fun updateInvoicePaper(msisdn: String, invoicePaper: Boolean, invoicePaperHw: Boolean)
	suspend fun updatePrivacyAndCommunications(options: PrivacyAndCommunicationsInfo)
	suspend fun updateWrittenLanguage(writtenLanguage: String)
	suspend fun downloadPrivacyAgreement(): DownloadedInvoice
}
