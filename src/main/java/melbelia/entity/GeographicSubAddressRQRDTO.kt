package melbelia.entity

import json.JsonFieldName

data class GeographicSubAddressRQRDTO(
    @field:JsonFieldName("type") val type: String? = null,
    @field:JsonFieldName("name") val name: String? = null,
    @field:JsonFieldName("building_name_suffix") val buildingNameSuffix: String? = null,
    @field:JsonFieldName("level_type") val levelType: String? = null,
    @field:JsonFieldName("door") val door: String? = null,
    @field:JsonFieldName("private_street_number") val privateStreetNumber: String? = null,
    @field:JsonFieldName("private_street_name") val privateStreetName: String? = null,
    @field:JsonFieldName("type_aux") val typeAux: String? = null,
    @field:JsonFieldName("schema_location") val schemaLocation: String? = null,
    @field:JsonFieldName("sub_unit_type") val subUnitType: String? = null,
    @field:JsonFieldName("sub_unit_number") val subUnitNumber: String? = null,
    @field:JsonFieldName("building_name") val buildingName: String? = null,
    @field:JsonFieldName("stair_case") val stairCase: String? = null,
    @field:JsonFieldName("level_number") val levelNumber: String? = null,
    @field:JsonFieldName("door_type") val doorType: String? = null
)
