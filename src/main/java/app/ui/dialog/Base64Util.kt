package app.ui.dialog

import android.util.Base64

/** Decodes a Base64url text without padding (a JWT segment) to UTF-8 text. */
object Base64Util {
    fun decode(value: String): String =
        String(Base64.decode(value, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)
}
