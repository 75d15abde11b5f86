package melbelia.entity

import q5.c_2
import melbelia.entity.base.AppEntity

/**
 * Both token and msisdn are required non-null strings, unlike Installment's nullable fields.
 */
data class InfoBundle(
    @field:c_2("token")
    val token: String,
    @field:c_2("msisdn")
    val msisdn: String,
) : AppEntity()
