/*
 * Base for one-shot events: a single event hands itself out once through getContentIfNotHandled,
 * while peekContent always returns it.
 */
package event

import kotlinx.serialization.Serializable

@Serializable
abstract class Event(
    // JVM-transient only; kotlinx serialization still writes this property
    @Transient
    private val isSingleEvent: Boolean = true
) {
    @Transient
    private var hasBeenHandled = false

    fun getContentIfNotHandled(): Event? {
        // Non-single events are never marked handled and come back on every call.
        if (!isSingleEvent) {
            return this
        }

        if (hasBeenHandled) {
            return null
        } else {
            hasBeenHandled = true
            return this
        }
    }

    fun peekContent(): Event {
        return this
    }
}
