package app.viewmodel

import app.viewmodel.CreationExtras.Empty
import app.viewmodel.CreationExtras.Key

/**
 * A [CreationExtras] object that allows mutations.
 */
class MutableCreationExtras : CreationExtras {

    /**
     * Creates an empty [CreationExtras] instance.
     */
    constructor() : this(Empty)

    /**
     * Creates a [MutableCreationExtras] filled with the [initialExtras]
     *
     * Use this constructor when you need to copy the initial extras and you don't want the
     * original extras to be mutated
     */
    constructor(initialExtras: CreationExtras = Empty) {
        // Entries go into this instance's own map, so later puts leave initialExtras unchanged.
        map.putAll(initialExtras.map)
    }

    /**
     * Add a new [key] and [value] pair
     * @param [T] the data type of [value]
     */
    fun <T : Any> put(key: Key<T>, value: T?) {
        // A null value is kept as an entry; get returns null for it and for an absent key alike.
        map[key] = value
    }

    override fun <T> get(key: Key<T>): T? {
        // put ties each value's type to its key's T, which this unchecked cast relies on.
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }
}
