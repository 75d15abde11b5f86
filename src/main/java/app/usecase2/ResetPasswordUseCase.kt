/*
 * Sends the password reset request, as received, to the utils repository inside bg, and returns
 * its ResetPass result through PasswordResetRepository.
 */
package app.usecase2

import app.usecase.PasswordResetRepository
import melbelia.data.repository.UtilsRepository
import melbelia.data.ws.api.utils.model.ResetPassRequest
import melbelia.entity.ResetPass
import melbelia.entity.base.AppUseCase

class ResetPasswordUseCase(private val repository: UtilsRepository) : AppUseCase(), PasswordResetRepository {

    override suspend fun resetPassword(resetPassRequest: ResetPassRequest): ResetPass =
        bg { repository.resetPassword(resetPassRequest) }

}
