/*
 * Declares a serializers module getter, a c_2 factory per descriptor, strategy-driven value
 * writing, and two argument-free calls.
 */
package O6;

import kotlinx.serialization.SerializationStrategy;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface e_2 {
    kotlinx.serialization.modules.SerializersModule b();

    c_2 a(SerialDescriptor element);

    void e(SerializationStrategy handler, Object value);

    void c();

    void d();
}
