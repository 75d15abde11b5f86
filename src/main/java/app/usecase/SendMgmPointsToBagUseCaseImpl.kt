package app.usecase

import melbelia.data.repository.MgmRepository
import melbelia.entity.base.AppUseCase

class SendMgmPointsToBagUseCaseImpl(
    private val mgmRepository: MgmRepository
) : AppUseCase(), SendMgmPointsToBagUseCase {
    override suspend fun invoke(points: Float): Boolean = bg { mgmRepository.sendMgmPointsToBag(points) }
}
