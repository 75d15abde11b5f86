/*
 * Pairs a username with its list of Subscription entries.
 */
package melbelia.entity

import melbelia.entity.base.AppEntity

data class UserSubscriptions(
    val username: String,
    val subscriptions: List<Subscription>
) : AppEntity()
