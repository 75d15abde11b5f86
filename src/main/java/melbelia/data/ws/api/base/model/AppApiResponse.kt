/*
 * Base for replies that carry an optional header and payload, which subclasses convert through
 * map().
 */
package melbelia.data.ws.api.base.model

abstract class AppApiResponse<T:Any>{

    //
    // Estructuras de datos
    //

    class Header (
        val code: String,
        val description: String,
        val codeDescription: String
    )

    abstract fun map(): T


    //
    // Propiedades
    //

    var header : Header? = null
    var response : T? = null

    val headerIsSuccessful: Boolean get() {
        // Null header or code gives false; only the exact string "200" counts as success.
        return header?.code?.equals("200") ?: false
    }
}
