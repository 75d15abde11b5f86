/*
 * Builds one OkHttp client setup from the injected interceptors and the global debug timeouts.
 * createRetrofit then wraps that setup in a Retrofit instance that points at the configured API
 * URL and converts JSON with Gson.
 */
package app.network

import app.config.AppConfig
import app.styles.DebugConfig
import app.network.interceptor.ExtraInterceptor
import app.network.interceptor.AppVersionInterceptor
import app.network.interceptor.SessionInterceptor
import app.network.interceptor.TimeoutInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

class HttpClientProvider(
    sessionInterceptor: SessionInterceptor? = null,
    extraInterceptor: ExtraInterceptor? = null,
    loggingInterceptor: HttpLoggingInterceptor,
    timeoutInterceptor: TimeoutInterceptor,
    appVersionInterceptor: AppVersionInterceptor
) {
    val builder = OkHttpClient.Builder().apply {
        connectTimeout(DebugConfig.GLOBAL_CONNECT_TIMEOUT_SEC.toLong(), TimeUnit.SECONDS)
        readTimeout(DebugConfig.GLOBAL_READ_TIMEOUT_SEC.toLong(), TimeUnit.SECONDS)
        // OkHttp runs application interceptors in the order they are added. The optional extra and
        // session interceptors therefore see each request before the logging, timeout and
        // app-version ones, and a null one is simply not added.
        extraInterceptor?.let { addInterceptor(it) }
        sessionInterceptor?.let { addInterceptor(it) }
        addInterceptor(loggingInterceptor)
        addInterceptor(timeoutInterceptor)
        addInterceptor(appVersionInterceptor)
        cookieJar(ClientConfig.create())
    }

    /**
     * Each call builds a fresh OkHttpClient from the shared builder, so any change made to builder
     * before a call affects that client.
     */
    fun createRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(AppConfig.apiUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(builder.build())
        .build()
}
