package app.security

/** Encrypts the values the app keeps on disk (the session tokens) and reads them back. */
interface Cipher {
    fun encrypt(value: String): String
    fun decrypt(value: String): String
}
