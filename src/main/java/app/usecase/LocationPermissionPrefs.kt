package app.usecase

/**
 * Only the shown-count read suspends; the flags and setters are synchronous.
 */
interface LocationPermissionPrefs {
    suspend fun getNumTimesLocationBackgroundPermissionMessageShown(): Int

    fun isLocationEnabled(): Boolean

    fun isShownOnce(): Boolean

    fun setLocationEnabled(enabled: Boolean)

    fun setShownCount(count: Int)

    fun setShownOnce(shown: Boolean)
}
