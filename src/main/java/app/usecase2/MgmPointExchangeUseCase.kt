package app.usecase2

import app.usecase.MgmPointExchangeRepository
import melbelia.data.repository.InviteAFriendRepository
import melbelia.entity.base.AppUseCase

class MgmPointExchangeUseCase(
    private val inviteAFriendRepository: InviteAFriendRepository
) : AppUseCase(), MgmPointExchangeRepository {
    /**
     * The type, msisdn and points pass through unchanged, with no range check on points here.
     */
    override suspend fun mgmPointExchange(mgmType: Int, msisdn: Long, points: Long): Boolean {
        return bg {
            inviteAFriendRepository.mgmPointExchange(mgmType, msisdn, points)
        }
    }
}
