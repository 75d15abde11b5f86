package app.viewmodel

/**
 * A class which holds the extras to pass to [ViewModelProvider.Factory.create].
 *
 * Extras is a map of <KEY, VALUE> tuples. KEY, which serves as an extra unique identifier, is
 * represented by a [Key] class. VALUE is any datatype.
 *
 * @see ViewModelProvider.Factory.create
 */
abstract class CreationExtras {

    /**
     * Identifies a value stored in [CreationExtras].
     */
    interface Key<T>

    /**
     * Public and mutable, so MutableCreationExtras can copy another instance's entries through it.
     */
    val map: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * Returns the [VALUE][T] of a [KEY][key] or `null` if there is none
     * [VALUE][T] associated with the [KEY][key] or [VALUE][T] is null
     */
    abstract operator fun <T> get(key: Key<T>): T?

    /**
     * The empty [CreationExtras]
     */
    object Empty : CreationExtras() {
        /**
         * Always null, whatever the key.
         */
        override fun <T> get(key: Key<T>): T? = null
    }
}
