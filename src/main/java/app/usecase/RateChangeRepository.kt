package app.usecase

import melbelia.entity.Bond
import melbelia.entity.NewRateChange
import melbelia.entity.Subscription

interface RateChangeRepository {
    /**
     * Mobile changes go by Bond values and fiber changes by String ids; both yield a
     * NewRateChange.
     */
    suspend fun getRatesChange(subscription: Subscription, bonds: List<Bond>): NewRateChange

    suspend fun getRatesFiberChange(subscription: Subscription, ids: List<String>): NewRateChange
}
