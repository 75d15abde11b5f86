package app.codec

import android.util.Base64
import java.nio.charset.StandardCharsets

/**
 * Utilidad para manejar la codificación y decodificación Base64,
 * incluyendo un modo de prueba para facilitar los tests unitarios.
 */
object Base64Codec {

    /**
     * While true, decode skips android.util.Base64 entirely: it records its input in
     * testsToDecodeValue and returns defaultTestValue as UTF-8 bytes.
     */
    var testMode = false

    var testsToDecodeValue: String? = null

    var testsToEncodeValue: ByteArray? = null

    var defaultTestValue = "DeFaUlT_VaLuE_FoR_TeStInG"

    /**
     * Decodifica una cadena en Base64 a un arreglo de bytes.
     * En modo de prueba, guarda la cadena a decodificar y devuelve un valor por defecto.
     */
    fun decode(value: String, flags: Int): ByteArray {
        return if (testMode) {
            // Each call overwrites the previous value, so a test sees only the most recent input.
            testsToDecodeValue = value
            defaultTestValue.toByteArray(StandardCharsets.UTF_8)
        } else {
            Base64.decode(value, flags)
        }
    }

    /**
     * Devuelve el valor por defecto en UTF-8 usado en modo de prueba.
     */
    fun getDefaultTestBytes(): ByteArray =
        defaultTestValue.toByteArray(StandardCharsets.UTF_8)
}
