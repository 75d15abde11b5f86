package melbelia.entity

import serialization.JsonFieldName

/**
 * Represents a geographic sub address.
 */
data class GeographicSubAddress(
  val type: String? = null,
  val name: String? = null,
  @JsonFieldName("building_name_suffix") val buildingNameSuffix: String? = null,
  @JsonFieldName("level_type") val levelType: String? = null,
  val door: String? = null,
  @JsonFieldName("private_street_number") val privateStreetNumber: String? = null,
  @JsonFieldName("private_street_name") val privateStreetName: String? = null,
  @JsonFieldName("type_aux") val typeAux: String? = null,
  @JsonFieldName("schema_location") val schemaLocation: String? = null,
  @JsonFieldName("sub_unit_type") val subUnitType: String? = null,
  @JsonFieldName("sub_unit_number") val subUnitNumber: String? = null,
  @JsonFieldName("building_name") val buildingName: String? = null,
  @JsonFieldName("stair_case") val stairCase: String? = null,
  @JsonFieldName("level_number") val levelNumber: String? = null,
  @JsonFieldName("door_type") val doorType: String? = null,
)
