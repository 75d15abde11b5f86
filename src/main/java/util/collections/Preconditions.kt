/*
 * Throws IllegalArgumentException or IllegalStateException with the given message, never returning
 * normally.
 */
package util.collections

fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
}
