/*
 * Builds comparators from selector functions that map each object to a nullable Comparable key.
 * comparatorOf and compareBySelectors check that at least one selector is present, then both reach
 * compareBySelectorArray, which compares the keys in order through compareValues and returns the
 * first non-zero result. naturalOrder hands out the shared NaturalOrder object cast to the
 * requested type.
 */
package comparisons

import java.util.Comparator

internal object ComparatorUtils {
    @JvmStatic
    fun <T> comparatorOf(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
        // No selectors throws IllegalArgumentException here; compareWithSelectors has no such
        // check and returns 0 for an empty array.
        require(selectors.size > 0)
        return Comparator { o1, o2 -> compareWithSelectors(selectors, o1, o2) }
    }

    @JvmStatic
    fun <T> compareWithSelectors(
        selectors: Array<out (T) -> Comparable<*>?>,
        o1: T,
        o2: T
    ): Int {
        return compareBySelectorArray(o1, o2, selectors)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : Comparable<*>?> compareValues(a: T?, b: T?): Int {
        // Nulls sort first: compareValues(null, 3) is -1, compareValues(3, null) is 1, and two
        // nulls or the same reference give 0.
        if (a === b) return 0
        if (a == null) return -1
        if (b == null) return 1
        return (a as Comparable<Any>).compareTo(b)
    }

    @JvmStatic
    fun <T> compareBySelectors(
        o1: T,
        o2: T,
        vararg selectors: (T) -> Comparable<*>?
    ): Int {
        require(selectors.size > 0)
        return compareBySelectorArray(o1, o2, selectors)
    }

    @JvmStatic
    fun <T> compareBySelectorArray(
        o1: T,
        o2: T,
        selectors: Array<out (T) -> Comparable<*>?>
    ): Int {
        // Later selectors only break ties: with selectors for age and then name, two objects of
        // equal age are ordered by name.
        for (selector in selectors) {
            val result = compareValues(selector(o1), selector(o2))
            if (result != 0) return result
        }
        return 0
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : Comparable<*>?> naturalOrder(): Comparator<T> {
        return NaturalOrder as Comparator<T>
    }
}
