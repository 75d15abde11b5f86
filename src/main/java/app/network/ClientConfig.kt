package app.network

import app.auth.ReleaseCookies
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * The HTTP client's cookie jar: cookies the server sets are kept per host for the session, and
 * every request carries the release cookie (X_Release_Android) as the web views do.
 */
object ClientConfig {

    fun create(): CookieJar = object : CookieJar {
        private val stored = HashMap<String, List<Cookie>>()

        @Synchronized
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            val names = cookies.map { it.name }.toSet()
            stored[url.host] = stored[url.host].orEmpty().filter { it.name !in names } + cookies
        }

        @Synchronized
        override fun loadForRequest(url: HttpUrl): List<Cookie> =
            stored[url.host].orEmpty().filter { it.matches(url) } +
                listOfNotNull(Cookie.parse(url, ReleaseCookies.getCookieHeader()))
    }
}
