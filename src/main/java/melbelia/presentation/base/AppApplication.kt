/*
 * Sets up each app process at start-up. Outside the WeplanSdk's own process it starts Firebase
 * with Crashlytics collection on, copies five key strings from native code into AppConfig, runs
 * AppInitializer and prefetches the reCAPTCHA client. The three widget work schedulers run in
 * every process. WorkManager gets its configuration through Configuration.Provider.
 */
package melbelia.presentation.base

import androidx.work.Configuration
import app.di.BaseApplication
import app.security.RecaptchaClientProvider
import app.usecase.SessionRepository
import app.widget.data.WidgetDataRepository
import app.widget.work.SmallWidgetWorkScheduler
import app.widget.work.WidgetWorkScheduler
import app.widget.work.MediumWidgetWorkScheduler
import app.widget2.WidgetPrefs
import app.network.interceptor.SessionInterceptor
import startup.AppInitializer
import app.config.AppConfig
import com.zalrobex.weplansdk.WeplanSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject

class AppApplication : BaseApplication(), Configuration.Provider {

    @Inject lateinit var appConfig: SessionInterceptor
    @Inject lateinit var isLoggedInUseCase: SessionRepository
    @Inject lateinit var userSession: WidgetPrefs

    @Inject lateinit var widgetUseCases: WidgetDataRepository

    @Inject lateinit var recaptchaClientProvider: RecaptchaClientProvider


    /**
     * An empty builder, so WorkManager runs with its default settings.
     */
    override fun getWorkManagerConfiguration() =
        Configuration.Builder().build()

    /**
     * The first use of Keys runs its init block, so native-lib is loaded here, before any key is
     * read.
     */
    fun initKeys() {
        AppConfig.setPrivateKeyURL(Keys.privateKeyURL())
        AppConfig.setPrivateKeyDes(Keys.privateKeyDes())
        AppConfig.setPrivateKeyHmac(Keys.privateKeyHmac())
        AppConfig.setPublicKey(Keys.publicKey())
        AppConfig.setPublicTokenKey(Keys.publicTokenKey())

    }

    override fun onCreate() {
        super.onCreate()
        // Firebase, the keys and the initializers run only outside the SDK's process.
        if (!WeplanSdk.isSdkProcess(this@AppApplication)) {
            FirebaseApp.initializeApp(this)
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
            initKeys()
            AppInitializer.initialize()
            recaptchaClientProvider.prefetchClient()
        }
        WidgetWorkScheduler.schedule(this@AppApplication)
        SmallWidgetWorkScheduler.schedule(this@AppApplication)
        MediumWidgetWorkScheduler.schedule(this@AppApplication)

    }

    // Key material is supplied by the bundled native library.
    object Keys {
        /**
         * Runs once, on the first access to Keys, before any external function can be called.
         */
        init {
            System.loadLibrary("native-lib")
        }

        external fun privateKeyURL(): String
        external fun privateKeyDes(): String
        external fun privateKeyHmac(): String
        external fun publicKey(): String
        external fun publicTokenKey(): String
    }

}
