package app.network

import app.styles.DebugConfig
import app.extra.ExtraInterceptor
import app.interceptor.AppVersionInterceptor
import app.interceptor.SessionInterceptor
import app.interceptor.TimeoutInterceptor
import n7.t_2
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
    /**
     * The builder stays public, and the timeout values are read from DebugConfig once, when this
     * provider is constructed.
     */
    val builder = OkHttpClient.Builder().apply {
        d(DebugConfig.GLOBAL_CONNECT_TIMEOUT_SEC.toLong(), TimeUnit.SECONDS)
        F(DebugConfig.GLOBAL_READ_TIMEOUT_SEC.toLong(), TimeUnit.SECONDS)
        // Null optional interceptors are skipped; the rest keep this fixed order.
        extraInterceptor?.let { a(it) }
        sessionInterceptor?.let { a(it) }
        a(loggingInterceptor)
        a(timeoutInterceptor)
        a(appVersionInterceptor)
        c(ClientConfig.create())
    }

    /**
     * Each call creates a new result from the shared builder.
     */
    fun createRetrofit(): t_2 = t_2.b_2()
        .b(y7.a_2.a.a())
        .a(o7.a_2.a())
        .f(builder.b())
        .d()
}
