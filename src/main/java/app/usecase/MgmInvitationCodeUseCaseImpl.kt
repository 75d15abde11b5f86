/*
 * Exposes a single suspend invoke that asks the repository for a new invitation code inside bg and
 * returns it unchanged.
 */
package app.usecase

import melbelia.data.repository.MgmRepository
import melbelia.entity.base.AppUseCase
import melbelia.entity.mgm.MgmInvitationCodeInfo

class MgmInvitationCodeUseCaseImpl(
    private val mgmRepository: MgmRepository
) : AppUseCase(),MgmInvitationApi {
    override suspend fun invoke(): MgmInvitationCodeInfo = bg { mgmRepository.requestMgmNewInvitationCode() }
}
