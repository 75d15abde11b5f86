package util.collections

/**
 * Map kept in access order: the least recently used entries come first.
 *
 * The implementation is not synchronized.
 */
class LruCache<K : Any, V : Any>(size: Int, loadFactor: Float) {

    /**
     * Access-ordered backing map
     */
    @JvmField
    val map: LinkedHashMap<K, V>

    /**
     * Construct a new cache with an initial capacity and load factor
     */
    init {

        // The true argument selects access order, so iteration runs from least to most recently
        // used.
        map = LinkedHashMap<K, V>(size, loadFactor, true)
    }

    /**
     * This is the map's live entry view, so removing entries through it changes the cache.
     */
    fun getEntries(): MutableSet<MutableMap.MutableEntry<K,V>> = map.entries

    fun isEmpty():Boolean = map.isEmpty()
    /**
     * Retrieve an entry matching the key parameter. If one is found it is
     * moved to the most recently used position.
     */
    operator fun get(key: K): V? =  map.get(key)



    /**
     * Add an entry to the cache, replacing any previous value for the key.
     * @return The previous value if there was one
     */
    fun put(key: K, ttlEntry: V): V? {
        // Replacing an existing key also counts as an access. Other entries are never removed.
        return map.put(key, ttlEntry)
    }

    /**
     * Remove entry from map
     * @param key Key
     * @return The object if found
     */
    fun remove(key: K):V? =  map.remove(key)
}
