package app.usecase

import melbelia.entity.InviteAFriend

/**
 * Returns InviteAFriend rather than an Mgm-prefixed entity.
 */
interface MgmHistoryRepository {
    suspend fun getMgmHistory(): InviteAFriend
}
