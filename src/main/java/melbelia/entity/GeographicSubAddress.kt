package melbelia.entity

import com.google.gson.annotations.SerializedName

/**
 * Represents a geographic sub address.
 */
data class GeographicSubAddress(
  val type: String? = null,
  val name: String? = null,
  @SerializedName("building_name_suffix") val buildingNameSuffix: String? = null,
  @SerializedName("level_type") val levelType: String? = null,
  val door: String? = null,
  @SerializedName("private_street_number") val privateStreetNumber: String? = null,
  @SerializedName("private_street_name") val privateStreetName: String? = null,
  @SerializedName("type_aux") val typeAux: String? = null,
  @SerializedName("schema_location") val schemaLocation: String? = null,
  @SerializedName("sub_unit_type") val subUnitType: String? = null,
  @SerializedName("sub_unit_number") val subUnitNumber: String? = null,
  @SerializedName("building_name") val buildingName: String? = null,
  @SerializedName("stair_case") val stairCase: String? = null,
  @SerializedName("level_number") val levelNumber: String? = null,
  @SerializedName("door_type") val doorType: String? = null,
)
