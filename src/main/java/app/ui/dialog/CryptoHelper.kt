/*
 * Encrypts and decrypts strings with AES-GCM under one fixed key, and computes HMAC-SHA256 hex
 * digests keyed by AppConfig. encrypt emits Base64 of a random 12-byte IV followed by ciphertext
 * and a 16-byte tag, which is exactly the layout decrypt splits apart, so both must agree on IV
 * length, tag length and key. The key's UTF-8 byte length picks AES-128, -192 or -256, and any
 * other length makes init throw.
 */
package app.ui.dialog

import android.util.Base64
import app.config.AppConfig
import java.nio.ByteBuffer
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoHelper {
    private val AES_KEY = "REPLACE_WITH_32_BYTE_AES_KEY_XXX"

     @Throws(
         InvalidAlgorithmParameterException::class,
         InvalidKeyException::class,
         NoSuchAlgorithmException::class,
         BadPaddingException::class,
         IllegalBlockSizeException::class,
         NoSuchPaddingException::class
     )
     fun decrypt(encryptedData: String): String {
        val encryptedBytes = Base64.decode(encryptedData, Base64.NO_WRAP)
        // Input shorter than 12 bytes makes copyOfRange throw IndexOutOfBoundsException; the rest
        // must hold ciphertext plus the 16-byte tag.
        val iv = encryptedBytes.copyOfRange(0, 12)
        val cipherText = encryptedBytes.copyOfRange(12, encryptedBytes.size)

        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val keySpec = SecretKeySpec(AES_KEY.toByteArray(), "AES")
        val gcmParameterSpec = GCMParameterSpec(128, iv)

        cipher.init(Cipher.DECRYPT_MODE, keySpec, gcmParameterSpec)
        // A wrong key, altered byte or mismatched IV fails the tag check and throws
        // AEADBadTagException, a BadPaddingException.
        val decryptedBytes = cipher.doFinal(cipherText)

        return String(decryptedBytes)
    }

     fun encrypt(jsonData: String): String {
        val iv = ByteArray(12)
        SecureRandom().nextBytes(iv)

        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val keySpec = SecretKeySpec(AES_KEY.toByteArray(), "AES")
        val gcmParameterSpec = GCMParameterSpec(128, iv)

        cipher.init(Cipher.ENCRYPT_MODE, keySpec, gcmParameterSpec)
        val encryptedData = cipher.doFinal(jsonData.toByteArray())

        // For a 5-byte plaintext: 12 IV + 5 ciphertext + 16 tag = 33 bytes, which unwrapped Base64
        // turns into 44 characters.
        val result = ByteBuffer.allocate(iv.size + encryptedData.size)
            .put(iv)
            .put(encryptedData)
            .array()
        return Base64.encodeToString(result, Base64.NO_WRAP)
    }

     fun hashUserValue(userValue: String): String {
        return try {
            val sha256HMAC = Mac.getInstance("HmacSHA256")
            val secretKey = SecretKeySpec(AppConfig.hmacKey().toByteArray(Charsets.UTF_8), "HmacSHA256".toString())
            sha256HMAC.init(secretKey)

            val hash = sha256HMAC.doFinal(userValue.toByteArray(Charsets.UTF_8))
            // Each byte becomes two lowercase hex digits, so the digest is always 64 characters;
            // any failure is printed and rethrown as RuntimeException.
            hash.joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            throw RuntimeException("Error hashing user value")
        }
    }
}
