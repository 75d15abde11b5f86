package app.network.interceptor

import app.styles.DebugConfig
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * Per-call time limits: a call may ask for its own with the CONNECT_TIMEOUT, READ_TIMEOUT or
 * WRITE_TIMEOUT header (seconds); the header is not sent on. Otherwise DebugConfig's apply.
 */
class TimeoutInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        fun seconds(name: String, default: Int) = request.header(name)?.toIntOrNull() ?: default
        return chain
            .withConnectTimeout(seconds(CONNECT_TIMEOUT, DebugConfig.GLOBAL_CONNECT_TIMEOUT_SEC), TimeUnit.SECONDS)
            .withReadTimeout(seconds(READ_TIMEOUT, DebugConfig.GLOBAL_READ_TIMEOUT_SEC), TimeUnit.SECONDS)
            .withWriteTimeout(seconds(WRITE_TIMEOUT, DebugConfig.GLOBAL_WRITE_TIMEOUT_SEC), TimeUnit.SECONDS)
            .proceed(
                request.newBuilder()
                    .removeHeader(CONNECT_TIMEOUT)
                    .removeHeader(READ_TIMEOUT)
                    .removeHeader(WRITE_TIMEOUT)
                    .build()
            )
    }

    companion object {
        const val CONNECT_TIMEOUT = "CONNECT_TIMEOUT"
        const val READ_TIMEOUT = "READ_TIMEOUT"
        const val WRITE_TIMEOUT = "WRITE_TIMEOUT"
    }
}
