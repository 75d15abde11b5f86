/*
 * Persists environment settings into secure storage under fixed keys: the API, web and webview
 * URLs, the environment name and a boolean switch. Every save method writes only when configType
 * is ConfigType.ENVIRONMENT_CONFIG. Any other config type makes the call a silent no-op, and the
 * caller gets no signal that nothing was stored.
 */
package app.usecase2

import app.model.ConfigType
import app.usecase.AppSettingsStore
import melbelia.data.repository.SecureStorageRepository
import melbelia.entity.base.AppUseCase

class EnvironmentUseCaseImpl(
    private val secureStorageRepository: SecureStorageRepository
) : AppUseCase(), AppSettingsStore {
    override suspend fun saveApiUrl(url: String, configType: ConfigType) {
        // For example, saveApiUrl(url, X) where X is any other ConfigType returns Unit without
        // touching storage.
        if (ConfigType.ENVIRONMENT_CONFIG == configType) {
            secureStorageRepository.saveString(SecureStorageRepository.API_URL, url)
        }
    }

    override suspend fun saveEnvironment(environment: String, configType: ConfigType) {
        if (ConfigType.ENVIRONMENT_CONFIG == configType) {
            secureStorageRepository.saveString(SecureStorageRepository.CURRENT_ENVIRONMENT, environment)
        }
    }

    override suspend fun savePermissionLoginMsisnd(
        permissionLoginMsisnd: Boolean,
        configType: ConfigType
    ) {
        if (ConfigType.ENVIRONMENT_CONFIG == configType) {
            // This key holds a boolean, unlike the string keys written by the other four methods.
            secureStorageRepository.saveBoolean(SecureStorageRepository.SWITCH_MSISDN_STATUS, permissionLoginMsisnd)
        }
    }

    override suspend fun saveWebUrl(url: String, configType: ConfigType) {
        if (ConfigType.ENVIRONMENT_CONFIG == configType) {
            secureStorageRepository.saveString(SecureStorageRepository.WEB_URL, url)
        }
    }

    override suspend fun saveWebviewUrl(url: String, configType: ConfigType) {
        // WEB_URL and WEBVIEW_URL are separate keys, so saving one leaves the other unchanged.
        if (ConfigType.ENVIRONMENT_CONFIG == configType) {
            secureStorageRepository.saveString(SecureStorageRepository.WEBVIEW_URL, url)
        }
    }
}
