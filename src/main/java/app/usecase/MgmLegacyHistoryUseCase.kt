package app.usecase

import melbelia.data.repository.MgmRepository
import melbelia.entity.base.AppUseCase
import melbelia.entity.mgm.MgmLegacyHistoryInfo

class MgmLegacyHistoryUseCase(
    private val mgmRepository: MgmRepository
) : AppUseCase(), MgmLegacyHistoryProvider {
    override suspend fun invoke(): MgmLegacyHistoryInfo = bg { mgmRepository.getMgmLegacyHistoryInformation() }
}
