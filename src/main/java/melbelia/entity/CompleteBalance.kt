/*
 * Holds four Float balance amounts as an immutable AppEntity, each defaulting to zero.
 */
package melbelia.entity

import melbelia.entity.base.AppEntity

data class CompleteBalance(
    val mgm: Float = 0F,
    val recharge: Float = 0F,
    val total: Float = 0F,
    val unmonetizedMgm: Float = 0F,
) : AppEntity()
