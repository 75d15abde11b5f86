package app.usecase

import melbelia.data.repository.MgmRepository
import melbelia.entity.base.AppUseCase
import melbelia.entity.mgm.MgmExchangeInfo

class MgmExchangeInfoUseCase(
    private val mgmRepository: MgmRepository
) : AppUseCase(), MgmExchangeInfoProvider {
    override suspend fun invoke(): MgmExchangeInfo = bg { mgmRepository.getMgmExchangeData() }
}
