package app.usecase

import melbelia.data.repository.MgmRepository
import melbelia.entity.base.AppUseCase
import melbelia.entity.mgm.MgmCustomerInfo

class MgmCustomerInfoUseCase(
    private val mgmRepository: MgmRepository
) : AppUseCase(), MgmCustomerInfoProvider {
    override suspend fun invoke(): MgmCustomerInfo = bg { mgmRepository.getMgmCustomerInformation() }
}
