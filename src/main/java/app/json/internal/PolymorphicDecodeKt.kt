/*
 * Decodes a polymorphic value from a parsed JSON element through PolymorphicDecoder, passing the
 * discriminator key along.
 */
package app.json.internal

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

internal fun <T> Json.decodePolymorphic(
    discriminator: String,
    element: JsonElement,
    deserializer: DeserializationStrategy<T>
): T = PolymorphicDecoder(this, element, discriminator, deserializer.descriptor).decodeSerializableValue(deserializer)
