package melbelia.data.repository

import melbelia.entity.InviteAFriend

/**
 * Repository for Invite a Friend service
 */
interface InviteAFriendRepository {
    /**
     * Gets the history of data related to the Invite a Friend
     *
     * @return the invite a friend history
     */
    suspend fun getMgmHistory(): InviteAFriend

    /**
     * Requests a points exchange
     */
    suspend fun mgmPointExchange(mgmType: Int, msisdn: Long, points: Long): Boolean
}
