/*
 * Wraps the subscriptions array of a response and, as an AppApiResponse, turns it into a
 * SubscriptionsLiteDomain through map.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.SubscriptionsLiteDomain

data class SubscriptionsLiteRSRDTO(
    @SerializedName("subscriptions")
    val subscriptions: List<SubscriptionLiteRSRDTO>? = null
) : AppApiResponse<SubscriptionsLiteDomain>() {

    override fun map(): SubscriptionsLiteDomain {
        return SubscriptionsLiteDomain(
            subscriptions = subscriptions.orEmpty().map { it.toDomain() }
        )
    }
}
