/*
 * RSA-encrypts strings with PKCS#1 v1.5 padding into Base64, and tags URLs with HMAC-SHA256:
 * hashUrl prepends AppConfig's prefix to the lowercased URL, and the raw MAC passes through
 * BytesEncoder before being read as UTF-8.
 */
package app.ui.dialog

import android.util.Base64
import app.config.AppConfig
import encoding.BytesEncoder
import java.security.InvalidKeyException
import java.security.Key
import java.security.NoSuchAlgorithmException
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object RsaHmacHasher {

    private val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")

    // RSA Encryption
    fun rsaEncrypt(text: String, key: Key): String {
        // The one shared cipher is re-initialised on every call; with a 2048-bit key the text may
        // be at most 245 bytes, else doFinal throws.
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val encryptedBytes = cipher.doFinal(text.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    }

    // HMAC-SHA256 Hashing
    @Throws(NoSuchAlgorithmException::class)
    fun hashUrl(urlWithPublicKey: String): String {
        // Locale.ROOT keeps lowercasing the same on every device.
        return hmacSha256(AppConfig.urlPrefix() + urlWithPublicKey.lowercase(Locale.ROOT))
    }

    // HMAC-SHA256 Hashing
    @Throws(NoSuchAlgorithmException::class)
    private fun hmacSha256(text: String): String {
        val keyBytes = AppConfig.hmacKey().toByteArray(Charsets.UTF_8)
        val secretKey = SecretKeySpec(keyBytes, "HmacSHA256")
        val mac = Mac.getInstance("HmacSHA256")
        try {
            mac.init(secretKey)
        } catch (e: InvalidKeyException) {
            // If init fails, the exception is only printed, and update then throws
            // IllegalStateException.
            e.printStackTrace()
        }
        mac.update(text.toByteArray(Charsets.UTF_8))
        val hash = mac.doFinal()

        return String(BytesEncoder.encode(hash), Charsets.UTF_8)

    }
}
