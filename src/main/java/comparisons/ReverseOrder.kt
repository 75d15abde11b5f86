/*
 * Comparator singleton that swaps the arguments to sort descending: compare(1, 2) gives a positive
 * result; reversed returns NaturalOrder.
 */
package comparisons

import java.util.Comparator

object ReverseOrder: Comparator<Comparable<Any?>> {

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return compareComparables(a, b)
    }

    fun compareComparables(c1: Comparable<Any?>, c2: Comparable<Any?>): Int {
        return c2.compareTo(c1)
    }

    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrder
}
