/*
 * Gson-mapped switch, limit and message; every field has a default, so missing JSON keys keep it.
 */
package melbelia.common.extension

import com.google.gson.annotations.SerializedName

data class CompartirDatosConfig(

    @SerializedName("activar")
    val activar: Boolean = false,

    @SerializedName("limite")
    val limite: Long = 0L,

    @SerializedName("mensaje")
    val mensaje: String = ""
)
