package melbelia.entity

import serialization.JsonFieldName

data class ProvinceRQRDTO(

	@field:JsonFieldName("code")
	val code: String? = null,

	@field:JsonFieldName("description")
	val description: String? = null
)
