/*
 * Converts Timestamp values to and from plain strings for kotlinx.serialization. It parses with
 * Timestamp.valueOf and writes with toString.
 */
package api.client.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import time.Timestamp

/**
 * Reads and writes the backend's "yyyy-MM-dd HH:mm:ss" dates.
 */
object DateSerializer : KSerializer<Timestamp> {
    /**
     * The date is declared as a primitive string, so formats encode it as a single text value.
     */
    override val descriptor = PrimitiveSerialDescriptor("time.Timestamp", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Timestamp = Timestamp.valueOf(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: Timestamp) = encoder.encodeString(value.toString())
}
