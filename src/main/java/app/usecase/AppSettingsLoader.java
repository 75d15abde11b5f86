package app.usecase;

import app.model.ConfigType;

import kotlin.coroutines.Continuation;

/**
 * Every read takes a ConfigType, as every AppSettingsStore write does.
 */
public interface AppSettingsLoader {
    Object loadApiUrl(ConfigType configType, Continuation<? super String> continuation);

    Object loadEnvironment(ConfigType configType, Continuation<? super String> continuation);

    /**
     * Spelled Msisdn here but Msisnd in AppSettingsStore.
     */
    Object loadPermissionLoginMsisdn(ConfigType configType, Continuation<? super Boolean> continuation);

    Object loadWebUrl(ConfigType configType, Continuation<? super String> continuation);

    Object loadWebviewUrl(ConfigType configType, Continuation<? super String> continuation);
}
