package util.arrayset

import java.util.ConcurrentModificationException
import androidx.collection.ArraySet
import androidx.collection.internal.ContainerHelpers

fun ArraySet<*>.allocArrays(size: Int) {
    r(IntArray(size))
    q(arrayOfNulls<Any>(size))
}

// Binary search over the stored hashes; an index error means the set was modified concurrently
fun ArraySet<*>.hashIndex(hash: Int): Int = try {
    ContainerHelpers.binarySearch(l(), o(), hash)
} catch (e: IndexOutOfBoundsException) {
    throw ConcurrentModificationException()
}

/**
 * A null key is looked up with hash 0.
 */
fun ArraySet<*>.indexOfNull(): Int = indexOf(null, 0)

fun <E> ArraySet<E>.equalsInternal(other: Any?): Boolean {
    if (this === other) {
        return true
    }
    // Any Set with the same size that contains every element counts as equal, whatever its order
    // or class.
    return if (other !is Set<*>) {
        false
    } else if (size != other.size) {
        false
    } else {
        try {
            val count = o()
            for (i in 0 until count) {
                if (!other.contains(t(i))) {
                    return false
                }
            }
            true
        } catch (e: NullPointerException) {
            false
        } catch (e: ClassCastException) {
            false
        }
    }
}

fun <E> ArraySet<E>.indexOf(key: Any?, hash: Int): Int {
    val oSize = o()
    if (oSize == 0) {
        return -1
    }
    //find index of hash value
    val hashIndex = hashIndex(hash)
    // A negative result passes through unchanged as the not-found position.
    if (hashIndex < 0) {
        return hashIndex
    }
    //check if hash value found matches key by equality
    if ((key == j()[hashIndex])) {
        return hashIndex
    }
    //else search forwards, then backwards among equal hashes until the key is found
    var end: Int
    var next = hashIndex + 1
    while (next < oSize && l()[next] == hash) {
        if ((key == j()[next])) {
            return next
        }
        next += 1
    }
    var prev = hashIndex - 1
    while (prev >= 0 && l()[prev] == hash) {
        if ((key == j()[prev])) {
            return prev
        }
        prev -= 1
    }
    //not found: return the inverted index after the last equal hash
    end = next
    // For example, a run of equal hashes ending before index 5 gives end 5, which returns -6.
    return end.inv()
}

fun <E> ArraySet<E>.indexOfInternal(key: Any?): Int = if (key == null) {
    indexOfNull()
} else {
    indexOf(key, key.hashCode())
}
