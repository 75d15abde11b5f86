package util

object ArrayUtils2 {
    fun <T> defaultList(): List<T> = emptyList()
}
