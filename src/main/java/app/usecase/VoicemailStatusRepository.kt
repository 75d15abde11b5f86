package app.usecase

import melbelia.entity.Subscription

/**
 * Reads a Boolean per Subscription; VoicemailController writes using the same types.
 */
interface VoicemailStatusRepository {
    suspend fun getVoicemailStatus(subscription: Subscription): Boolean
}
