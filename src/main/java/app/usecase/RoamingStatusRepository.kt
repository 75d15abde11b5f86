package app.usecase

import melbelia.entity.Bond
import melbelia.entity.Subscription

interface RoamingStatusRepository {
    /**
     * The map is keyed by Bond.RateType, so one call covers every rate type returned.
     */
    suspend fun getRoamingStatus(subscription: Subscription): Map<Bond.RateType, Boolean>
}
