/*
 * Wraps PersonalDataApi for the account's personal data: changing the password, downloading
 * documents, reading the delivery address and the full profile, and updating several preferences.
 * Each method builds its request, runs execute() inside bg, and then either maps the response body
 * with its map() or throws what manageError builds from the error body. Every error in this class
 * is tagged ChangeType.PERSONAL_DATA. The class keeps no state of its own. The only outside state
 * read is CurrentUserData.selectedSubscription in getPersonalDataFull, so the methods need no call
 * order.
 */
package melbelia.data.repository.impl

import app.model.ChangeType
import app.net.api.PersonalDataApi
import melbelia.data.repository.PersonalDataRepository
import melbelia.data.repository.base.AppRepository
import melbelia.data.ws.api.utils.model.ChangeMyPasswordRequest
import melbelia.entity.CommercialCommunicationsRQDTO
import melbelia.entity.DeliveryAddressData
import melbelia.entity.DownloadedInvoice
import melbelia.entity.DownloadedInvoiceNew
import melbelia.entity.PersonalDataFullData
import melbelia.entity.PersonalDataGprdOptionsRQRDTO
import melbelia.entity.PersonalDataInvoicePaperRQDTO
import melbelia.entity.PersonalDataLanguageRQDTO
import melbelia.entity.PersonalDataRQRDTO
import melbelia.entity.PrivacyAndCommunicationsInfo
import melbelia.entity.UpdateCommercialCommunicationsRQDTO
import melbelia.entity.UpdateInvoicePaperRQDTO
import melbelia.entity.UpdateWrittenLanguageRQDTO
import melbelia.entity.common.CurrentUserData
import melbelia.entity.map

