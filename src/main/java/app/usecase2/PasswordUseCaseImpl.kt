/*
 * Delegates a password change to the personal data repository inside bg, passing all three
 * passwords unchanged; nothing here compares the new password with its repeat.
 */
package app.usecase2

import app.usecase.PasswordRepository
import melbelia.data.repository.PersonalDataRepository
import melbelia.entity.base.AppUseCase

class PasswordUseCaseImpl(
    private val personalDataRepository: PersonalDataRepository
) : AppUseCase(), PasswordRepository {
    override suspend fun changePassword(currentPassword: String, newPassword: String, repeatNewPassword: String) =
        bg { personalDataRepository.changeMyPassword(currentPassword, newPassword, repeatNewPassword) }
}
