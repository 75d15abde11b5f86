package melbelia.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any subset may be absent. Multi-word properties carry a SerializedName
 * string in their snake_case form; type, name and door, being single words, carry none.
 */
data class GeographicSubAddressDTO(
    val type: String? = null,
    val name: String? = null,
    @field:SerializedName("building_name_suffix")
    val buildingNameSuffix: String? = null,
    @field:SerializedName("level_type")
    val levelType: String? = null,
    val door: CodeDescriptionDTO? = null,
    @field:SerializedName("private_street_number")
    val privateStreetNumber: String? = null,
    @field:SerializedName("private_street_name")
    val privateStreetName: String? = null,
    @field:SerializedName("type_aux")
    val typeAux: String? = null,
    @field:SerializedName("schema_location")
    val schemaLocation: String? = null,
    @field:SerializedName("sub_unit_type")
    val subUnitType: String? = null,
    @field:SerializedName("sub_unit_number")
    val subUnitNumber: CodeDescriptionDTO? = null,
    @field:SerializedName("building_name")
    val buildingName: CodeDescriptionDTO? = null,
    @field:SerializedName("stair_case")
    val stairCase: CodeDescriptionDTO? = null,
    @field:SerializedName("level_number")
    val levelNumber: CodeDescriptionDTO? = null,
    @field:SerializedName("door_type")
    val doorType: CodeDescriptionDTO? = null
)
