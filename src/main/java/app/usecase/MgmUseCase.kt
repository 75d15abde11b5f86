/*
 * Forwards a line and gigabyte count to the repository's useMgmGigas within bg, returning its
 * Boolean result.
 */
package app.usecase

import melbelia.data.repository.MgmRepository
import melbelia.entity.base.AppUseCase

class MgmUseCase(private val mgmRepository: MgmRepository): AppUseCase(), ExpiryCheck {
    override suspend fun invoke(subscriptionLine: String, gigabytes: Long): Boolean = bg {
        mgmRepository.useMgmGigas(subscriptionLine, gigabytes)
    }
}
