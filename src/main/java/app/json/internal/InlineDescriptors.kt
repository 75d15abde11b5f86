/*
 * Lists the unsigned-number descriptors, which isInlineDescriptor matches only when the descriptor
 * is also inline.
 */
package app.json.internal

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

internal val inlineDescriptors: Set<SerialDescriptor> = setOf(
    UInt.serializer().descriptor,
    ULong.serializer().descriptor,
    UByte.serializer().descriptor,
    UShort.serializer().descriptor,
)

internal fun SerialDescriptor.isInlineDescriptor(): Boolean {
    return isInline && inlineDescriptors.contains(this)
}
