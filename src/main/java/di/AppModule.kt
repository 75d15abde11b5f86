/*
 * Builds the app's shared infrastructure by hand: the Room database and its DAOs, the OkHttp
 * interceptors, two Retrofit instances and the Retrofit service interfaces. Interceptors are
 * created first and passed into the Retrofit factories, and each provide method takes whichever
 * Retrofit the caller chooses. Passing the token-carrying Retrofit or the plain one decides
 * whether that API's requests go through a SessionInterceptor. No instance is cached: each call
 * builds a new object.
 */
package di

import android.content.Context
import androidx.room.Room
import app.config.AppConfig
import app.net.api.ConsumptionApi
import app.net.api.DisabledLineApi
import app.net.api.InstallmentsApi
import app.net.api.InviteAFriendApi
import app.net.api.LogoutApi
import app.net.api.MgmApi
import app.net.api.NetflixApi
import app.net.api.PaymentApi
import app.net.api.PendingOrdersApi
import app.net.api.PersonalDataApi
import app.net.api.PortabilityApi
import app.net.api.RefreshTokenApi
import app.net.api.ServiceApi
import app.net.api.SimApi
import app.net.api.TvApi
import app.network.HttpClientProvider
import app.network.api.WebServiceApi
import app.network.interceptor.AppVersionInterceptor
import app.network.interceptor.ExtraInterceptor
import app.network.interceptor.SessionInterceptor
import app.network.interceptor.TimeoutInterceptor
import app.ui.dialog.LogLevel
import auth.AuthApi
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import melbelia.data.db.database.AppDataBase
import melbelia.data.repository.TokenProvider

class AppModule {

    /**
     * Room needs a registered migration for each version step, so opening a version 1 or 2 file
     * reaches the current schema through MIGRATION_1_2 and then MIGRATION_2_3.
     * allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing.
     */
    fun createDatabase(
        applicationContext: Context
    ) = Room.databaseBuilder(applicationContext, AppDataBase::class.java, "archetype.db")
        .allowMainThreadQueries()
        .addMigrations(AppDataBase.MIGRATION_1_2, AppDataBase.MIGRATION_2_3)
        .build()

    /**
     * BASIC level logs only request and response lines, not headers or bodies. Each line is handed
     * to logHttpMessage.
     */
    fun createLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor(::logHttpMessage).setLevel(HttpLoggingInterceptor.Level.BASIC)

    fun createTimeoutInterceptor() = TimeoutInterceptor()

    fun createVersionInterceptor() = AppVersionInterceptor()

    /**
     * Uses the DOWNLOAD_IMAGE target, unlike the API-target SessionInterceptor that
     * createRetrofitWithToken builds for itself. Both read from the same TokenProvider.
     */
    fun createDownloadImageInterceptor(tokenProvider: TokenProvider) =
        SessionInterceptor(SessionInterceptor.Target.DOWNLOAD_IMAGE, tokenProvider)

    /**
     * The lambda lets ExtraInterceptor open files by path from the app's assets. The app language
     * is read once, when this is built. The remaining positional arguments go unchanged to
     * ExtraInterceptor's constructor.
     */
    fun createMockFitInterceptor(context: Context) =
        ExtraInterceptor(
            { assetPathName -> context.resources.assets.open(assetPathName) },
            ::logMockMessage,
            AppConfig.getAppLanguage(),
            emptyMap(),
            "mocks",
            true,
            true,
            arrayOf(),
            arrayOf(),
            500L
        )

    /**
     * Builds a new SessionInterceptor with the API target on every call. It is passed in the first
     * constructor slot, ahead of the other four interceptors.
     */
    fun createRetrofitWithToken(
        loggingInterceptor: HttpLoggingInterceptor,
        mockFitInterceptor: ExtraInterceptor,
        timeoutInterceptor: TimeoutInterceptor,
        versionInterceptor: AppVersionInterceptor,
        tokenProvider: TokenProvider
    ): Retrofit {
        val sessionInterceptor = SessionInterceptor(SessionInterceptor.Target.API, tokenProvider)
        return HttpClientProvider(
            sessionInterceptor,
            mockFitInterceptor,
            loggingInterceptor,
            timeoutInterceptor,
            versionInterceptor
        ).createRetrofit()
    }

