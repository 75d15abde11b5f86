package app.usecase

import melbelia.entity.mgm.MgmInvitationCodeInfo

interface MgmInvitationApi {
    /**
     * This is the only method, and it takes nothing besides the continuation.
     */
    suspend operator fun invoke(): MgmInvitationCodeInfo
}
