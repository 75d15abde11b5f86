package melbelia.entity

import util.ArrayUtils2
import melbelia.entity.base.AppEntity

/**
 * Data for a new rate that is pending.
 *
 * @param pendingRate the pending rate name.
 * @param price the price of the rate.
 * @param startDateText the date that the rate will be active.
 * @param finishCurrentCycleDate the date that current cycle will finish.
 * @param currentRate list of current bonds.
 * @param extraBundles list of extra bonds.
 */
data class NewRatePending(
    val pendingRate: String,
    val price: Float,
    val startDateText: String,
    val finishCurrentCycleDate: String,
    val currentRate: List<Bond>,
    val extraBundles: List<Bond>? = ArrayUtils2.defaultList(),
) : AppEntity()
