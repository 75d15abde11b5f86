/*
 * Pairs fiber offers with purchasable mobile bonds and optional default IDs for each.
 */
package melbelia.entity

import melbelia.data.ws.api.simyoapi.model.AvailableFiberRSRDTO

data class BundlesHiringCombo(
    val availableFibers: List<AvailableFiberRSRDTO>,
    val availableToBuy: List<BondHiringMobile>,
    val fiberDefaultId: String? = null,
    val bundleDefaultId: String? = null
)
