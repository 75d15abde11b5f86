/*
 * Holds fifteen optional text fields of a geographic sub-address; Gson maps each to and from the
 * snake_case JSON key in its SerializedName.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName

data class GeographicSubAddressRQRDTO(
    @field:SerializedName("type") val type: String? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("building_name_suffix") val buildingNameSuffix: String? = null,
    @field:SerializedName("level_type") val levelType: String? = null,
    @field:SerializedName("door") val door: String? = null,
    @field:SerializedName("private_street_number") val privateStreetNumber: String? = null,
    @field:SerializedName("private_street_name") val privateStreetName: String? = null,
    @field:SerializedName("type_aux") val typeAux: String? = null,
    @field:SerializedName("schema_location") val schemaLocation: String? = null,
    @field:SerializedName("sub_unit_type") val subUnitType: String? = null,
    @field:SerializedName("sub_unit_number") val subUnitNumber: String? = null,
    @field:SerializedName("building_name") val buildingName: String? = null,
    @field:SerializedName("stair_case") val stairCase: String? = null,
    @field:SerializedName("level_number") val levelNumber: String? = null,
    @field:SerializedName("door_type") val doorType: String? = null
)
