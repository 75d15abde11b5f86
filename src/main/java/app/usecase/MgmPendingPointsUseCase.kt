package app.usecase

import melbelia.data.repository.MgmRepository
import melbelia.entity.base.AppUseCase
import melbelia.entity.mgm.MgmYouWillReceivePointsInfo

class MgmPendingPointsUseCase(
    private val mgmRepository: MgmRepository
) : AppUseCase(), MgmPendingPointsProvider {
    override suspend fun invoke(): MgmYouWillReceivePointsInfo = bg { mgmRepository.getMgmYouWillReceivePoints() }
}
