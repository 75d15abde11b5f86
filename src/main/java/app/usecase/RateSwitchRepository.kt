package app.usecase

import melbelia.entity.Subscription

interface RateSwitchRepository {
    /**
     * deactivate and activate share a type, so swapping them still compiles.
     */
    suspend fun changeRate(current: Subscription, deactivate: List<String>, activate: List<String>): Boolean
}
