package melbelia.common.extension

import q5.c_2

/**
 * Every field has a default, so a no-argument instance means disabled, zero limit, empty message.
 */
data class CompartirDatosConfig(

    @c_2("activar")
    val activar: Boolean = false,

    @c_2("limite")
    val limite: Long = 0L,

    @c_2("mensaje")
    val mensaje: String = ""
)
