/*
 * Declares three element-level operations, each keyed by a serial descriptor and index, taking a
 * boolean or a serialization strategy with its value.
 */
package O6;

import kotlinx.serialization.SerializationStrategy;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface c_2 {
    void c(SerialDescriptor element, int index, boolean value);

    boolean b(SerialDescriptor element, int index);

    void a(SerialDescriptor element, int index, SerializationStrategy handler, Object value);
}
