/*
 * Supplies per-scope client ids and secrets from BuildConfig, and builds an X_Release_Android
 * cookie from the build's version code, either as a JavaScript document.cookie assignment or as a
 * header value.
 */
package app.auth

import app.config2.BuildConfig
import melbelia.entity.Token

object ReleaseCookies {

    fun getTokenForScope(scope: Token.Scope): String {
        return when (scope) {
            Token.Scope.G -> BuildConfig.INSTANCE.googleClientId
            Token.Scope.S -> BuildConfig.INSTANCE.socialClientId
        }
    }

    fun getSecretForScope(scope: Token.Scope): String {
        return when (scope) {
            Token.Scope.G -> BuildConfig.INSTANCE.googleClientSecret
            Token.Scope.S -> BuildConfig.INSTANCE.socialClientSecret
        }
    }

    fun getReleaseVersion(): String {
        return BuildConfig.INSTANCE.versionCode.toString()
    }

    fun getCookieScript(): String =
        "document.cookie='X_Release_Android=${getReleaseVersion()}; path=/';"

    fun getCookieHeader(): String =
        "X_Release_Android=${getReleaseVersion()}; Path=/"

    /**
     * Each part is \d*, so "1.20.3" matches, and so does "..", since every digit run may be empty.
     */
    @JvmField
    val versionPattern = Regex("\\d*\\.\\d*\\.\\d*")
}
