/*
 * Holds a token and msisdn, which Gson reads from JSON keys of the same names.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName
import melbelia.entity.base.AppEntity

data class InfoBundle(
    @field:SerializedName("token")
    val token: String,
    @field:SerializedName("msisdn")
    val msisdn: String,
) : AppEntity()
