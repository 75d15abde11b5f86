package startup

import android.webkit.CookieManager
import app.auth.ReleaseCookies
import app.config.AppConfig
import app.styles.DebugConfig

/**
 * App-wide set-up at start (main process): timing logs follow the debug switch, and the web
 * hosts get the release cookie before the first web view opens.
 */
object AppInitializer {

    fun initialize() {
        DebugConfig.enabled = DebugConfig.DEBUG
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setCookie(AppConfig.webUrl, ReleaseCookies.getCookieHeader())
            setCookie(AppConfig.webviewUrl, ReleaseCookies.getCookieHeader())
        }
    }
}
