/*
 * Holds one installment record as Gson deserializes it and converts it to the domain Installment.
 * Every field is nullable with a null default, so keys missing from the JSON leave their fields
 * null. map passes each value through unchanged, so any nulls reach Installment as they are.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.Installment

/**
 * Each SerializedName ties a camelCase property to its snake_case JSON key; iccid and msisdn have
 * no annotation, so Gson uses the property names as keys.
 */
data class InstallmentResponse(
    @SerializedName("handset_brand")
    val handsetBrand: String? = null,
    @SerializedName("handset_image_url")
    val handsetImageURL: String? = null,
    @SerializedName("handset_model")
    val handsetModel: String? = null,
    val iccid: String? = null,
    @SerializedName("initial_fee")
    val initialFee: Long? = null,
    @SerializedName("installment_end_date")
    val installmentEndDate: String? = null,
    @SerializedName("installment_fee")
    val installmentFee: Double? = null,
    @SerializedName("installment_id")
    val installmentID: String? = null,
    @SerializedName("installment_period")
    val installmentPeriod: Long? = null,
    @SerializedName("installment_start_date")
    val installmentStartDate: String? = null,
    @SerializedName("management_fee")
    val managementFee: Long? = null,
    val msisdn: Long? = null,
    @SerializedName("remaining_installment_fee")
    val remainingInstallmentFee: Double? = null,
    @SerializedName("remaining_period")
    val remainingPeriod: Long? = null,
    @SerializedName("total_price")
    val totalPrice: Double? = null,
    @SerializedName("paid_installments")
    val paidInstallments: Int? = null,
    @SerializedName("amount_already_paid")
    val amountAlreadyPaint: Double? = null
) : AppApiResponse<Installment>() {
    /**
     * Builds the entity field for field with no conversion, defaulting or validation.
     */
    override fun map(): Installment {
        // Arguments are positional, so their order must follow the Installment constructor;
        // swapping two values of the same type, such as two Strings or two Doubles, would still
        // compile but put data in the wrong fields.
        return Installment(
            handsetBrand,
            handsetImageURL,
            handsetModel,
            iccid,
            initialFee,
            installmentEndDate,
            installmentFee,
            installmentID,
            installmentPeriod,
            installmentStartDate,
            managementFee,
            msisdn,
            remainingInstallmentFee,
            remainingPeriod,
            totalPrice,
            paidInstallments,
            amountAlreadyPaint
        )
    }
}
