/*
 * Holds four on/off flags for SIM and eSIM duplicate and change, each paired with a message, all
 * mapped by Gson from snake_case keys. Every parameter has a default, so Kotlin adds a no-argument
 * constructor and missing keys keep false or the shared text.
 */
package melbelia.common.extension

import com.google.gson.annotations.SerializedName

data class SimEsimConfig(

    @SerializedName("duplicado_sim")
    val duplicadoSim: Boolean = false,

    @SerializedName("duplicado_esim")
    val duplicadoEsim: Boolean = false,

    @SerializedName("cambio_sim")
    val cambioSim: Boolean = false,

    @SerializedName("cambio_esim")
    val cambioEsim: Boolean = false,

    @SerializedName("duplicado_sim_message")
    val duplicadoSimMessage: String = DEFAULT_MESSAGE,

    @SerializedName("duplicado_esim_message")
    val duplicadoEsimMessage: String = DEFAULT_MESSAGE,

    @SerializedName("cambio_sim_message")
    val cambioSimMessage: String = DEFAULT_MESSAGE,

    @SerializedName("cambio_esim_message")
    val cambioEsimMessage: String = DEFAULT_MESSAGE
) {
    companion object {
        /**
         * Fallback text shared by all four message fields when the JSON leaves them out.
         */
        private const val DEFAULT_MESSAGE = "Aviso temporal: Si necesitas realizar un duplicado o cambio de tu tarjeta SIM/eSIM, por favor, llama gratis al 1234. Recuerda que también puedes solicitarlo en nuestros puntos de venta (https://www.operador.example/mapa-tiendas.html)."
    }
}
