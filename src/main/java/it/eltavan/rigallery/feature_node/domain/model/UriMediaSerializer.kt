package it.eltavan.rigallery.feature_node.domain.model

import android.net.Uri
import it.eltavan.rigallery.feature_node.domain.model.Media.UriMedia
import it.eltavan.rigallery.feature_node.domain.util.UriSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import it.eltavan.rigallery.feature_node.domain.util.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import it.eltavan.rigallery.feature_node.domain.util.PluginGeneratedSerialDescriptor

/**
 * Reads and writes UriMedia element by element. Element n has the same index in the descriptor,
 * childSerializers, deserialize and serialize, so moving or inserting one means changing all four.
 */
@OptIn(InternalSerializationApi::class)
object `Media$UriMedia$$serializer` : GeneratedSerializer<UriMedia> {
     /**
      * The second argument marks an element optional, so input may leave it out. That applies to
      * id, expiryTimestamp, takenTimestamp, and duration through dominantColor. All 23 elements
      * fit in one Int mask, bits 0 to 22.
      */
     override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("it.eltavan.rigallery.feature_node.domain.model.Media.UriMedia", this, 23).apply {
        addElement("id", true)
        addElement("label", false)
        addElement("uri", false)
        addElement("path", false)
        addElement("relativePath", false)
        addElement("albumID", false)
        addElement("albumLabel", false)
        addElement("timestamp", false)
        addElement("expiryTimestamp", true)
        addElement("takenTimestamp", true)
        addElement("fullDate", false)
        addElement("mimeType", false)
        addElement("favorite", false)
        addElement("trashed", false)
        addElement("size", false)
        addElement("duration", true)
        addElement("ignored", true)
        addElement("height", true)
        addElement("width", true)
        addElement("orientation", true)
        addElement("analyzed", true)
        addElement("location", true)
        addElement("dominantColor", true)
    }

