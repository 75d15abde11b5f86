/*
 * Lets a user pick a backend environment, shows its URLs and persists the choice. init, inside
 * callSuspend, loads the stored environment name, URLs and msisdn login flag, then calls
 * selectEnvironment, which posts one Boolean per environment type plus the chosen type's URLs to
 * LiveData. saveSettings copies the chosen URLs into AppConfig right away, then saves them inside
 * callSuspend and posts true to saving.
 */
package app.config

import android.app.Application
import android.os.Bundle
import app.model.ConfigType
import app.model.EnvironmentType
import app.model.EnvironmentType.LOCAL
import app.model.EnvironmentType.PRE
import app.model.EnvironmentType.PRE2
import app.model.EnvironmentType.PRE3
import app.model.EnvironmentType.PRE4
import app.model.EnvironmentType.PRE5
import app.model.EnvironmentType.PRO
import app.model.EnvironmentType.QA
import app.config.AppConfig
import melbelia.presentation.base.MelbeliaAppViewModel
import app.usecase.AppSettingsLoader
import app.usecase.AppSettingsStore
import androidx.lifecycle.MutableLiveData

class EnvironmentViewModel(
    app: Application,
    private val saveEnvironmentUseCase: AppSettingsStore,
    private val loadEnvironmentUseCase: AppSettingsLoader
) : MelbeliaAppViewModel(app) {

    private val environmentName: MutableLiveData<String> = MutableLiveData()
    /**
     * Set by init or selectEnvironment; calling saveSettings before either has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var environmentSelect: EnvironmentType

    val environmentApiUrl: MutableLiveData<String> = MutableLiveData()
    val environmentWebviewUrl: MutableLiveData<String> = MutableLiveData()
    val environmentWebUrl: MutableLiveData<String> = MutableLiveData()

    val saving = MutableLiveData(false)

    /**
     * These start from AppConfig's current values. init overwrites them with the stored ones, and
     * for LOCAL, saveSettings saves them as they stand.
     */
    var apiUrl: String = AppConfig.apiUrl
    var webviewUrl: String = AppConfig.webviewUrl
    var webUrl: String = AppConfig.webUrl

    /**
     * selectEnvironment makes exactly one of these eight flags true. Before it runs, PRE is the
     * one shown as enabled.
     */
    val preEnabled: MutableLiveData<Boolean> =
        MutableLiveData(true)
    val pre2Enabled: MutableLiveData<Boolean> =
        MutableLiveData(false)
    val pre3Enabled: MutableLiveData<Boolean> =
        MutableLiveData(false)
    val pre4Enabled: MutableLiveData<Boolean> =
        MutableLiveData(false)
    val pre5Enabled: MutableLiveData<Boolean> =
        MutableLiveData(false)
    val proEnabled: MutableLiveData<Boolean> =
        MutableLiveData(false)
    val localEnabled: MutableLiveData<Boolean> =
        MutableLiveData(false)
    val qaEnabled: MutableLiveData<Boolean> =
        MutableLiveData(false)
    /**
     * togglePermissionLoginMsisdn and saveSettings read this with !!, so they rely on it holding a
     * non-null value.
     */
    val permissionLoginMsisdn: MutableLiveData<Boolean> =
        MutableLiveData(false)

    override fun init(arguments: Bundle?, savedInstanceState: Bundle?) {
        callSuspend {
            val config = ConfigType.ENVIRONMENT_CONFIG

            // Load the stored environment config and its urls
            val name = loadEnvironmentUseCase.loadEnvironment(config)
            environmentName.postValue(name)
            // valueOf throws IllegalArgumentException when the stored name matches no
            // EnvironmentType constant.
            environmentSelect = EnvironmentType.valueOf(name)

            apiUrl = loadEnvironmentUseCase.loadApiUrl(config)

            webviewUrl = loadEnvironmentUseCase.loadWebviewUrl(config)
            webUrl = loadEnvironmentUseCase.loadWebUrl(config)
            permissionLoginMsisdn.postValue(loadEnvironmentUseCase.loadPermissionLoginMsisdn(config))

            // LOCAL env type takes the loaded urls
            if (environmentSelect == LOCAL) {
                // The LOCAL constant's URLs are mutable and shared across the process. Writing the
                // loaded URLs here makes the selectEnvironment call below post the stored values.
                LOCAL.apiUrl = apiUrl
                LOCAL.webviewUrl = webviewUrl
                LOCAL.webUrl = webUrl
            }

            selectEnvironment(environmentSelect)
        }
    }

    fun saveSettings() {
        // For LOCAL, the edited apiUrl and webviewUrl are kept. For any other type, the view
        // model's three URLs are replaced by that type's own.
        if (environmentSelect == LOCAL) {
            // Save editable values of LOCAL config
            LOCAL.apiUrl = apiUrl
            LOCAL.webviewUrl = webviewUrl

            // WEB URL of LOCAL is always the one of PRE
            LOCAL.webUrl = PRE.webUrl
        } else {
            apiUrl = environmentSelect.apiUrl
            webviewUrl = environmentSelect.webviewUrl
            webUrl = environmentSelect.webUrl
        }

        // AppConfig is updated synchronously, before the saves inside callSuspend start.
        AppConfig.environment = environmentSelect
        AppConfig.apiUrl = apiUrl
        AppConfig.webviewUrl = webviewUrl
        AppConfig.webUrl = webUrl

        callSuspend {
            //Save Environment
            val config = ConfigType.ENVIRONMENT_CONFIG

            // init passes the loaded name to EnvironmentType.valueOf, so reloading works only when
            // key equals the constant's name.
            saveEnvironmentUseCase.saveEnvironment(environmentSelect.key, config)
            saveEnvironmentUseCase.saveApiUrl(AppConfig.apiUrl, config)

            saveEnvironmentUseCase.saveWebviewUrl(AppConfig.webviewUrl, config)
            saveEnvironmentUseCase.saveWebUrl(AppConfig.webUrl, config)
            saveEnvironmentUseCase.savePermissionLoginMsisnd(permissionLoginMsisdn.value!!, config)
            // Posted only after all five save calls have returned.
            saving.postValue(true)
        }
    }

    fun selectEnvironment(environment: EnvironmentType) {
        preEnabled.postValue(environment == PRE)
        pre2Enabled.postValue(environment == PRE2)
        pre3Enabled.postValue(environment == PRE3)
        pre4Enabled.postValue(environment == PRE4)
        pre5Enabled.postValue(environment == PRE5)
        proEnabled.postValue(
            environment == PRO)
        localEnabled.postValue(environment == LOCAL)
        qaEnabled.postValue(
            environment == QA)

        // Assigning here makes a user's pick the environment that saveSettings stores.
        environmentSelect = environment

        environmentApiUrl.postValue(environment.apiUrl)
        environmentWebviewUrl.postValue(environment.webviewUrl)
        environmentWebUrl.postValue(environment.webUrl)
    }

    fun togglePermissionLoginMsisdn(){

        // setValue, unlike postValue, must be called on the main thread.
        permissionLoginMsisdn.setValue(!permissionLoginMsisdn.value!!)
    }

}
