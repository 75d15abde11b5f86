package app.usecase

import melbelia.data.repository.MgmRepository
import melbelia.entity.base.AppUseCase

class SendMgmTransferUseCaseImpl(
    private val mgmRepository: MgmRepository
) : AppUseCase(), SendMgmTransferUseCase {
    override suspend fun invoke(points: Float): Boolean = bg { mgmRepository.sendMgmTransfer(points) }
}
