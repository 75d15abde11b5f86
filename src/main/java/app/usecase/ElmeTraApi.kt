package app.usecase

import melbelia.entity.Subscription
import melbelia.entity.config.LimitWarningSections

interface ElmeTraApi {
    /**
     * The status is computed per subscription and returned as LimitWarningSections.
     */
    suspend fun getElmeTraStatus(subscription: Subscription): LimitWarningSections
}
