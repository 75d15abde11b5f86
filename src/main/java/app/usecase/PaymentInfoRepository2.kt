package app.usecase

import melbelia.entity.PaymentInfo
import melbelia.entity.Subscription

/**
 * Payment info is looked up per Subscription.
 */
interface PaymentInfoRepository2 {
    suspend fun getPaymentInfo(subscription: Subscription): PaymentInfo
}
