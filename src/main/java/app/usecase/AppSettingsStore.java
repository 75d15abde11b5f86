package app.usecase;

import app.model.ConfigType;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Every write takes a ConfigType, so the same setting can hold a separate value per ConfigType.
 */
public interface AppSettingsStore {
    Object saveApiUrl(String url, ConfigType configType, Continuation<? super Unit> continuation);

    Object saveEnvironment(String environment, ConfigType configType, Continuation<? super Unit> continuation);

    /**
     * The spelling Msisnd differs from AppSettingsLoader.loadPermissionLoginMsisdn, so a search
     * for one name misses the other.
     */
    Object savePermissionLoginMsisnd(boolean allowed, ConfigType configType, Continuation<? super Unit> continuation);

    Object saveWebUrl(String url, ConfigType configType, Continuation<? super Unit> continuation);

    Object saveWebviewUrl(String url, ConfigType configType, Continuation<? super Unit> continuation);
}
