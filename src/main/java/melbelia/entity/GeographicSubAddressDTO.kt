package melbelia.entity

import q5.c_2

/**
 * Every property defaults to null, so any subset may be absent. Multi-word properties carry a c_2
 * string in their snake_case form; type, name and door, being single words, carry none.
 */
data class GeographicSubAddressDTO(
    val type: String? = null,
    val name: String? = null,
    @field:c_2("building_name_suffix")
    val buildingNameSuffix: String? = null,
    @field:c_2("level_type")
    val levelType: String? = null,
    val door: CodeDescriptionDTO? = null,
    @field:c_2("private_street_number")
    val privateStreetNumber: String? = null,
    @field:c_2("private_street_name")
    val privateStreetName: String? = null,
    @field:c_2("type_aux")
    val typeAux: String? = null,
    @field:c_2("schema_location")
    val schemaLocation: String? = null,
    @field:c_2("sub_unit_type")
    val subUnitType: String? = null,
    @field:c_2("sub_unit_number")
    val subUnitNumber: CodeDescriptionDTO? = null,
    @field:c_2("building_name")
    val buildingName: CodeDescriptionDTO? = null,
    @field:c_2("stair_case")
    val stairCase: CodeDescriptionDTO? = null,
    @field:c_2("level_number")
    val levelNumber: CodeDescriptionDTO? = null,
    @field:c_2("door_type")
    val doorType: CodeDescriptionDTO? = null
)
