package util.collections

/*
 * Helpers for binary searching sorted arrays and for picking array sizes.
 */

@JvmField
val EMPTY_INTS = IntArray(0)
/**
 * Zero-length arrays have no elements to change, so one shared instance can be reused everywhere.
 */
@JvmField
val EMPTY_LONGS = LongArray(0)
@JvmField
val EMPTY_OBJECTS = arrayOfNulls<Any>(0)


/**
 * Binary search over `array`, comparing `value` with `array[n]` where
 * `n` is an int in `[0, size)`. `array` must be sorted where
 * lower elements have a lower value. Caution: not
 * leftmost nor rightmost, no ordering among same `value` elements.
 *
 * @return the index if `value` is found, otherwise the bitwise inverse of the insertion point
 */
fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
    // Example: [1, 3, 5] searched for 4 ends with lo = 2 and returns -3; inv() of that gives back
    // 2.
    var lo = 0
    // When size is 0 the loop never runs and the result is -1, meaning insertion point 0.
    var hi = size - 1
    while (lo <= hi) {
        // If lo + hi overflows, ushr reads the sum as unsigned, so mid stays a valid non-negative
        // index.
        val mid = (lo + hi) ushr 1 // safer than (lo + hi) / 2
        val midVal = array[mid]
        if (midVal < value) {
            lo = mid + 1
        } else if (midVal > value) {
            hi = mid - 1
        } else {
            // found, return found key
            return mid
        }
    }
    // not found
    return lo.inv()
}


/**
 * Binary search over `array`, comparing `value` with `array[n]` where
 * `n` is an int in `[0, size)`. `array` must be sorted where
 * lower elements have a lower value. Caution: not
 * leftmost nor rightmost, no ordering among same `value` elements.
 *
 * @return the index if `value` is found, otherwise the bitwise inverse of the insertion point
 */
fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
        val mid = (lo + hi) ushr 1 // safer than (lo + hi) / 2
        val midVal = array[mid]
        if (midVal < value) {
            lo = mid + 1
        } else if (midVal > value) {
            hi = mid - 1
        } else {
            // found, return found key
            return mid
        }
    }
    // not found
    return lo.inv()
}

/**
 * Given a desired size in bytes, return the smallest value of the form
 * `2^n - 12` (n in 4..31) that is not below it, or the size itself if none is.
 */
fun idealArraySize(size: Int): Int {
    // The first candidate is 2^4 - 12 = 4, so a size of 0 or less returns 4.
    var shift = 4
    while (shift < 32) {
        val result:Int = (1 shl shift) - 12
        if(size <= result)
            return result
        shift += 1
    }
    return size
}
/**
 * Given a desired number of int elements, return the ideal number of
 * elements that the array should be sized to hold.
 *
 * @see idealArraySize
 */
fun idealIntArraySize(size: Int): Int {
    // Example: 3 ints is 12 bytes, rounded up to 20 bytes, which gives 5 ints.
    return idealArraySize(size * 4) / 4
}

/**
 * See [idealIntArraySize] for details.
 *
 * @see idealArraySize
 */
fun idealLongArraySize(size: Int): Int {
    // Example: 3 longs is 24 bytes, rounded up to 52 bytes, which gives 6 longs.
    return idealArraySize(size * 8) / 8
}

/**
 * Returns true if the two given nullable [Any] are equal, or if both are null.
 */

fun equal(a: Any?, b: Any?): Boolean {
    // == on nullable values is null-safe and otherwise calls equals.
    return a == b
}
