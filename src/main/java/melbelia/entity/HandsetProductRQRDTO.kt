/*
 * Links a product code, which is required at construction, to an optional HandsetInstallmentRQRDTO
 * nested under the handset_installment key.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName

data class HandsetProductRQRDTO(
    @field:SerializedName("product_code") val productCode: String,
    @field:SerializedName("handset_installment") val handsetInstallment: HandsetInstallmentRQRDTO? = null
)