    /**
     * Position n must hold the serializer for element n. favorite and trashed use the non-null Int
     * serializer, matching decodeIntElement below.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val longSerializer = Long.serializer()
        val stringSerializer = String.serializer()
        val nullableLongSerializer = longSerializer.nullable
        val nullableIntSerializer = Int.serializer().nullable
        val nullableStringSerializer = String.serializer().nullable
        return arrayOf(longSerializer, stringSerializer, UriSerializer, stringSerializer,
            stringSerializer, longSerializer, stringSerializer, longSerializer, nullableLongSerializer,
            nullableLongSerializer, stringSerializer, stringSerializer, Int.serializer(),
            Int.serializer(), longSerializer, nullableStringSerializer, nullableIntSerializer,
            nullableIntSerializer, nullableIntSerializer, nullableIntSerializer,
            nullableIntSerializer, nullableStringSerializer, nullableIntSerializer,
        )
    }

    /**
     * Elements may arrive in any order and any of them may be missing. The loop ends only at
     * DECODE_DONE.
     */
    override fun deserialize(decoder: Decoder): UriMedia {
        val dec = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read
        var bitMask0 = 0
        // These placeholders stay in place for elements absent from the input, so a missing label
        // or uri is still null when the constructor runs. Only bitMask0 tells a real 0 from an
        // unread one.
        var long0 = 0L
        var long1 = 0L
        var long2 = 0L
        var long3 = 0L
        var string0: String? = null
        var uri: Uri? = null
        var string2: String? = null
        var string3: String? = null
        var string4: String? = null
        var string5: String? = null
        var string6: String? = null
        var int0 = 0
        var int1 = 0
        var long5: Long? = null
        var long6: Long? = null
        var string7: String? = null
        var int2: Int? = null
        var int3: Int? = null
        var int4: Int? = null
        var int5: Int? = null
        var int6: Int? = null
        var int7: Int? = null
        var string8: String? = null

        var complete = false
        while (!complete) {
            // Any index outside 0 to 22 throws UnknownFieldException instead of being skipped.
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> complete = true
                0 -> {
                    long0 = dec.decodeLongElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x00000001
                }

                1 -> {
                    string0 = dec.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x00000002
                }

                2 -> {
                    // The value read so far goes back in as the old value, which matters when the
                    // same key appears twice.
                    uri = dec.decodeSerializableElement(descriptor, 2, UriSerializer, uri)
                    bitMask0 = bitMask0 or 0x00000004
                }

                3 -> {
                    string2 = dec.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0x00000008
                }

                4 -> {
                    string3 = dec.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or 0x00000010
                }

                5 -> {
                    long1 = dec.decodeLongElement(descriptor, 5)
                    bitMask0 = bitMask0 or 0x00000020
                }

                6 -> {
                    string4 = dec.decodeStringElement(descriptor, 6)
                    bitMask0 = bitMask0 or 0x00000040
                }

                7 -> {
                    long2 = dec.decodeLongElement(descriptor, 7)
                    bitMask0 = bitMask0 or 0x00000080
                }

                8 -> {
                    long5 = dec.decodeNullableSerializableElement(descriptor, 8, Long.serializer(), long5)
                    bitMask0 = bitMask0 or 0x00000100
                }

                9 -> {
                    long6 = dec.decodeNullableSerializableElement(descriptor, 9, Long.serializer(), long6)
                    bitMask0 = bitMask0 or 0x00000200
                }

                10 -> {
                    string5 = dec.decodeStringElement(descriptor, 10)
                    bitMask0 = bitMask0 or 0x00000400
                }

                11 -> {
                    string6 = dec.decodeStringElement(descriptor, 11)
                    bitMask0 = bitMask0 or 0x00000800
                }

                12 -> {
                    int0 = dec.decodeIntElement(descriptor, 12)
                    bitMask0 = bitMask0 or 0x00001000
                }

                13 -> {
                    int1 = dec.decodeIntElement(descriptor, 13)
                    bitMask0 = bitMask0 or 0x00002000
                }

                14 -> {
                    long3 = dec.decodeLongElement(descriptor, 14)
                    bitMask0 = bitMask0 or 0x00004000
                }

                15 -> {
                    string7 = dec.decodeNullableSerializableElement(descriptor, 15, String.serializer(), string7)
                    bitMask0 = bitMask0 or 0x00008000
                }

                16 -> {
                    int2 = dec.decodeNullableSerializableElement(descriptor, 16, Int.serializer(), int2)
                    bitMask0 = bitMask0 or 0x00010000
                }

                17 -> {
                    int3 = dec.decodeNullableSerializableElement(descriptor, 17, Int.serializer(), int3)
                    bitMask0 = bitMask0 or 0x00020000
                }

                18 -> {
                    int4 = dec.decodeNullableSerializableElement(descriptor, 18, Int.serializer(), int4)
                    bitMask0 = bitMask0 or 0x00040000
                }

                19 -> {
                    int5 = dec.decodeNullableSerializableElement(descriptor, 19, Int.serializer(), int5)
                    bitMask0 = bitMask0 or 0x00080000
                }

                20 -> {
                    int6 = dec.decodeNullableSerializableElement(descriptor, 20, Int.serializer(), int6)
                    bitMask0 = bitMask0 or 0x00100000
                }

                21 -> {
                    string8 = dec.decodeNullableSerializableElement(descriptor, 21, String.serializer(), string8)
                    bitMask0 = bitMask0 or 0x00200000
                }

                22 -> {
                    int7 = dec.decodeNullableSerializableElement(descriptor, 22, Int.serializer(), int7)
                    bitMask0 = bitMask0 or 0x00400000
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // This runs only after DECODE_DONE, once every element the input holds has been consumed.
        dec.endStructure(descriptor)

        // bitMask0 is passed along with the raw values. For example, with bit 0x00000002 unset,
        // label arrives as null.
        return UriMedia(
            bitMask0 = bitMask0,
            id = long0,
            label = string0,
            uri = uri,
            path = string2,
            relativePath = string3,
            albumID = long1,
            albumLabel = string4,
            timestamp = long2,
            expiryTimestamp = long5,
            takenTimestamp = long6,
            fullDate = string5,
            mimeType = string6,
            favorite = int0,
            trashed = int1,
            size = long3,
            duration = string7,
            ignored = int2,
            height = int3,
            width = int4,
            orientation = int5,
            analyzed = int6,
            location = string8,
            dominantColor = int7
        )
    }

    /**
     * Required elements are always written. Optional ones are left out when they hold the value
     * tested below, unless the format asks for defaults through shouldEncodeElementDefault.
     */
    override fun serialize(encoder: Encoder, value: UriMedia) {
        val enc = encoder.beginStructure(descriptor)
        // id is dropped when it is 0. A record written with id 0 therefore reads back with bit 0
        // clear.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.id != 0L)
            enc.encodeLongElement(descriptor, 0, value.id)
        enc.encodeStringElement(descriptor, 1, value.label)
        enc.encodeSerializableElement(descriptor, 2, UriSerializer, value.uri)
        enc.encodeStringElement(descriptor, 3, value.path)
        enc.encodeStringElement(descriptor, 4, value.relativePath)
        enc.encodeLongElement(descriptor, 5, value.albumID)
        enc.encodeStringElement(descriptor, 6, value.albumLabel)
        enc.encodeLongElement(descriptor, 7, value.timestamp)
        // The nullable optional elements are dropped when null.
        if (enc.shouldEncodeElementDefault(descriptor, 8) || value.expiryTimestamp != null)
            enc.encodeNullableSerializableElement(descriptor, 8, Long.serializer(), value.expiryTimestamp)
        if (enc.shouldEncodeElementDefault(descriptor, 9) || value.takenTimestamp != null)
            enc.encodeNullableSerializableElement(descriptor, 9, Long.serializer(), value.takenTimestamp)
        enc.encodeStringElement(descriptor, 10, value.fullDate)
        enc.encodeStringElement(descriptor, 11, value.mimeType)
        enc.encodeIntElement(descriptor, 12, value.favorite)
        enc.encodeIntElement(descriptor, 13, value.trashed)
        enc.encodeLongElement(descriptor, 14, value.size)
        if (enc.shouldEncodeElementDefault(descriptor, 15) || value.duration != null)
            enc.encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.duration)
        // ignored and analyzed are dropped only when 0. A null is written out explicitly.
        if (enc.shouldEncodeElementDefault(descriptor, 16) || value.ignored == null || value.ignored != 0)
            enc.encodeNullableSerializableElement(descriptor, 16, Int.serializer(), value.ignored)
        if (enc.shouldEncodeElementDefault(descriptor, 17) || value.height != null)
            enc.encodeNullableSerializableElement(descriptor, 17, Int.serializer(), value.height)
        if (enc.shouldEncodeElementDefault(descriptor, 18) || value.width != null)
            enc.encodeNullableSerializableElement(descriptor, 18, Int.serializer(), value.width)
        if (enc.shouldEncodeElementDefault(descriptor, 19) || value.orientation != null)
            enc.encodeNullableSerializableElement(descriptor, 19, Int.serializer(), value.orientation)
        if (enc.shouldEncodeElementDefault(descriptor, 20) || value.analyzed == null || value.analyzed != 0)
            enc.encodeNullableSerializableElement(descriptor, 20, Int.serializer(), value.analyzed)
        if (enc.shouldEncodeElementDefault(descriptor, 21) || value.location != null)
            enc.encodeNullableSerializableElement(descriptor, 21, String.serializer(), value.location)
        if (enc.shouldEncodeElementDefault(descriptor, 22) || value.dominantColor != null)
            enc.encodeNullableSerializableElement(descriptor, 22, Int.serializer(), value.dominantColor)
        enc.endStructure(descriptor)
    }
}
