package app.config

import app.model.EnvironmentType
import java.net.URI
import java.util.Locale

/**
 * Hosts and keys of the app. The base URLs are the environment settings (the config-environment
 * screen saves them in secure storage under API_URL, WEB_URL, WEBVIEW_URL and CURRENT_ENVIRONMENT,
 * and EnvironmentConfigUseCase puts them back through [settings]). Until then they default to the
 * API address given by the system property "melbelia.api.url"; the web hosts sit beside it under
 * "web/". The keys are set at start from the native key library (AppApplication.initKeys).
 */
object AppConfig {

    private const val API_URL_PROPERTY = "melbelia.api.url"
    private const val ENVIRONMENT_PROPERTY = "melbelia.environment"

    private var privateKeyUrl = ""
    private var privateKeyDes = ""
    private var privateKeyHmac = ""
    private var publicKey = ""
    private var publicTokenKey = ""

    @get:JvmName("environmentValue")
    @set:JvmName("environmentValue")
    var environment: EnvironmentType = EnvironmentType.valueOf(settings.environment().defaultValue)

    @get:JvmName("apiUrlValue")
    var apiUrl: String = settings.defaultApiUrl()

    var webUrl: String = settings.defaultWebUrl()

    var webviewUrl: String = settings.defaultWebviewUrl()

    /** Web host of pages and static JSON. */
    @get:JvmName("baseUrlValue")
    val baseUrl: String get() = webUrl

    val baseWebUrl: String get() = webUrl

    @get:JvmName("webBaseUrlValue")
    val webBaseUrl: String get() = webviewUrl

    val contentBaseUrl: String get() = webUrl

    val hiringBaseUrl: String get() = webviewUrl

    val apiBaseUrl: String get() = apiUrl

    const val webChannel = "APP"

    /** The key of the previous app generation's credential cipher. */
    val instance: KeyHolder get() = KeyHolder(privateKeyDes)

    class KeyHolder(val key: String)

    fun baseUrl(): String = webUrl

    fun getBaseUrl(): String = webUrl

    fun getWebBaseUrl(): String = webviewUrl

    fun apiUrl(): String = apiUrl

    fun environment(): EnvironmentType = environment

    fun getEnvironment(): EnvironmentType = environment

    fun getEnvironmentType(): EnvironmentType = environment

    fun currentEnvironment(): EnvironmentType = environment

    fun setPrivateKeyURL(value: String) {
        privateKeyUrl = value
    }

    fun setPrivateKeyDes(value: String) {
        privateKeyDes = value
    }

    fun setPrivateKeyHmac(value: String) {
        privateKeyHmac = value
    }

    fun setPublicKey(value: String) {
        publicKey = value
    }

    fun setPublicTokenKey(value: String) {
        publicTokenKey = value
    }

    fun urlPrefix(): String = privateKeyUrl

    fun hmacKey(): String = privateKeyHmac

    fun publicKey(): String = publicKey

    fun getPublicKey(): String = publicKey

    fun rsaPublicKey(): String = publicKey

    fun getRsaPublicKey(): String = publicKey

    fun recaptchaSiteKey(): String = "recaptcha-site-key-" + environment.name.lowercase(Locale.ROOT)

    fun privacyLinkOneUrl(): String = webUrl + "documentos/politica-de-privacidad.html"

    fun privacyLinkTwoUrl(): String = webUrl + "documentos/politica-de-cookies.html"

    fun privacyLinkThreeUrl(): String = webUrl + "documentos/aviso-legal.html"

    fun getOverviewUrl(): String = webUrl + "documentos/resumen-contrato.html"

    fun getConditionsUrl(): String = webUrl + "documentos/condiciones-generales.html"

    fun getTariffUrl(): String = webUrl + "tarifas-movil.html"

    fun getAppLanguage(): String = Locale.getDefault().language

    /** The stored environment settings and their defaults. */
    object settings {

        class Setting(val defaultValue: String)

        fun environment() = Setting(System.getProperty(ENVIRONMENT_PROPERTY) ?: EnvironmentType.LOCAL.name)

        fun defaultApiUrl(): String = System.getProperty(API_URL_PROPERTY) ?: "http://localhost/modern/"

        fun defaultWebUrl(): String = URI(defaultApiUrl()).resolve("../web/").toString()

        fun defaultWebviewUrl(): String = defaultWebUrl()

        fun setEnvironment(value: EnvironmentType) {
            environment = value
        }

        fun setApiUrl(value: String) {
            apiUrl = value
        }

        fun setWebUrl(value: String) {
            webUrl = value
        }

        fun setWebviewUrl(value: String) {
            webviewUrl = value
        }
    }
}
