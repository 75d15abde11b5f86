/*
 * Supplies crypto helpers: an RSA Cipher and a secure storage repository bound to the application
 * context. Each call returns a new instance.
 */
package di

import android.content.Context
import melbelia.data.repository.SecureStorageRepository
import melbelia.data.repository.impl.SecureStorageRepositoryImpl
import javax.crypto.Cipher

class CryptoModule {

    /**
     * The lazy is local and read at once, so a new Cipher is created on every call. It comes back
     * uninitialised, and the caller must call init before use.
     */
    fun provideCipher(): Cipher {
        val lazyCipher = lazy { createRsaCipher() }
        return unwrapCipher(lazyCipher)
    }

    fun createSecureStorage(applicationContext: Context): SecureStorageRepository {
        return SecureStorageRepositoryImpl(applicationContext)
    }

    private fun createRsaCipher(): Cipher {
        // Cipher.getInstance throws if the platform lacks this transformation.
        return Cipher.getInstance("RSA/ECB/OAEPWithMD5AndMGF1Padding")
    }

    private fun unwrapCipher(lazyCipher: Lazy<Cipher>): Cipher {
        return lazyCipher.value
    }
}
