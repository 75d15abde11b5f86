package app.usecase

import app.model.ConfigType

/**
 * Every read takes a ConfigType, as every AppSettingsStore write does.
 */
interface AppSettingsLoader {
    suspend fun loadApiUrl(configType: ConfigType): String

    suspend fun loadEnvironment(configType: ConfigType): String

    /**
     * Spelled Msisdn here but Msisnd in AppSettingsStore.
     */
    suspend fun loadPermissionLoginMsisdn(configType: ConfigType): Boolean

    suspend fun loadWebUrl(configType: ConfigType): String

    suspend fun loadWebviewUrl(configType: ConfigType): String
}
