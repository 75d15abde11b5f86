package app.ui.dialog

import androidx.lifecycle.LiveData
import event.Event
import androidx.lifecycle.LifecycleOwner

/**
 * Passes [eventWrapper] to [onUnhandled]. An [Event] is only passed on if its content
 * had not been handled yet; reading it here marks it as handled.
 */
internal fun <Any> dispatchEvent(
    eventWrapper: Any,
    onUnhandled: (Any) -> Unit
) {
    // Any here is the type parameter, not kotlin.Any.
    when (eventWrapper) {
        is Event -> {
            eventWrapper.getContentIfNotHandled()?.let {
                // The wrapper, not the unwrapped content, reaches onUnhandled.
                onUnhandled(eventWrapper)
            }
        }
        else -> onUnhandled(eventWrapper)
    }
}

/**
 * Observes this [LiveData] and hands each value to [observer]; [Event]s whose content
 * has already been handled are skipped.
 */
fun <Any> LiveData<Any>.observeEvent(
    lifecycleOwner: LifecycleOwner,
    observer: (Any) -> Unit
) {
    this.observe(lifecycleOwner) { eventWrapper -> dispatchEvent(eventWrapper, observer) }
}
