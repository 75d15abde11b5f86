/*
 * Carries an optional failure on an event entity; success means no exception has been stored.
 */
package melbelia.entity.base

import event.Event

import melbelia.common.exception.AppException

import java.io.Serializable

abstract class AppEntity(isSingleEvent: Boolean = true) : Event(isSingleEvent), Serializable {
    var exception: AppException? = null

    /**
     * Stores the failure and returns this same instance, unchecked-cast to T.
     */
    fun <T> error(error: AppException): T {
        exception = error
        @Suppress("UNCHECKED_CAST")
        return this as T
    }

    fun isError(): Boolean = !isSuccess()
    fun isSuccess(): Boolean = exception == null
}
