/*
 * Names an array descriptor by appending "Array" to primitive.i(), computed once at construction.
 */
package P6

internal class z0_2(primitive: kotlinx.serialization.descriptors.SerialDescriptor) : c0_2(primitive) {
    private val c: String = primitive.i() + "Array"

    override fun i(): String = c
}
