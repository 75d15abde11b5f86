package P6

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Simple accumulating cache that prevents multiple recomputation of the same serializers,
 * additionally handling thread-safe computation.
 */

internal class z_2(private val compute: (KClass<Any>, List<KType>) -> kotlinx.serialization.KSerializer<Any>) :
    s0_2 {

    override fun a(key: KClass<Any>, types: List<KType>): Result<kotlinx.serialization.KSerializer<Any>> {
        // Two-level lookup: first by class, then by the list of wrapped type arguments.
        val typeCache = b.getOrPut(key.java) { r0_2() }
        val typeKeys = types.map(::W_2)
        // Exceptions from compute become a failed Result instead of being thrown.
        return r0_2.a(typeCache).getOrPut(typeKeys) { runCatching { compute(key, types) } }
    }

    private val b = ConcurrentHashMap<Class<*>, r0_2>()
}
