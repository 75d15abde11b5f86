package app.security

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import javax.crypto.Cipher as JavaCipher

/**
 * RSA (the OAEP cipher of CryptoModule) over the value in blocks, Base64 on disk. The key pair
 * is the app's own: kept in the Android key store under [ALIAS] where the device has one,
 * otherwise made once for this process.
 */
class CipherImpl(private val cipher: JavaCipher) : Cipher {

    private val keyPair: KeyPair by lazy { loadKeyPair() }

    @Synchronized
    override fun encrypt(value: String): String {
        cipher.init(JavaCipher.ENCRYPT_MODE, keyPair.public)
        val bytes = value.toByteArray(Charsets.UTF_8)
        val out = ByteArrayOutputStream()
        var offset = 0
        do {
            val length = minOf(PLAIN_BLOCK, bytes.size - offset)
            out.write(cipher.doFinal(bytes, offset, length))
            offset += length
        } while (offset < bytes.size)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    @Synchronized
    override fun decrypt(value: String): String {
        cipher.init(JavaCipher.DECRYPT_MODE, keyPair.private)
        val bytes = Base64.decode(value, Base64.NO_WRAP)
        val out = ByteArrayOutputStream()
        var offset = 0
        while (offset < bytes.size) {
            out.write(cipher.doFinal(bytes, offset, CIPHER_BLOCK))
            offset += CIPHER_BLOCK
        }
        return out.toString("UTF-8")
    }

    private fun loadKeyPair(): KeyPair =
        try {
            val store = KeyStore.getInstance(KEY_STORE).apply { load(null) }
            if (!store.containsAlias(ALIAS)) {
                KeyPairGenerator.getInstance("RSA", KEY_STORE).apply {
                    initialize(
                        android.security.keystore.KeyGenParameterSpec.Builder(
                            ALIAS,
                            android.security.keystore.KeyProperties.PURPOSE_ENCRYPT or
                                android.security.keystore.KeyProperties.PURPOSE_DECRYPT
                        )
                            .setKeySize(KEY_SIZE)
                            .setDigests(android.security.keystore.KeyProperties.DIGEST_MD5)
                            .setEncryptionPaddings(android.security.keystore.KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                            .build()
                    )
                }.generateKeyPair()
            }
            KeyPair(store.getCertificate(ALIAS).publicKey, store.getKey(ALIAS, null) as PrivateKey)
        } catch (e: Exception) {
            KeyPairGenerator.getInstance("RSA").apply { initialize(KEY_SIZE) }.generateKeyPair()
        }

    companion object {
        private const val KEY_STORE = "AndroidKeyStore"
        private const val ALIAS = "token_key"
        private const val KEY_SIZE = 2048
        private const val CIPHER_BLOCK = KEY_SIZE / 8

        // OAEP with MD5 leaves the block size less two digests and two bytes.
        private const val PLAIN_BLOCK = CIPHER_BLOCK - 2 * 16 - 2
    }
}
