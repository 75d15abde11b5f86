/*
 * Exposes an array of enum constants as a read-only List. Lookups check a single slot instead of
 * scanning: an element counts as present only if the same instance sits at the index equal to its
 * ordinal.
 */
package enums

import java.io.Serializable
import kotlin.enums.EnumEntries

internal class EnumEntriesList<E : Enum<E>>(private val entries: Array<E>) : AbstractList<E>(),
    EnumEntries<E>, Serializable {
    override val size: Int get() = entries.size
    override fun contains(element: E): Boolean = containsEntry(element)
    override fun indexOf(element: E): Int = indexOfEntry(element)
    override fun lastIndexOf(element: E): Int = lastIndexOfEntry(element)
    /**
     * Indices outside 0 until size throw with both the index and the size in the message.
     */
    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    // An entry belongs to this list only if it is the constant stored at its own ordinal.
    fun containsEntry(element: E): Boolean = entries.getOrNull(element.ordinal) === element

    fun indexOfEntry(element: E): Int {
        val ordinal = element.ordinal
        // For a constant with ordinal 2, this returns 2 only if entries[2] is that exact object.
        // An out-of-range ordinal gives null from getOrNull, so the result is -1.
        if (entries.getOrNull(ordinal) === element) {
            return ordinal
        }
        return -1
    }

    /**
     * Only one slot is ever checked, so the last index equals the first.
     */
    fun lastIndexOfEntry(element: E): Int = indexOf(element)
}
