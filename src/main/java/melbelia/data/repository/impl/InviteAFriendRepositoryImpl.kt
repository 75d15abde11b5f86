/*
 * Reads the mgm history and exchanges mgm points through InviteAFriendApi. Each call runs inside
 * bg with one blocking execute(). Failures throw the exception built by manageError, tagged with
 * the matching ChangeType.
 */
package melbelia.data.repository.impl

import app.net.api.InviteAFriendApi
import app.model.ChangeType
import melbelia.data.repository.InviteAFriendRepository
import melbelia.data.repository.base.AppRepository
import melbelia.data.ws.api.simyoapi.model.InviteAFriendRequest
import melbelia.entity.InviteAFriend

class InviteAFriendRepositoryImpl(
    private val inviteAFriendApi: InviteAFriendApi
) : AppRepository(), InviteAFriendRepository {

    override suspend fun getMgmHistory(): InviteAFriend = bg {
        val response = inviteAFriendApi.getMgmHistory().execute()

        // Both an error status and a missing body count as failure.
        if (!response.isSuccessful || response.body() == null) {
            throw manageError(ChangeType.GET_MGM_HISTORY, response.errorBody())
        } else {
            response.body()!!.map()
        }
    }

    override suspend fun mgmPointExchange(mgmType: Int, msisdn: Long, points: Long): Boolean =
        bg {
            val response = inviteAFriendApi.exchangeMgmPoints(
                InviteAFriendRequest(
                    mgmType = mgmType,
                    msisdn = msisdn,
                    points = points
                )
            ).execute()

            // Only the status is checked. The else branch returns isSuccessful, which is always
            // true there, so the method either returns true or throws.
            if (!response.isSuccessful) {
                throw manageError(ChangeType.MGM_POINT_EXCHANGE, response.errorBody())
            } else {
                response.isSuccessful
            }
        }
}
