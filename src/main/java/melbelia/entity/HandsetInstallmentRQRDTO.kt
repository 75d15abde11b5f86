package melbelia.entity

import json.JsonFieldName

/**
 * All three values stay strings as received; each may be absent.
 */
data class HandsetInstallmentRQRDTO(
    @field:JsonFieldName("up_front") val upFront: String? = null,
    @field:JsonFieldName("due") val due: String? = null,
    @field:JsonFieldName("installment") val installment: String? = null
)
