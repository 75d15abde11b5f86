package app.usecase

import melbelia.entity.Subscription

interface RoamingController {
    /**
     * Two boolean arguments, voiceEnabled and then dataEnabled, so swapping them still compiles.
     */
    suspend fun setRoamingStatus(subscription: Subscription, voiceEnabled: Boolean, dataEnabled: Boolean): Boolean
}
