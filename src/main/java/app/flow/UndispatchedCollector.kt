/*
 * Wraps a FlowCollector so that each emitted value is passed to it inside the given context
 * without re-dispatching. The thread context elements and a single emit lambda are reused for
 * every call.
 */
package app.flow

import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

internal class UndispatchedCollector<T>(
    collector: FlowCollector<T>,
    val context: CoroutineContext
) : FlowCollector<T> {
    /**
     * Computed once from context here, so emit does not recompute it for each value.
     */
    private val threadContext = threadContextElements(context)

    // Created once and reused for every emitted value
    private val emitBlock: suspend (T) -> Unit = { collector.emit(it) }

    override suspend fun emit(value: T) {
        withContextUndispatched(context, value, threadContext, emitBlock)
    }
}
