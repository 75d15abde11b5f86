package app.usecase

import melbelia.data.repository.MgmRepository
import melbelia.entity.base.AppUseCase

class SendMgmPointsToPiggybankUseCaseImpl(
    private val mgmRepository: MgmRepository
) : AppUseCase(), SendMgmPointsToPiggybankUseCase {
    override suspend fun invoke(points: Float): Boolean = bg { mgmRepository.sendMgmPointsToPiggyBank(points) }
}
