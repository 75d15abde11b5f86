/*
 * Each loader starts from the AppConfig default. Only for ConfigType.ENVIRONMENT_CONFIG does it
 * replace that default with the persisted value, falling back to the default when storage returns
 * null, and then push the result into AppConfig.settings. Other flavours get the default unchanged
 * and leave AppConfig untouched. The loaders do not depend on one another and do not require a
 * calling order.
 */
package app.usecase2

import app.config.AppConfig
import app.model.ConfigType
import app.model.EnvironmentType
import app.usecase.AppSettingsLoader
import melbelia.data.repository.SecureStorageRepository
import melbelia.entity.base.AppUseCase

/** Loads the persisted environment-specific URLs and flags and, for
 * [ConfigType.ENVIRONMENT_CONFIG], stores them in [AppConfig]. Valores
 * por defecto vienen de [AppConfig]. */
internal class EnvironmentConfigUseCase(
    private val secureStorageRepository: SecureStorageRepository,
) : AppUseCase(), AppSettingsLoader {

    /**
     * The msisdn-login switch is read from storage only for ENVIRONMENT_CONFIG; every other
     * flavour answers false.
     */
    override suspend fun loadPermissionLoginMsisdn(flavour: ConfigType): Boolean {
        return when (flavour) {
            ConfigType.ENVIRONMENT_CONFIG -> secureStorageRepository.loadBoolean(SecureStorageRepository.SWITCH_MSISDN_STATUS)
            else -> false
        }
    }

    override suspend fun loadEnvironment(flavour: ConfigType): String {
        var env = AppConfig.settings.environment().defaultValue
        when (flavour) {
            ConfigType.ENVIRONMENT_CONFIG -> {
                env = secureStorageRepository.loadString(SecureStorageRepository.CURRENT_ENVIRONMENT) ?: AppConfig.settings.environment().defaultValue
                // The stored string, or the default, must exactly match an EnvironmentType
                // constant name, since valueOf throws IllegalArgumentException otherwise.
                AppConfig.settings.setEnvironment(EnvironmentType.valueOf(env))
            }

            else -> Unit
        }
        return env
    }

    override suspend fun loadApiUrl(flavour: ConfigType): String {
        var url = AppConfig.settings.defaultApiUrl()
        when (flavour) {
            ConfigType.ENVIRONMENT_CONFIG -> {
                // An empty stored string is not null, so it replaces the default URL instead of
                // falling back to it.
                url = secureStorageRepository.loadString(SecureStorageRepository.API_URL) ?: AppConfig.settings.defaultApiUrl()
                AppConfig.settings.setApiUrl(url)
            }

            else -> Unit
        }
        return url
    }

    override suspend fun loadWebUrl(flavour: ConfigType): String {
        var url = AppConfig.settings.defaultWebUrl()
        when (flavour) {
            ConfigType.ENVIRONMENT_CONFIG -> {
                url = secureStorageRepository.loadString(SecureStorageRepository.WEB_URL) ?: AppConfig.settings.defaultWebUrl()
                AppConfig.settings.setWebUrl(url)
            }

            else -> Unit
        }
        return url
    }

    override suspend fun loadWebviewUrl(flavour: ConfigType): String {
        // Follows the same pattern as loadApiUrl, using the webview URL key and default.
        var url = AppConfig.settings.defaultWebviewUrl()
        when (flavour) {
            ConfigType.ENVIRONMENT_CONFIG -> {
                url = secureStorageRepository.loadString(SecureStorageRepository.WEBVIEW_URL) ?: AppConfig.settings.defaultWebviewUrl()
                AppConfig.settings.setWebviewUrl(url)
            }

            else -> Unit
        }
        return url
    }
}
