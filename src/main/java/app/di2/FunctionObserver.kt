package app.di2

import kotlin.jvm.internal.FunctionAdapter
import z0.o_2

/**
 * Observer that forwards every value to [function]; two instances are equal
 * when they wrap equal functions.
 */
class FunctionObserver(private val function: (Any?) -> Unit) : o_2<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun d(data: Any?) {
        function.invoke(data)
    }

    /**
     * Equality looks only at the wrapped function, so any o_2 that is also a FunctionAdapter with
     * an equal delegate matches.
     */
    override fun equals(other: Any?): Boolean {
        if (other is o_2<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Hashes the same delegate that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
