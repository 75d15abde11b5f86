/*
 * Holds active, alive and purchasable bond lists, bundle groups and a balance;
 * isEqualsActiveThanAlive defaults to true.
 */
package melbelia.entity

import melbelia.entity.base.AppEntity

data class Bundles(
    val active: List<Bond>? = null,
    val alive: List<Bond>? = null,
    val availableToBuy: List<Bond>? = null,
    val bundleGroup: List<BundlesGroup?>? = null,
    val isEqualsActiveThanAlive: Boolean = true,
    val balance: Float = 0f
) : AppEntity()
