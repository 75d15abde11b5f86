package home.entertainment

import melbelia.entity.Subscription

/**
 * MELBELIA_TV reads ownerSubscription and NETFLIX reads ownerFiberSubscription.
 */
data class HomeEntertainmentItem(
    val type: HomeEntertainmentType,
    val ownerFiberSubscription: Subscription? = null,
    val ownerSubscription: Subscription? = null
)
