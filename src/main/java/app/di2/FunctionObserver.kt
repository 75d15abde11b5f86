package app.di2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
/**
 * Observer that forwards every value to [function]; two instances are equal
 * when they wrap equal functions.
 */
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(data: Any?) {
        function.invoke(data)
    }

    /**
     * Equality looks only at the wrapped function, so any Observer that is also a FunctionAdapter with
     * an equal delegate matches.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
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
