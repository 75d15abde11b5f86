package app.usecase

import melbelia.entity.Subscription

interface RoamingController {
    /**
     * Two boolean arguments, enabled and then option, so swapping them still compiles.
     */
    suspend fun setRoamingStatus(subscription: Subscription, enabled: Boolean, option: Boolean): Boolean
}
