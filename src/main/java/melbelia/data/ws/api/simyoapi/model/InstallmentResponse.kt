package melbelia.data.ws.api.simyoapi.model

import json.JsonFieldName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.Installment

/**
 * Every field is nullable and defaults to null, so absent JSON keys leave nulls that map() passes
 * through unchanged.
 */
data class InstallmentResponse(
    @JsonFieldName("handset_brand")
    val handsetBrand: String? = null,
    @JsonFieldName("handset_image_url")
    val handsetImageURL: String? = null,
    @JsonFieldName("handset_model")
    val handsetModel: String? = null,
    val iccid: String? = null,
    @JsonFieldName("initial_fee")
    val initialFee: Long? = null,
    @JsonFieldName("installment_end_date")
    val installmentEndDate: String? = null,
    @JsonFieldName("installment_fee")
    val installmentFee: Double? = null,
    @JsonFieldName("installment_id")
    val installmentID: String? = null,
    @JsonFieldName("installment_period")
    val installmentPeriod: Long? = null,
    @JsonFieldName("installment_start_date")
    val installmentStartDate: String? = null,
    @JsonFieldName("management_fee")
    val managementFee: Long? = null,
    val msisdn: Long? = null,
    @JsonFieldName("remaining_installment_fee")
    val remainingInstallmentFee: Double? = null,
    @JsonFieldName("remaining_period")
    val remainingPeriod: Long? = null,
    @JsonFieldName("total_price")
    val totalPrice: Double? = null,
    @JsonFieldName("paid_installments")
    val paidInstallments: Int? = null,
    @JsonFieldName("amount_already_paid")
    val amountAlreadyPaint: Double? = null
) : AppApiResponse<Installment>() {
    override fun map(): Installment {
        // Arguments are positional and many share a type, so this order must match Installment's
        // constructor exactly; swapping two String? or Double? values would still compile and
        // silently misplace data.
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
