package melbelia.entity

import json.JsonFieldName

/**
 * productCode is non-null with no default, so it must always be supplied; the installment may be
 * omitted.
 */
data class HandsetProductRQRDTO(
    @field:JsonFieldName("product_code") val productCode: String,
    @field:JsonFieldName("handset_installment") val handsetInstallment: HandsetInstallmentRQRDTO? = null
)
