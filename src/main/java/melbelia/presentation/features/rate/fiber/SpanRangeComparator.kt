/*
 * Orders span ranges by start offset only, ignoring their end offsets.
 */
package melbelia.presentation.features.rate.fiber

class SpanRangeComparator : Comparator<Pair<Int, Int>> {
    override fun compare(o1: Pair<Int, Int>, o2: Pair<Int, Int>): Int = compareValues(o1.first, o2.first)

}
