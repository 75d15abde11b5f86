/*
 * Converts the delivery address DTOs into their matching data classes, field by field, through
 * extension functions all named map. DeliveryAddressDTO.map calls the normalized-address mapper,
 * which calls the nested mappers in turn, so one call converts the whole tree. Absent nested
 * objects stay null, while absent lists become empty. JvmName fixes the Java class name that holds
 * these top-level functions.
 */
@file:JvmName("DeliveryAddressDataKt")

package melbelia.entity

fun DeliveryAddressDTO.map() = DeliveryAddressData(
    addressNormalized = addressNormalized?.map(),
    phoneNumber = phoneNumber
)

fun DeliveryAddressNormalizedDTO.map() = DeliveryAddressNormalizedData(
    normalized = normalized,
    street = street,
    number = number,
    city = city,
    floor = floor,
    block = block,
    portal = portal,
    bis = bis,
    stair = stair,
    letter = letter,
    door = door,
    doorType = doorType,
    province = province?.map(),
    postalCode = postalCode,
    trackType = trackType?.map(),
    country = country,
    completeAddress = completeAddress,
    ospAccuracy = ospAccuracy,
    streetNrSuffix = streetNrSuffix,
    streetNrLast = streetNrLast,
    streetNrLastSuffix = streetNrLastSuffix,
    locality = locality,
    ospIneCityCode = ospIneCityCode,
    ospSingularEntity = ospSingularEntity,
    ospAddressExternalId = ospAddressExternalId?.map { it.map() } ?: emptyList(),
    geographicSubAddress = geographicSubAddress?.map { it.map() } ?: emptyList(),
    accessType = accessType,
    commercialDeal = commercialDeal,
    iua = iua
)


/**
 * Plain fields are copied unchanged; nested objects are mapped only when present and otherwise
 * stay null.
 */
fun GeographicSubAddressDTO.map() = GeographicSubAddressData(
    type = type,
    name = name,
    buildingNameSuffix = buildingNameSuffix,
    levelType = levelType,
    door = door?.map(),
    privateStreetNumber = privateStreetNumber,
    privateStreetName = privateStreetName,
    typeAux = typeAux,
    schemaLocation = schemaLocation,
    subUnitType = subUnitType,
    subUnitNumber = subUnitNumber?.map(),
    buildingName = buildingName?.map(),
    stairCase = stairCase?.map(),
    levelNumber = levelNumber?.map(),
    doorType = doorType?.map()
)

fun OspAddressExternalIdDTO.map() = OspAddressExternalIdData(
    refId = refId,
    externalId = externalId
)

fun CodeDescriptionDTO.map() = CodeDescriptionData(
    code = code,
    description = description
)
