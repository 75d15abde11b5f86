package pool

/**
 * Implementation of [Pool] that stores the objects in a bounded of the given maxPoolSize. Note
 * that the pool is thread safe
 */
open class SynchronizedPool(maxPoolSize: Int) : BoundedPool(maxPoolSize) {

    /**
     * The lock is private, so outside code that synchronizes on the pool can neither block these
     * calls nor join them.
     */
    private val lock = Object()

    override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