class PersonalDataRepositoryImpl(
    private val personalDataApi: PersonalDataApi
): AppRepository(), PersonalDataRepository { 

    /**
     * The three strings go to the API unchanged. Whether newPassword equals repeatNewPassword is
     * not checked here, so a mismatch is left to the API's response.
     */
    override suspend fun changeMyPassword(
        currentPassword: String,
        newPassword: String,
        repeatNewPassword: String
    ): Boolean {
        
        // Returns true or throws. The else branch runs only when isSuccessful is true, so false is never
        // returned.
        return bg {
            personalDataApi.changePassword(
                ChangeMyPasswordRequest(
                    currentPassword = currentPassword,
                    newPassword = newPassword,
                    repeatNewPassword = repeatNewPassword
                )
            ).execute().let { response ->
                if(!response.isSuccessful){
                    throw manageError(ChangeType.PERSONAL_DATA, response.errorBody())
                } else {
                    response.isSuccessful
                }
            }
        }
    }

    /**
     * Returns DownloadedInvoice, while getContract and getWithdrawalContract return
     * DownloadedInvoiceNew. Which type comes out is decided by the map() of each response body.
     */
    override suspend fun downloadPrivacyAgreement(): DownloadedInvoice {
        return bg {
            // A false isSuccessful and a null body() both end in the PERSONAL_DATA error. The same holds for
            // getContract, getDeliveryData and getWithdrawalContract.
            personalDataApi
                .getPrivacyDocument()
                .execute()
                .let { response ->
                    response.body().takeIf{ response.isSuccessful }?.map()
                        ?: throw manageError(ChangeType.PERSONAL_DATA, response.errorBody())
                }
        }
    }

    /**
     * msisdns and language are forwarded as given. An empty msisdns list is sent unchanged, with
     * no check in this method.
     */
    override suspend fun getContract(
        msisdns: List<String>,
        language: String
    ): DownloadedInvoiceNew {
        return bg {
            personalDataApi
                .getContract(msisdns, language)
                .execute()
                .let { response ->
                    response.body().takeIf{ response.isSuccessful }?.map()
                        ?: throw manageError(ChangeType.PERSONAL_DATA, response.errorBody())
                }
        }
    }

    override suspend fun getDeliveryData(): DeliveryAddressData {
        return bg {
            personalDataApi
                .getDeliveryAddress()
                .execute()
                .let { response->
                    response.body().takeIf { response.isSuccessful }?.map()
                        ?: throw manageError(ChangeType.PERSONAL_DATA, response.errorBody())
                }
        }
    }

    override suspend fun getPersonalDataFull(): PersonalDataFullData {
        // Unlike the other reads, body() is not filtered through takeIf. The error check comes first
        // and the body is dereferenced afterwards.
        return bg {
            // selectedSubscription is read when the call is built, so the result follows whichever
            // subscription is selected at that moment.
            personalDataApi
                .getPersonalDataFull(
                    // A blank msisdn is sent as null
                    CurrentUserData.selectedSubscription?.msisdn?.takeIf {
                        // A null selectedSubscription or a null msisdn also yields null through
                        // the ?. chain. For example, "  " and "" both pass isBlank, so takeIf
                        // turns them into null, while any other string is sent unchanged.
                        !it.isBlank()
                    }
                )
                .execute().let { response ->
                    if(!response.isSuccessful) throw manageError(
                        ChangeType.PERSONAL_DATA,
                        response.errorBody()
                    )
                    // If isSuccessful is true but body() is null, this throws NullPointerException instead of
                    // the PERSONAL_DATA error.
                    response.body()!!.map()
                }
        }
    }

    /**
     * Handles the response the same way as getContract and returns the same DownloadedInvoiceNew
     * type, but takes no msisdns or language.
     */
    override suspend fun getWithdrawalContract(): DownloadedInvoiceNew {
        return bg {
            personalDataApi
                .getWithdrawalDocument()
                .execute()
                .let { response ->
                    response.body().takeIf { response.isSuccessful }?.map()
                        ?: throw manageError(ChangeType.PERSONAL_DATA, response.errorBody())
                }
        }
    }

    /**
     * The update methods never read the body. Only a false isSuccessful matters, and it throws.
     */
    override suspend fun updateCommercialCommunications(enabled: Boolean){
        // enabled becomes allow_commercial_communications inside two wrapper objects. The lambda
        // ends with an if that has no else, so it yields Unit, which matches the method's Unit
        // return.
        return bg {
            personalDataApi.updateCommercialCommunications(
                UpdateCommercialCommunicationsRQDTO(
                    CommercialCommunicationsRQDTO(
                        allow_commercial_communications = enabled
                    )
                )
            ).execute().let { response->
                if(!response.isSuccessful) throw manageError(ChangeType.PERSONAL_DATA, response.errorBody())
            }
        }
    }

    override suspend fun updateInvoicePaper(
        msisdn: String,
        invoicePaper: Boolean,
        invoicePaperHw: Boolean
    ) {
        return bg {
            // The three values are passed to PersonalDataInvoicePaperRQDTO by position, not by
            // name, so their order here must match that constructor's parameters. Swapping
            // invoicePaper and invoicePaperHw would still compile.
            personalDataApi.updateInvoicePaper(
                UpdateInvoicePaperRQDTO(
                    PersonalDataInvoicePaperRQDTO(
                        msisdn, invoicePaper, invoicePaperHw
                    )
                )
            ).execute().let { response ->
                if(!response.isSuccessful) throw manageError(ChangeType.PERSONAL_DATA, response.errorBody())
            }
        }
    }

    override suspend fun updatePrivacyAndCommunications(options: PrivacyAndCommunicationsInfo){
        return bg {
            // Each of the eight flags is copied by name from options, so a flag added to
            // PrivacyAndCommunicationsInfo is not sent unless it is also copied here.
            // allowCommercialCommunications is also set by updateCommercialCommunications through
            // a different API call.
            personalDataApi.updatePersonalData(
                PersonalDataRQRDTO(
                    privacyAndCommunications = PersonalDataGprdOptionsRQRDTO(
                        allowDataNavigation = options.allowDataNavigation,
                        receiveThirdCommunications = options.receiveThirdCommunications,
                        giveDataOrangeGroup = options.giveDataOrangeGroup,
                        allowCreateCommercialProfile = options.allowCreateCommercialProfile,
                        linesPublished = options.linesPublished,
                        allowDataGuidesCommercial = options.allowDataGuidesCommercial,
                        allowCommercialCommunications = options.allowCommercialCommunications,
                        allowAssignmentDataOtherEntities = options.allowAssignmentDataOtherEntities
                    )
                )
            ).execute().let { response ->
                if (!response.isSuccessful) throw manageError(ChangeType.PERSONAL_DATA, response.errorBody())
            }
        }
    }

    override suspend fun updateWrittenLanguage(writtenLanguage: String) {
        return bg {
            // writtenLanguage is sent as given inside two wrappers. No format or emptiness check
            // happens here, so an empty string reaches the API.
            personalDataApi.updateWrittenLanguage(
                UpdateWrittenLanguageRQDTO(
                    PersonalDataLanguageRQDTO(writtenLanguage)
                )
            ).execute().let { response ->
                if(!response.isSuccessful) throw manageError(ChangeType.PERSONAL_DATA, response.errorBody())
            }
        }
    }
}
