package app.usecase

import melbelia.data.ws.api.simyoapi.model.ChangePrepaidToPostpaidRequest
import melbelia.entity.Subscription

interface PrepaidMigrationRepository {
    /**
     * Takes both the Subscription and the request body, and reports a Boolean.
     */
    suspend fun changePrepaidToPostpaid(subscription: Subscription, changePrepaidToPostpaidRequest: ChangePrepaidToPostpaidRequest): Boolean
}
