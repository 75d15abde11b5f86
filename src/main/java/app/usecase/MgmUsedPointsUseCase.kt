package app.usecase

import melbelia.data.repository.MgmRepository
import melbelia.entity.base.AppUseCase
import melbelia.entity.mgm.MgmUsedPointsHistoryInfo

class MgmUsedPointsUseCase(
    private val mgmRepository: MgmRepository
) : AppUseCase(), MgmUsedPointsProvider {
    override suspend fun invoke(): MgmUsedPointsHistoryInfo = bg { mgmRepository.getMgmUsedPointsHistory() }
}
