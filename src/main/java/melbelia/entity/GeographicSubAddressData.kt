/*
 * Holds a geographic sub-address with the same fifteen properties, in the same order, as
 * GeographicSubAddressDTO, but without SerializedName annotations and with CodeDescriptionData
 * where the DTO uses CodeDescriptionDTO.
 */
package melbelia.entity

/**
 * Every property defaults to null, so a caller may pass any subset by name.
 */
data class GeographicSubAddressData(
    val type: String? = null,
    val name: String? = null,
    val buildingNameSuffix: String? = null,
    val levelType: String? = null,
    val door: CodeDescriptionData? = null,
    val privateStreetNumber: String? = null,
    val privateStreetName: String? = null,
    val typeAux: String? = null,
    val schemaLocation: String? = null,
    val subUnitType: String? = null,
    val subUnitNumber: CodeDescriptionData? = null,
    val buildingName: CodeDescriptionData? = null,
    val stairCase: CodeDescriptionData? = null,
    val levelNumber: CodeDescriptionData? = null,
    val doorType: CodeDescriptionData? = null
)
