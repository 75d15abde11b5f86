/*
 * Holds three optional text values that Gson maps by the JSON keys up_front, due and installment.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName

data class HandsetInstallmentRQRDTO(
    @field:SerializedName("up_front") val upFront: String? = null,
    @field:SerializedName("due") val due: String? = null,
    @field:SerializedName("installment") val installment: String? = null
)
