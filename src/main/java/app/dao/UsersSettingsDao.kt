package app.dao

import kotlinx.coroutines.flow.Flow
import melbelia.entity.UsersSettings

/**
 * Per-user settings keyed by the hashed stored user: onboarding count (onboardingViewer) and
 * favourite line. Each flow emits null while the user has no row.
 */
interface UsersSettingsDao {
    fun getOnboardingStatus(storedUser: String): Flow<UsersSettings?>
    fun getFavoriteSubscriptionId(storedUser: String): Flow<String?>
    fun getOnboardingViewer(storedUser: String): Flow<Int?>
    fun insert(settings: UsersSettings)

    /** internalValue is the favourite line, externalValue the onboarding count. */
    fun insertSettings(storedUser: String, internalValue: String, externalValue: Int)

    /** internalValue is the favourite line, externalValue the onboarding count. */
    fun insertSettingsFavoriteFirst(storedUser: String, internalValue: String, externalValue: Int)

    /** internalValue is the onboarding count, externalValue the favourite line. */
    fun replaceSettings(storedUser: String, internalValue: Int, externalValue: String)
}
