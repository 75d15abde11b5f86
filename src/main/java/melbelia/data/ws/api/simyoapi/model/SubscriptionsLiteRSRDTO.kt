package melbelia.data.ws.api.simyoapi.model

import q5.c_2
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.SubscriptionsLiteDomain

data class SubscriptionsLiteRSRDTO(
    @c_2("subscriptions")
    val subscriptions: List<SubscriptionLiteRSRDTO>? = null
) : AppApiResponse<SubscriptionsLiteDomain>() {

    /**
     * A null subscriptions list maps to an empty list, never null. Element order is kept.
     */
    override fun map(): SubscriptionsLiteDomain {
        return SubscriptionsLiteDomain(
            subscriptions = subscriptions.orEmpty().map { it.toDomain() }
        )
    }
}
