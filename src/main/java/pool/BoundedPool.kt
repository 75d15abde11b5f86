package pool

/**
 * Implementation of [Pool] that stores the objects in a bounded of the given maxPoolSize. Note
 * that the pool is not thread safe
 */
open class BoundedPool(maxPoolSize: Int) : Pool {
    private val elements: Array<Any?>
    private var size = 0

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        elements = arrayOfNulls(maxPoolSize)
    }

    override fun release(instance: Any): Boolean {
        // Releasing an instance that is already pooled (compared by identity) throws, so two
        // acquires can never hand out the same object. The check scans every pooled slot.
        check(!isInPool(instance)) { "Already in the pool!" }
        if (size < elements.size) {
            elements[size] = instance
            ++size
            return true
        }
        return false
    }

    override fun acquire(): Any? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = elements[lastPooledIndex]
            // Clearing the slot means the pool keeps no reference to objects it has handed out.
            // Instances come back last in, first out.
            elements[lastPooledIndex] = null
            --size
            return instance
        }
        return null
    }

    private fun isInPool(instance: Any): Boolean {
        for (i in 0 until size) {
            if (elements[i] === instance) {
                return true
            }
        }
        return false
    }
}
