package app.usecase

import melbelia.entity.Subscription

interface VoicemailController {
    /**
     * Suspends until the backend answers with the Boolean result.
     */
    suspend fun setVoicemailStatus(subscription: Subscription, enabled: Boolean): Boolean
}
