/*
 * Keeps two boolean flags and one counter in secure storage, and each accessor maps to one fixed
 * key. setShownCount and getNumTimesLocationBackgroundPermissionMessageShown use the same key, so
 * the count written by one is what the other reads.
 */
package app.usecase2

import app.usecase.LocationPermissionPrefs
import melbelia.data.repository.SecureStorageRepository
import melbelia.entity.base.AppUseCase

class SecureStorageSettingsUseCase(private val repository: SecureStorageRepository) : AppUseCase(), LocationPermissionPrefs {

    override fun setShownCount(num: Int) {
        repository.setInt(SecureStorageRepository.NUM_TIMES_BACKGROUND_LOCATION_PERMISSION, num)
    }

    /**
     * Reads the key that setShownOnce writes, and passes true as the second argument to
     * getBoolean.
     */
    override fun isShownOnce(): Boolean =
        repository.getBoolean(SecureStorageRepository.FIRST_TIME_WEPLAN, true)

    override fun setShownOnce(isShown: Boolean) {
        repository.setBoolean(SecureStorageRepository.FIRST_TIME_WEPLAN, isShown)
    }

    /**
     * Reads the key that setLocationEnabled writes, and also passes true as the second argument.
     */
    override fun isLocationEnabled(): Boolean {
        return repository.getBoolean(SecureStorageRepository.FIRST_TIME_NOTIFICATION_PERMISSION, true)
    }

    override fun setLocationEnabled(isEnabled: Boolean) {
        repository.setBoolean(SecureStorageRepository.FIRST_TIME_NOTIFICATION_PERMISSION, isEnabled)
    }

    override suspend fun getNumTimesLocationBackgroundPermissionMessageShown(): Int {
        return repository.getInt(SecureStorageRepository.NUM_TIMES_BACKGROUND_LOCATION_PERMISSION)
    }
}
