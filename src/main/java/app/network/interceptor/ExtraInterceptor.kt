package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import java.io.InputStream

/**
 * Mock responses from the app's assets: a call whose file
 * "[folder]/[language]/<method>/<path>.json" (or "[folder]/<method>/<path>.json") exists is
 * answered from it after [delayMillis]; any other call goes to the network. [onlyPaths] limits
 * mocking to those paths, [skipPaths] keeps those on the network.
 */
class ExtraInterceptor(
    private val openAsset: (String) -> InputStream,
    private val log: (String, String) -> Unit,
    private val language: String,
    private val headers: Map<String, String>,
    private val folder: String,
    private val enabled: Boolean,
    private val logEnabled: Boolean,
    private val onlyPaths: Array<String>,
    private val skipPaths: Array<String>,
    private val delayMillis: Long
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val path = request.url.encodedPath.trim('/')
        val wanted = enabled && (onlyPaths.isEmpty() || onlyPaths.any { path.endsWith(it) }) &&
            skipPaths.none { path.endsWith(it) }
        if (!wanted) return chain.proceed(request)
        val name = "${request.method.lowercase()}/$path.json"
        val body = listOf("$folder/$language/$name", "$folder/$name").firstNotNullOfOrNull { read(it) }
            ?: return chain.proceed(request)
        if (logEnabled) log(TAG, "mock ${request.method} $path")
        Thread.sleep(delayMillis)
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(200)
            .message("OK")
            .apply { headers.forEach { (k, v) -> header(k, v) } }
            .body(body.toResponseBody("application/json".toMediaType()))
            .build()
    }

    private fun read(asset: String): String? =
        try {
            openAsset(asset).use { it.readBytes().toString(Charsets.UTF_8) }
        } catch (e: IOException) {
            null
        }

    companion object {
        private const val TAG = "ExtraInterceptor"
    }
}
