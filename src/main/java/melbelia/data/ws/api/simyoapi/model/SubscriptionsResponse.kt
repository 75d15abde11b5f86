/*
 * Holds a deserialized subscriptions reply, and map() turns it into the domain UserSubscriptions
 * with the user name and subscription list passed on unchanged.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.Subscription
import melbelia.entity.UserSubscriptions

data class SubscriptionsResponse(
    @SerializedName("user_name")
    val username: String,
    val subscriptions: List<Subscription>
) : AppApiResponse<UserSubscriptions>() {
    override fun map(): UserSubscriptions {
        return UserSubscriptions(username, subscriptions)
    }
}
