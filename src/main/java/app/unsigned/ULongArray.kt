/*
 * Wraps a LongArray as a read-only collection of ULong values by reinterpreting each stored 64-bit
 * pattern as unsigned on the way out and back to Long on the way in. Membership, size and
 * emptiness checks go straight to the backing array, and the iterator walks that same array by
 * index.
 */
package app.unsigned

@kotlin.jvm.JvmInline
value class ULongArray @PublishedApi internal constructor(
    @PublishedApi
    internal val storage: LongArray
) : Collection<ULong> {

    constructor(size: Int) : this(LongArray(size))

    override operator fun iterator(): Iterator<ULong> = ULongArrayIterator(storage)

    override val size get() = storage.size

    /**
     * The ULong is converted back to its Long bit pattern, so a lookup for ULong.MAX_VALUE matches
     * a stored -1L.
     */
    override fun contains(element: ULong) = storage.contains(element.toLong())

    // Elements are checked as Any? so that non-ULong values are rejected
    override fun containsAll(elements: Collection<ULong>) =
        (elements as Collection<*>).all { it is ULong && storage.contains(it.toLong()) }

    override fun isEmpty() = storage.isEmpty()

    /**
     * Reinterprets the signed bits, so a stored -1L reads back as 18446744073709551615.
     */
    fun get(index: Int): ULong = storage[index].toULong()

    fun set(index: Int, element: Long) {
        storage[index] = element
    }

    class ULongArrayIterator(
        private val array: LongArray
    ) : Iterator<ULong> {

        private var index = 0

        override fun hasNext() = index < array.size

        override fun next(): ULong {
            if (index >= array.size) throw NoSuchElementException(index.toString())
            // Reads the current slot and then advances the index, so the first call returns
            // element 0.
            return array[index++].toULong()
        }
    }
}
