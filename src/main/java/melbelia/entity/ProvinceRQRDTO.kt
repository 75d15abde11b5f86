/*
 * Gson reads and writes the code and description under the JSON keys named here, and both default
 * to null.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName

data class ProvinceRQRDTO(

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("description")
	val description: String? = null
)
