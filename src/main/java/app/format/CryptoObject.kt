/*
 * Holds an optional cipher, MAC and signature; biometricCryptoObject wraps only one, preferring
 * signature, then MAC, then cipher, and is null when none is set.
 */
package app.format

import java.security.Signature
import javax.crypto.Cipher
import javax.crypto.Mac
import androidx.biometric.BiometricPrompt

data class CryptoObject(
	val cipher: Cipher?,
	val mac: Mac?,
	val signature: Signature?
) {
	val biometricCryptoObject: BiometricPrompt.CryptoObject?
		get() = when {
			signature != null -> BiometricPrompt.CryptoObject(signature)
			mac != null -> BiometricPrompt.CryptoObject(mac)
			cipher != null -> BiometricPrompt.CryptoObject(cipher)
			else -> null
		}
}
