/*
 * Caches one serializer per KClass in a concurrent map keyed by its Java class. On the first
 * request it computes the serializer and stores it wrapped in m_2.
 */
package P6

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

public class y_2(private val compute: (KClass<Any>) -> kotlinx.serialization.KSerializer<Any>) : G0_2 {

    override fun get(key: KClass<Any>): kotlinx.serialization.KSerializer<Any> = b.getOrPut(key.java) {
        m_2(compute(key))
    }.serializer

    private val b = ConcurrentHashMap<Class<*>, m_2<Any>>()
}
