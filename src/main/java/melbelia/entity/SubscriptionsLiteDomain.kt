/*
 * Groups a subscription list that cannot be null but may be empty.
 */
package melbelia.entity

data class SubscriptionsLiteDomain(
    val subscriptions: List<SubscriptionLiteDomain>
)
