/*
 * Decrypts Base64 text with Triple DES, using a key built from the UTF-8 bytes of the string given
 * at construction. Any failure returns null instead of throwing.
 */
package app.security

import android.annotation.SuppressLint

import java.nio.charset.Charset
import java.util.Base64

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESedeKeySpec

class TripleDesCipher(val privateKeyDES: String) {
    lateinit var cipher: Cipher

    fun createDesKey(desKey: String): SecretKey {
        val data = desKey.toByteArray(Charset.forName("UTF8"))
        // DESedeKeySpec takes the first 24 bytes and throws if there are fewer, which
        // decryptFromDES turns into null.
        val keySpec = DESedeKeySpec(data)
        return SecretKeyFactory.getInstance("DESede").generateSecret(keySpec)
    }

    @SuppressLint("GetInstance")
    fun decryptFromDES(encryptedString: String): String? {
        return try {
            // A new Cipher is created and initialized on every call and stored in the field.
            cipher = Cipher.getInstance("DESede")
            cipher.init(Cipher.DECRYPT_MODE, createDesKey(privateKeyDES))
            val plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedString.toByteArray()))
            String(plainTextBytes)
        } catch (e: Exception) {
            null
        }
    }

    companion object
}
