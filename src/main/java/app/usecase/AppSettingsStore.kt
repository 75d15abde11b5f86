package app.usecase

import app.model.ConfigType

/**
 * Every write takes a ConfigType, so the same setting can hold a separate value per ConfigType.
 */
interface AppSettingsStore {
    suspend fun saveApiUrl(url: String, configType: ConfigType)

    suspend fun saveEnvironment(environment: String, configType: ConfigType)

    /**
     * The spelling Msisnd differs from AppSettingsLoader.loadPermissionLoginMsisdn, so a search
     * for one name misses the other.
     */
    suspend fun savePermissionLoginMsisnd(allowed: Boolean, configType: ConfigType)

    suspend fun saveWebUrl(url: String, configType: ConfigType)

    suspend fun saveWebviewUrl(url: String, configType: ConfigType)
}
