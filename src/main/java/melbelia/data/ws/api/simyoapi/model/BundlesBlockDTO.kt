package melbelia.data.ws.api.simyoapi.model

import q5.c_2

import melbelia.entity.BondHiringMobile

/**
 * Holds entity objects directly, so no map() step applies; both fields may be null.
 */
data class BundlesBlockDTO(
    @c_2("id_product_default") val idProductDefault: String?,
    @c_2("available_bundles") val availableBundles: List<BondHiringMobile>?
)
