package app.model

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Session-wide events the main activity collects: the session expired, or the stored
 * credentials stopped being valid.
 */
object SessionEvents {
    private val expired = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val changed = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val sessionExpired: SharedFlow<Unit> = expired
    val credentialsChanged: SharedFlow<Unit> = changed

    fun notifySessionExpired() {
        expired.tryEmit(Unit)
    }

    fun notifyCredentialsChanged() {
        changed.tryEmit(Unit)
    }
}
