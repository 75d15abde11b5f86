/*
 * Chooses how a JSON encoder or decoder walks a structure from its descriptor's kind.
 * resolveInline first strips contextual and inline wrappers so that a map key is judged by the
 * type it finally stands for.
 */
package app.json.internal

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.getContextualDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

/**
 * Contextual descriptors with no registration in the module are returned unchanged. Inline ones
 * recurse into element 0, the wrapped value.
 */
internal tailrec fun SerialDescriptor.resolveInline(module: SerializersModule): SerialDescriptor {
    return  if (kind == SerialKind.CONTEXTUAL) {
        module.getContextualDescriptor(this)?.resolveInline(module) ?: this
    } else if (isInline) {
        getElementDescriptor(0).resolveInline(module)
    } else {
        this
    }
}

internal fun Json.selectMode(desc: SerialDescriptor): WriteMode =
    when (desc.kind) {
        is PolymorphicKind -> WriteMode.POLY_OBJ
        StructureKind.LIST -> WriteMode.LIST
        // For example, a map whose key class wraps a String resolves its key to String, a
        // PrimitiveKind, and gets MAP. A key that is a class is allowed only with
        // allowStructuredMapKeys and is then walked as LIST.
        StructureKind.MAP -> {
            val keyDescriptor = desc.getElementDescriptor(0).resolveInline(this.serializersModule)
            val keyKind = keyDescriptor.kind
            if (keyKind is PrimitiveKind || keyKind == SerialKind.ENUM) {
                WriteMode.MAP
            } else {
                if (!configuration.allowStructuredMapKeys) throw invalidMapKeyType(keyDescriptor)
                WriteMode.LIST
            }
        }
        else -> WriteMode.OBJ
    }
