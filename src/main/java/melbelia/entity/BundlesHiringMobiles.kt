/*
 * Groups purchasable mobile bundles under an additional flag; defaultProductId defaults to null.
 */
package melbelia.entity

data class BundlesHiringMobiles(
    val additional: Boolean,
    val availableToBuy: List<BondHiringMobile>?,
    val defaultProductId: String?= null
)