    /**
     * Skips the session interceptor by naming only the other four parameters, so
     * HttpClientProvider uses its default for that slot. APIs created from this Retrofit send no
     * session from this module.
     */
    fun createRetrofit(
        loggingInterceptor: HttpLoggingInterceptor,
        mockFitInterceptor: ExtraInterceptor,
        timeoutInterceptor: TimeoutInterceptor,
        versionInterceptor: AppVersionInterceptor
    ): Retrofit =
        HttpClientProvider(
            extraInterceptor = mockFitInterceptor,
            loggingInterceptor = loggingInterceptor,
            timeoutInterceptor = timeoutInterceptor,
            appVersionInterceptor = versionInterceptor
        ).createRetrofit()

    /**
     * Returns the DAO straight from the database passed in. It is bound to that database's
     * lifecycle.
     */
    fun provideUsersSettingsDao(database: AppDataBase) =
        database.getUsersSettingsDao()

    /**
     * Each provide*Api call asks Retrofit for a fresh implementation of the interface. Its
     * requests use the interceptors of the Retrofit passed in.
     */
    fun provideConsumptionApi(retrofit: Retrofit) =
        retrofit.create(ConsumptionApi::class.java)

    fun provideDisabledLineApi(retrofit: Retrofit) =
        retrofit.create(DisabledLineApi::class.java)

    fun provideDataSubscriptionsDao(database: AppDataBase) =
        database.getDataSubscriptionsDao()

    fun provideNetflixApi(retrofit: Retrofit) =
        retrofit.create(NetflixApi::class.java)

    fun provideInviteAFriendApi(retrofit: Retrofit) =
        retrofit.create(InviteAFriendApi::class.java)

    fun provideDataMenuDao(database: AppDataBase) =
        database.getDataMenuDao()

    fun provideLogoutApi(retrofit: Retrofit) =
        retrofit.create(LogoutApi::class.java)

    fun provideMgmApi(retrofit: Retrofit) =
        retrofit.create(MgmApi::class.java)

    fun provideUserDao(database: AppDataBase) =
        database.getUserDao()

    fun provideInstallmentsApi(retrofit: Retrofit) =
        retrofit.create(InstallmentsApi::class.java)

    fun providePendingOrdersApi(retrofit: Retrofit) =
        retrofit.create(PendingOrdersApi::class.java)

    fun provideLineDao(database: AppDataBase) =
        database.getUsersSettingsDao()

    fun providePersonalDataApi(retrofit: Retrofit) =
        retrofit.create(PersonalDataApi::class.java)

    fun providePortabilityApi(retrofit: Retrofit) =
        retrofit.create(PortabilityApi::class.java)

    fun provideServiceApi(retrofit: Retrofit) =
        retrofit.create(ServiceApi::class.java)

    fun providePaymentApi(retrofit: Retrofit) =
        retrofit.create(PaymentApi::class.java)

    fun provideRefreshTokenApi(retrofit: Retrofit) =
        retrofit.create(RefreshTokenApi::class.java)

    fun provideSimApi(retrofit: Retrofit) =
        retrofit.create(SimApi::class.java)

    fun provideTvApi(retrofit: Retrofit) =
        retrofit.create(TvApi::class.java)

    fun provideAuthApi(retrofit: Retrofit) =
        retrofit.create(AuthApi::class.java)

    fun provideWebServiceApi(retrofit: Retrofit) =
        retrofit.create(WebServiceApi::class.java)

    private fun logHttpMessage(message: String) {
        // Only the log level is referenced; the message is not written anywhere.
        LogLevel.VERBOSE
    }

    private fun logMockMessage(tag: String, message: String) {
        // Only the log level is referenced; the message is not written anywhere.
        LogLevel.VERBOSE
    }

    companion object
}
