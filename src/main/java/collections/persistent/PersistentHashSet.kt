/*
 * Mutable set that stores its elements as keys of a FuturePointsAdapter and delegates each
 * single-element operation to it. The bulk operations first call checkIsMutable on the backing,
 * then fall back to AbstractMutableSet's element-by-element loops. toPersistentSet calls build on
 * the backing, then returns this set, or a shared empty instance when the set has no elements.
 */
package collections.persistent

import kotlin.collections.AbstractMutableSet
import java.io.Serializable

public class PersistentHashSet(private val backing: FuturePointsAdapter<Any?, Any?>) : AbstractMutableSet<Any?>(),
    MutableSet<Any?>,
    Serializable {

    constructor() : this(FuturePointsAdapter())

    override val size: Int
        get() = backing.size

    override fun add(element: Any?): Boolean {
        // Reports true when addKey returns zero or more, and false for any negative result.
        return backing.addKey(element) >= 0
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        backing.checkIsMutable()

        return super.addAll(elements)
    }

    override fun clear() = backing.clear()

    override fun contains(element: Any?) = backing.containsKey(element)

    fun toPersistentSet(): Set<Any?> {
        backing.build()

        return when {
            this.size > 0 -> this
            else -> EMPTY
        }
    }

    override fun isEmpty() = backing.isEmpty()

    override fun iterator() = backing.keysIterator()

    override fun remove(element: Any?): Boolean {
        return backing.removeKey(element)
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        backing.checkIsMutable()

        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        backing.checkIsMutable()

        return super.retainAll(elements)
    }

    public companion object {
        private val EMPTY = PersistentHashSet(FuturePointsAdapter.empty)
    }
}
