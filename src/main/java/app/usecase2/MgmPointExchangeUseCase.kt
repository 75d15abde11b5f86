package app.usecase2

import app.usecase.MgmPointExchangeRepository
import melbelia.data.repository.InviteAFriendRepository
import melbelia.entity.base.AppUseCase

class MgmPointExchangeUseCase(
    private val inviteAFriendRepository: InviteAFriendRepository
) : AppUseCase(), MgmPointExchangeRepository {
    /**
     * Points and both ids pass through unchanged, with no range check on points here.
     */
    override suspend fun mgmPointExchange(points: Int, idAction: Long, idBundle: Long): Boolean {
        return bg {
            inviteAFriendRepository.mgmPointExchange(points, idAction, idBundle)
        }
    }
}
