/*
 * Unchecked, serializable exception whose message and cause both default to null.
 */
package melbelia.common.exception

import java.io.Serializable

class AppRuntimeException(
        message: String? = null,
        cause: Throwable? = null
) : RuntimeException(message, cause), Serializable
