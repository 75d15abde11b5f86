/*
 * Comparator singleton that orders values by their own compareTo; reversed returns ReverseOrder.
 */
package comparisons

import java.util.Comparator

object NaturalOrder: Comparator<Comparable<Any?>>{

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return compareComparables(a, b)
    }

    fun compareComparables(c1: Comparable<Any?>, c2: Comparable<Any?>): Int {
        return c1.compareTo(c2)
    }

    override fun reversed(): Comparator<Comparable<Any?>> = ReverseOrder
}
