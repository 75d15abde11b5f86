package app.usecase

import melbelia.entity.Subscription

interface PaymentInfoRemover {
    /**
     * Deletes per Subscription and reports a Boolean.
     */
    suspend fun deletePaymentInfo(subscription: Subscription): Boolean
}
