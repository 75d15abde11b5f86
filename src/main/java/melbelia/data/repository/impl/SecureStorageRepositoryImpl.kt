/*
 * Keeps key-value settings in a private preferences file, storing each value under the SHA-256
 * digest of its key. String values are encrypted with a Tink AES-256-GCM AEAD whose keyset lives
 * in a separate preferences file and is wrapped by an Android Keystore key; booleans and ints are
 * stored as plain values. On construction, entries from an older EncryptedSharedPreferences file
 * are copied once through the same setters. That file is then cleared and a flag records that the
 * migration is done.
 */
package melbelia.data.repository.impl

import com.google.crypto.tink.aead.AesGcmKeyManager
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import kotlinx.coroutines.runBlocking
import melbelia.data.repository.SecureStorageRepository
import java.security.MessageDigest

class SecureStorageRepositoryImpl(
    private val context: Context,
) : SecureStorageRepository {
    /**
     * Name of the older EncryptedSharedPreferences file that the migration reads from and then
     * empties.
     */
    private val STORAGE_FILE_NAME = "STORAGE"
    private val STORAGE_FILE_NAME_NEW = "STORAGE_NEW"
    /**
     * Stored under this plain name, not hashed, so it never has the 44-character digest form of
     * the data entries.
     */
    private val PREFS_MIGRATED_KEY = "prefs_migrated"

    private val tinkPrefs: SharedPreferences =
        context.getSharedPreferences(STORAGE_FILE_NAME_NEW, Context.MODE_PRIVATE)

    /**
     * Built on first encrypt or decrypt, so the keyset is created or loaded only once a string is
     * written or read.
     */
    private val aead: Aead by lazy {
        getOrCreateKeysetHandle().getPrimitive(Aead::class.java)
    }

    /**
     * Kotlin runs initializers in textual order, so this block must stay below tinkPrefs.
     * Migrating a string here already forces the lazy AEAD.
     */
    init {
            migrateEncryptedPrefsIfNeeded()
    }

    /**
     * The same key always maps to the same entry: a 32-byte SHA-256 digest becomes a 44-character
     * Base64 name, which keeps the biometrics tag in front for biometric keys.
     */
    private fun hashKey(key: String): String {
            val digest = MessageDigest.getInstance("SHA-256")
            // The tag stays readable because the digest hides the rest of the key, and
            // clearBiometricsData finds biometric entries by this prefix alone.
            val tag = if (key.startsWith(SecureStorageRepository.BIOMETRICS_TAG)) SecureStorageRepository.BIOMETRICS_TAG else ""
            return tag + java.util.Base64.getEncoder().encodeToString(digest.digest(key.toByteArray()))
    }

    private fun encrypt(value: String): String {
            // No associated data is bound, so a ciphertext decrypts under any key name. The same
            // value encrypts differently on each call.
            val encryptedBytes = aead.encrypt(value.toByteArray(Charsets.UTF_8), null)
            return Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
    }

    private fun decrypt(value: String): String? =
        try {
                // Decoding must use the same Base64 flag as encrypt, which may insert line breaks.
                val encryptedBytes = Base64.decode(value, Base64.DEFAULT)
                val decryptedBytes = aead.decrypt(encryptedBytes, null)
                String(decryptedBytes, Charsets.UTF_8)
        } catch (e: Exception) {
                // Undecryptable data: wipe the whole store
                tinkPrefs.edit { clear() }
                // loadString passes this null on, and getString turns it into an empty string.
                null
        }

    private fun getOrCreateKeysetHandle(): KeysetHandle =
        try {
                AndroidKeysetManager
                    .Builder()
                    .withSharedPref(context, "tink_keyset", "secure_tink_prefs")
                    .withKeyTemplate(AesGcmKeyManager.aes256GcmTemplate())
                    .withMasterKeyUri("android-keystore://my_master_key")
                    .build()
                    .keysetHandle
        } catch (e: Exception) {
                // Reset keyset store and recreate the keyset
                val sharedPreferences = context.getSharedPreferences("secure_tink_prefs", Context.MODE_PRIVATE)
                // Dropping the stored keyset makes the rebuild generate a new key. Strings
                // encrypted under the old key then fail in decrypt, which wipes the store.
                sharedPreferences.edit { clear() }
                AndroidKeysetManager
                    .Builder()
                    .withSharedPref(context, "tink_keyset", "secure_tink_prefs")
                    .withKeyTemplate(AesGcmKeyManager.aes256GcmTemplate())
                    .withMasterKeyUri("android-keystore://my_master_key")
                    .build()
                    .keysetHandle
        }

    /**
     * Writes the same entry as saveBoolean, without suspending, so non-coroutine callers can use
     * it.
     */
    override fun setBoolean(
        key: String,
        value: Boolean,
    ) {
            val hashedKey = hashKey(key)
            tinkPrefs.edit { putBoolean(hashedKey, value) }
    }

    /**
     * Same stored entry as saveInt. The value is not encrypted.
     */
    override fun setInt(
        key: String,
        value: Int,
    ) {
            val hashedKey = hashKey(key)
            tinkPrefs.edit { putInt(hashedKey, value) }
    }

    override suspend fun setString(
        key: String,
        value: String,
    ) {
            saveString(key, value)
    }

    override fun getBoolean(
        key: String,
        defValue: Boolean,
    ): Boolean {
            val hashedKey = hashKey(key)
            return tinkPrefs.getBoolean(hashedKey, defValue)
    }

    /**
     * A missing entry and a failed decryption both give an empty string here.
     */
    override suspend fun getString(key: String): String = loadString(key) ?: ""

    /**
     * A missing key reads as 0, the same as a stored 0. Use hasKey to tell them apart.
     */
    override suspend fun getInt(key: String): Int = loadInt(key)

    override suspend fun saveString(
        key: String,
        value: String,
    ) {
            val hashedKey = hashKey(key)
            val encryptedValue = encrypt(value)
            tinkPrefs.edit { putString(hashedKey, encryptedValue) }
    }

    override suspend fun loadString(key: String): String? {
            val hashedKey = hashKey(key)
            // A missing entry returns null before any decryption, so the keyset is not touched.
            val encryptedBase64 = tinkPrefs.getString(hashedKey, null) ?: return null
            return decrypt(encryptedBase64)
    }

    override suspend fun saveInt(
        key: String,
        value: Int,
    ) {
            val hashedKey = hashKey(key)
            tinkPrefs.edit { putInt(hashedKey, value) }
    }

    override suspend fun loadInt(key: String): Int {
            val hashedKey = hashKey(key)
            return tinkPrefs.getInt(hashedKey, 0)
    }

    override suspend fun saveBoolean(
        key: String,
        value: Boolean,
    ) {
            val hashedKey = hashKey(key)
            tinkPrefs.edit { putBoolean(hashedKey, value) }
    }

    override suspend fun loadBoolean(key: String): Boolean {
            val hashedKey = hashKey(key)
            // A missing key reads as false.
            return tinkPrefs.getBoolean(hashedKey, false)
    }

    override suspend fun hasKey(key: String): Boolean {
            val hashedKey = hashKey(key)
            // True for an entry of any type, since all types share one hashed name space.
            return tinkPrefs.contains(hashedKey)
    }

    override suspend fun removeKey(key: String) {
            val hashedKey = hashKey(key)
            tinkPrefs.edit { remove(hashedKey) }
    }

    override suspend fun clear() {
            tinkPrefs.edit { clear() }
    }

    override suspend fun clearBiometricsData() {
            // Stored names keep the tag added by hashKey, so biometric entries can be found
            // without knowing their original keys. Each match is removed with its own edit.
            tinkPrefs.all.keys.forEach { keyInPrefs ->
                if (keyInPrefs.contains(SecureStorageRepository.BIOMETRICS_TAG)) {
                    tinkPrefs.edit { remove(keyInPrefs) }
                }
            }
    }

    private fun migrateEncryptedPrefsIfNeeded() {
                if (tinkPrefs.getBoolean(PREFS_MIGRATED_KEY, false)) {
                    return
                }
                // Opening the old file can throw, for example when its master key is unusable. The
                // early return then leaves the flag unset, so the next construction tries again.
                val oldPrefs: SharedPreferences =
                    try {
                        EncryptedSharedPreferences.create(
                            STORAGE_FILE_NAME,
                            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                            context,
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                        )
                    } catch (e: Exception) {
                        // Old storage not readable: leave the migration for a later start
                        return
                    }

                // The old file yields plaintext keys, and the setters hash them, so copied entries
                // land where later reads look. Values of other types, such as Long, Float or
                // string sets, are not copied.
                try {
                    // --- Copy All Values ---
                    oldPrefs.all.forEach { (key, value) ->
                        runBlocking {
                            // runBlocking is needed because setString suspends and init cannot.
                            when (value) {
                                is String -> setString(key, value)
                                is Boolean -> setBoolean(key, value)
                                is Int -> setInt(key, value)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Copy failures are ignored; the old storage is cleared below anyway
                } finally {
                    // Clear the old storage regardless of copy success/failure
                    try {
                        oldPrefs.edit { clear() }
                    } catch (e: Exception) {
                        // Ignored: the migration is marked as done nevertheless
                    }
                    // Sitting in finally, the flag is written even when copying throws, so a
                    // partial copy is not retried.
                    tinkPrefs.edit { putBoolean(PREFS_MIGRATED_KEY, true) }
                }
    }
}
