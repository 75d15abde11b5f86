/*
 * Signs a customer id with an RSA private key stored in the app's assets and returns the signature
 * as Base64. signCustomerId builds the signed text from the id with buildSignatureUrl, loads the
 * key, and signs the UTF-8 bytes with SHA256withRSA.
 */
package oblatro.cancellation

import android.content.Context
import android.util.Base64
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec

class OblatroCancelSigner(
    private val context: Context
) {

    fun buildSignatureUrl(customerId: String): String {
        // The signed text is this fixed prefix joined to the id by a hyphen, so any change here
        // changes every signature.
        return "AQUI_TU_SIGNATURE_URL-$customerId"
    }

    fun signCustomerId(customerId: String): String {
        val dataToSign = buildSignatureUrl(customerId)
        return signData(dataToSign, loadPrivateKey())
    }

    /**
     * The asset is read and parsed again on every call. A missing asset or key bytes that are not
     * PKCS#8 RSA make open or generatePrivate throw.
     */
    private fun loadPrivateKey(): PrivateKey {
        val privateKeyBytes = context.assets
            .open("wyredcancel.pkcs8")
            .use { it.readBytes() }

        val keySpec = PKCS8EncodedKeySpec(privateKeyBytes)

        return KeyFactory
            .getInstance("RSA")
            .generatePrivate(keySpec)
    }

    private fun signData(data: String, privateKey: PrivateKey): String {
        val signature = Signature.getInstance("SHA256withRSA").apply {
            initSign(privateKey)
            update(data.toByteArray(Charsets.UTF_8))
        }

        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP)
    }

    companion object
}
