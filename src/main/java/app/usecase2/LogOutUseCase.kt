/*
 * Logs the user out in a fixed order: the remote logout, then clearing the token and the user
 * data, then wiping secure storage while carrying three settings across the wipe. All steps run
 * one after another inside a single bg call. The three settings are read before clear() and
 * written back after it, so they keep their values through logout.
 */
package app.usecase2

import app.usecase.LogoutRepository
import melbelia.data.repository.LogOutRepository
import melbelia.data.repository.SecureStorageRepository
import melbelia.data.repository.TokenRepository
import melbelia.data.repository.UserRepository
import melbelia.entity.base.AppUseCase

class LogOutUseCase(
    private val tokenRepository: TokenRepository,
    private val userRepository: UserRepository,
    private val secureStorageRepository: SecureStorageRepository,
    private val logOutRepository: LogOutRepository
) : AppUseCase(), LogoutRepository {
    override suspend fun logOut() {
        bg {
            logOutRepository.logout()
            tokenRepository.clearToken()
            userRepository.clearUserData()
            // These values must survive clearing the secure storage.
            val numTimesBackgroundLocationPermission =
                secureStorageRepository.getInt(SecureStorageRepository.NUM_TIMES_BACKGROUND_LOCATION_PERMISSION)
            // The default of true means that a flag never stored before is written back as true
            // after logout, so a first-time flag stays set.
            val firstTimeWeplan: Boolean =
                secureStorageRepository.getBoolean(SecureStorageRepository.FIRST_TIME_WEPLAN, true)
            val firstTimeNotificationPermission: Boolean =
                secureStorageRepository.getBoolean(SecureStorageRepository.FIRST_TIME_NOTIFICATION_PERMISSION, true)
            // Every other key in secure storage is lost at this point. A new value that must
            // outlive logout needs the same handling: read before this call, write back after it.
            secureStorageRepository.clear()
            secureStorageRepository.setInt(
                SecureStorageRepository.NUM_TIMES_BACKGROUND_LOCATION_PERMISSION,
                numTimesBackgroundLocationPermission
            )
            secureStorageRepository.setBoolean(SecureStorageRepository.FIRST_TIME_WEPLAN, firstTimeWeplan)
            secureStorageRepository.setBoolean(
                SecureStorageRepository.FIRST_TIME_NOTIFICATION_PERMISSION,
                firstTimeNotificationPermission
            )
        }
    }
}
