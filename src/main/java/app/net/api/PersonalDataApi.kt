/*
 * Reads and edits personal data and downloads the contract, privacy and withdrawal documents. Four
 * update methods PUT to the same personal-data path with different body types, so a caller picks
 * the method whose DTO holds the fields it changes.
 */
package app.net.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

import melbelia.data.ws.api.simyoapi.model.PrivacyDocumentResponse
import melbelia.data.ws.api.utils.model.ChangeMyPasswordRequest
import melbelia.entity.DeliveryAddressDTO
import melbelia.entity.DownloadedInvoiceDTO
import melbelia.entity.PersonalDataFullResponse
import melbelia.entity.PersonalDataRQRDTO
import melbelia.entity.UpdateCommercialCommunicationsRQDTO
import melbelia.entity.UpdateInvoicePaperRQDTO
import melbelia.entity.UpdateWrittenLanguageRQDTO

interface PersonalDataApi {

    /**
     * When msisdn is null the query is omitted, and the request goes to personal-data alone.
     */
    @GET(value = "personal-data")
    fun getPersonalDataFull(@Query("msisdn") msisdn: String?): Call<PersonalDataFullResponse>

    @GET(value = "delivery-address")
    fun getDeliveryAddress(): Call<DeliveryAddressDTO>

    /**
     * Shares its path with the next three PUTs, and only the serialized body type differs between
     * them.
     */
    @PUT(value = "personal-data")
    fun updateCommercialCommunications(@Body request: UpdateCommercialCommunicationsRQDTO): Call<Unit>

    @PUT(value = "personal-data")
    fun updatePersonalData(@Body request: PersonalDataRQRDTO): Call<Unit>

    @PUT(value = "personal-data")
    fun updateInvoicePaper(@Body request: UpdateInvoicePaperRQDTO): Call<Unit>

    @PUT(value = "personal-data")
    fun updateWrittenLanguage(@Body request: UpdateWrittenLanguageRQDTO): Call<Unit>

    /**
     * Each element of msisdns becomes its own repeated msisdns query parameter, so an empty list
     * adds none. A null language is left out.
     */
    @GET(value = "contract")
    fun getContract(@Query("msisdns") msisdns: List<String>,
                    @Query("language") language: String?): Call<DownloadedInvoiceDTO>

    @GET(value = "documents/privacy")
    fun getPrivacyDocument(): Call<PrivacyDocumentResponse>

    @GET(value = "documents/withdrawal")
    fun getWithdrawalDocument(): Call<DownloadedInvoiceDTO>

    /**
     * The ChangeMyPasswordRequest is sent as the POST body, and only the status code matters.
     */
    @POST(value = "password-change")
    fun changePassword(@Body request: ChangeMyPasswordRequest): Call<Unit>

}
