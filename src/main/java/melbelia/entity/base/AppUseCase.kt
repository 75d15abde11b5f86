/*
 * Runs use-case work off the caller's thread, using a shared dispatcher and an optional shared
 * scope held in the companion object.
 */
package melbelia.entity.base

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class AppUseCase {

    companion object {
        var DISPATCHER: CoroutineDispatcher = Dispatchers.Default
        var USECASE_SCOPE: CoroutineScope? = CoroutineScope(DISPATCHER)
    }

    suspend fun <T : Any?> bg(task: suspend () -> T): T {
        return withContext(DISPATCHER) {
            task()
        }
    }

    /**
     * Launches without waiting when a scope exists, so the task may still be running after this
     * returns.
     */
    fun <T : Any?> bgUcScope(task: () -> Unit) {
        // Runs the task inline when no scope is available
        USECASE_SCOPE?.launch(DISPATCHER) {
            task()
        } ?: run {
            task()
        }
    }
}
