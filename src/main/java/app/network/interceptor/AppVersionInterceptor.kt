package app.network.interceptor

import app.api.ApiHeaders
import app.api.SubscriptionHeaders
import app.config2.BuildConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The headers every API call carries: JSON content type and accept (app/api/ApiHeaders), the
 * subscription key (SubscriptionHeaders) and the app version (User-Agent and Android-App-Version;
 * the release cookie comes from ClientConfig's cookie jar). A header the call sets itself is left
 * as it is.
 */
class AppVersionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val versionCode = BuildConfig.INSTANCE.versionCode
        val headers = LinkedHashMap<String, String>()
        (ApiHeaders.jsonHeaders + SubscriptionHeaders.subscriptionKeyHeaders).forEach { (name, value) ->
            headers[name.toString()] = value.toString()
        }
        headers["User-Agent"] = "Android/$VERSION_NAME ($versionCode)"
        headers["Android-App-Version"] = versionCode.toString()
        headers.forEach { (name, value) ->
            if (request.header(name) == null) builder.header(name, value)
        }
        return chain.proceed(builder.build())
    }

    companion object {
        const val VERSION_NAME = "3.46.0"
    }
}
