/*
 * Defines a random generator whose subclasses supply raw bits, ints and longs. Shared code builds
 * draws in a half-open range [from, until) from these. The companion Default forwards every call
 * to one generator obtained from PlatformSupport, so calls on AbstractRandom itself need no
 * instance.
 */
package random

import java.io.Serializable

import platform.PlatformSupport

public abstract class AbstractRandom internal constructor() {
    public abstract fun nextBits(bitCount: Int): Int
    public abstract fun nextInt(): Int
    public abstract fun nextInt(until: Int): Int
    public open fun nextInt(from: Int, until: Int): Int {
        FuturePointsAdapter.checkRange(from, until)

        val n = until - from

        return if (n > 0 || n == Int.MIN_VALUE) {
            // A power-of-two range is served directly from random bits, otherwise rejection sampling
            val r = if (n and -n == n) {
                val bits = FuturePointsAdapter.log2(n)
                this.nextBits(bits)
            } else {
                var v: Int
                do {
                    val bits = this.nextInt().ushr(1)
                    // The unsigned shift makes bits a non-negative 31-bit value. The loop rejects
                    // draws from the last incomplete block of n values, where bits - v + (n - 1)
                    // overflows, so each remainder 0 until n stays equally likely.
                    v = bits % n
                } while (bits - v + (n - 1) < 0)

                v
            }
            from + r
        } else {
            // The range overflows Int: draw until a value falls inside it
            var nextInt: Int
            do {
                nextInt = this.nextInt()
            } while (from > nextInt || nextInt >= until)

            nextInt
        }
    }
    public abstract fun nextLong(): Long
    public open fun nextLong(from: Long, until: Long): Long {
        FuturePointsAdapter.checkRangeLong(from, until)

        val n = until - from
        // Unlike the Int version, a width of exactly 2^63 wraps to Long.MIN_VALUE, fails n > 0 and
        // goes to the retry loop.
        val nextLong = if (n > 0) {
            var v: Long
            if (n and -n == n) {
                // A power-of-two width has its single bit in the low or high word. If it is in the
                // low word, nextBits alone fills v. A width of 2^32 takes one full nextInt. Larger
                // widths put nextBits above a full 32-bit low word.
                val nLow = n.toInt()
                val nHigh = (n ushr 32).toInt()
                v = if (nLow != 0) {
                    val bits = this.nextBits(FuturePointsAdapter.log2(nLow))
                    bits.toLong() and 0xFFFFFFFFL
                } else if (nHigh == 1) {
                    val bits = this.nextInt()
                    bits.toLong() and 0xFFFFFFFFL
                } else {
                    val bits = this.nextBits(FuturePointsAdapter.log2(nHigh)).toLong().shl(32) + (nextInt().toLong() and 0xFFFFFFFFL)
                    bits
                }
            } else {
                do {
                    val bits = this.nextLong().ushr(1)
                    v = bits % n
                } while (bits - v + (n - 1) < 0)

                v
            }
            v + from
        } else {
            var r: Long
            do {
                r = this.nextLong()
            } while (from > r || r >= until)

            r
        }

        return nextLong
    }

    public companion object Default : AbstractRandom(), Serializable {
        private val defaultRandom: AbstractRandom = PlatformSupport.instance.defaultRandom()

        override fun nextBits(bitCount: Int): Int = defaultRandom.nextBits(bitCount)

        override fun nextInt(): Int = defaultRandom.nextInt()

        override fun nextInt(until: Int): Int = defaultRandom.nextInt(until)

        override fun nextInt(from: Int, until: Int): Int = defaultRandom.nextInt(from, until)

        override fun nextLong(): Long = defaultRandom.nextLong()

        override fun nextLong(from: Long, until: Long): Long = defaultRandom.nextLong(from, until)
    }
}
