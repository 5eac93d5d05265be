/*
 * Converts UriMedia to and from any kotlinx.serialization format by walking a fixed list of 23
 * named elements. The descriptor sets each element's index and whether it may be absent, and
 * childSerializers lists the element serializers in that same index order. Deserialization reads
 * elements in whatever order the decoder reports them and records which ones arrived in a bit mask
 * handed to the UriMedia constructor. Serialization writes the required elements unconditionally
 * and omits the optional ones that hold their skip value, unless the encoder asks for defaults.
 */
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

@OptIn(InternalSerializationApi::class)
object `Media$UriMedia$$serializer` : GeneratedSerializer<UriMedia> {
     /**
      * Element indices follow the order of the addElement calls, and deserialize, serialize and
      * childSerializers all address elements by these numbers, so reordering or inserting here
      * shifts every index. The boolean marks an element as optional: 11 are optional and 12 are
      * required.
      */
     override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("it.eltavan.rigallery.feature_node.domain.model.Media.UriMedia", this, 23).apply {
        // Optional, so serialize leaves it out when it is 0L and deserialize leaves it at 0L when
        // it is missing.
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
     * Each entry's position must equal its element's index in the descriptor. For example, entry 2
     * is UriSerializer for uri, and entry 21 is a nullable String serializer for location.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val longSerializer = Long.serializer()
        val stringSerializer = String.serializer()
        val nullableLongSerializer = longSerializer.nullable
        val nullableIntSerializer = Int.serializer().nullable
        val nullableStringSerializer = String.serializer().nullable
        // Non-null Long, String and Int serializers sit at the required indices, plus index 0.
        // Nullable ones sit at every other optional index.
        return arrayOf(longSerializer, stringSerializer, UriSerializer, stringSerializer,
            stringSerializer, longSerializer, stringSerializer, longSerializer, nullableLongSerializer,
            nullableLongSerializer, stringSerializer, stringSerializer, Int.serializer(),
            Int.serializer(), longSerializer, nullableStringSerializer, nullableIntSerializer,
            nullableIntSerializer, nullableIntSerializer, nullableIntSerializer,
            nullableIntSerializer, nullableStringSerializer, nullableIntSerializer,
        )
    }

    /**
     * Loops until the decoder reports DECODE_DONE and dispatches on each element index it returns.
     * Elements may arrive in any order, and any element that never arrives keeps the initial value
     * set below.
     */
    override fun deserialize(decoder: Decoder): UriMedia {
        val dec = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read
        var bitMask0 = 0
        // Primitive fields start at zero, and reference fields start at null until their element
        // is read.
        var id = 0L
        var albumID = 0L
        var timestamp = 0L
        var size = 0L
        var label: String? = null
        var uri: Uri? = null
        var path: String? = null
        var relativePath: String? = null
        var albumLabel: String? = null
        var fullDate: String? = null
        var mimeType: String? = null
        var favorite = 0
        var trashed = 0
        var expiryTimestamp: Long? = null
        var takenTimestamp: Long? = null
        var duration: String? = null
        var ignored: Int? = null
        var height: Int? = null
        var width: Int? = null
        var orientation: Int? = null
        var analyzed: Int? = null
        var dominantColor: Int? = null
        var location: String? = null

        // The loop exits only on DECODE_DONE. Any index outside 0 to 22 throws
        // UnknownFieldException instead of being skipped.
        var complete = false
        while (!complete) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> complete = true
                0 -> {
                    id = dec.decodeLongElement(descriptor, 0)
                    // Each branch sets bit n for element n. For example, reading only id and label
                    // gives 0x3, and a payload with all 12 required elements and no optional ones
                    // gives 0x7CFE.
                    bitMask0 = bitMask0 or 0x00000001
                }

                1 -> {
                    label = dec.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x00000002
                }

                2 -> {
                    // The current uri is passed as the previous value. If the element appears
                    // again, the decoder receives the earlier result and may reuse or replace it.
                    uri = dec.decodeSerializableElement(descriptor, 2, UriSerializer, uri)
                    bitMask0 = bitMask0 or 0x00000004
                }

                3 -> {
                    path = dec.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0x00000008
                }

                4 -> {
                    relativePath = dec.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or 0x00000010
                }

                5 -> {
                    albumID = dec.decodeLongElement(descriptor, 5)
                    bitMask0 = bitMask0 or 0x00000020
                }

                6 -> {
                    albumLabel = dec.decodeStringElement(descriptor, 6)
                    bitMask0 = bitMask0 or 0x00000040
                }

                7 -> {
                    timestamp = dec.decodeLongElement(descriptor, 7)
                    bitMask0 = bitMask0 or 0x00000080
                }

                8 -> {
                    // Nullable elements go through decodeNullableSerializableElement, so an
                    // explicit null in the input is stored as null and still sets its bit.
                    expiryTimestamp = dec.decodeNullableSerializableElement(descriptor, 8, Long.serializer(), expiryTimestamp)
                    bitMask0 = bitMask0 or 0x00000100
                }

                9 -> {
                    takenTimestamp = dec.decodeNullableSerializableElement(descriptor, 9, Long.serializer(), takenTimestamp)
                    bitMask0 = bitMask0 or 0x00000200
                }

                10 -> {
                    fullDate = dec.decodeStringElement(descriptor, 10)
                    bitMask0 = bitMask0 or 0x00000400
                }

                11 -> {
                    mimeType = dec.decodeStringElement(descriptor, 11)
                    bitMask0 = bitMask0 or 0x00000800
                }

                12 -> {
                    // favorite and trashed are required Ints, read with the primitive
                    // decodeIntElement, unlike the nullable Ints from index 16 onward.
                    favorite = dec.decodeIntElement(descriptor, 12)
                    bitMask0 = bitMask0 or 0x00001000
                }

                13 -> {
                    trashed = dec.decodeIntElement(descriptor, 13)
                    bitMask0 = bitMask0 or 0x00002000
                }

                14 -> {
                    size = dec.decodeLongElement(descriptor, 14)
                    bitMask0 = bitMask0 or 0x00004000
                }

                15 -> {
                    duration = dec.decodeNullableSerializableElement(descriptor, 15, String.serializer(), duration)
                    bitMask0 = bitMask0 or 0x00008000
                }

                16 -> {
                    ignored = dec.decodeNullableSerializableElement(descriptor, 16, Int.serializer(), ignored)
                    bitMask0 = bitMask0 or 0x00010000
                }

                17 -> {
                    height = dec.decodeNullableSerializableElement(descriptor, 17, Int.serializer(), height)
                    bitMask0 = bitMask0 or 0x00020000
                }

                18 -> {
                    width = dec.decodeNullableSerializableElement(descriptor, 18, Int.serializer(), width)
                    bitMask0 = bitMask0 or 0x00040000
                }

                19 -> {
                    orientation = dec.decodeNullableSerializableElement(descriptor, 19, Int.serializer(), orientation)
                    bitMask0 = bitMask0 or 0x00080000
                }

                20 -> {
                    analyzed = dec.decodeNullableSerializableElement(descriptor, 20, Int.serializer(), analyzed)
                    bitMask0 = bitMask0 or 0x00100000
                }

                21 -> {
                    location = dec.decodeNullableSerializableElement(descriptor, 21, String.serializer(), location)
                    bitMask0 = bitMask0 or 0x00200000
                }

                22 -> {
                    dominantColor = dec.decodeNullableSerializableElement(descriptor, 22, Int.serializer(), dominantColor)
                    bitMask0 = bitMask0 or 0x00400000
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Ends the structure only after DECODE_DONE, so the decoder can finish consuming this
        // object before control returns to the caller.
        dec.endStructure(descriptor)

        // bitMask0 is passed along with the values, so the constructor can tell an element that
        // was absent from one decoded as zero or null.
        return UriMedia(
            bitMask0 = bitMask0,
            id = id,
            label = label,
            uri = uri,
            path = path,
            relativePath = relativePath,
            albumID = albumID,
            albumLabel = albumLabel,
            timestamp = timestamp,
            expiryTimestamp = expiryTimestamp,
            takenTimestamp = takenTimestamp,
            fullDate = fullDate,
            mimeType = mimeType,
            favorite = favorite,
            trashed = trashed,
            size = size,
            duration = duration,
            ignored = ignored,
            height = height,
            width = width,
            orientation = orientation,
            analyzed = analyzed,
            location = location,
            dominantColor = dominantColor
        )
    }

    /**
     * Writes elements in index order. Each optional element is guarded by
     * shouldEncodeElementDefault OR'd with a check that the value differs from its skip value.
     */
    override fun serialize(encoder: Encoder, value: UriMedia) {
        val enc = encoder.beginStructure(descriptor)
        // id is written when it is nonzero or when the encoder requests defaults. With id = 0L and
        // defaults off, the element is omitted.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.id != 0L)
            enc.encodeLongElement(descriptor, 0, value.id)
        // Required elements have no guard and are written on every call.
        enc.encodeStringElement(descriptor, 1, value.label)
        enc.encodeSerializableElement(descriptor, 2, UriSerializer, value.uri)
        enc.encodeStringElement(descriptor, 3, value.path)
        enc.encodeStringElement(descriptor, 4, value.relativePath)
        enc.encodeLongElement(descriptor, 5, value.albumID)
        enc.encodeStringElement(descriptor, 6, value.albumLabel)
        enc.encodeLongElement(descriptor, 7, value.timestamp)
        // The nullable optional elements here and below are skipped only when null, except ignored
        // and analyzed.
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
        // Unlike the other nullable optionals, ignored is skipped only when it equals 0. A null
        // value is written as an explicit null, while 0 is omitted unless the encoder requests
        // defaults.
        if (enc.shouldEncodeElementDefault(descriptor, 16) || value.ignored == null || value.ignored != 0)
            enc.encodeNullableSerializableElement(descriptor, 16, Int.serializer(), value.ignored)
        if (enc.shouldEncodeElementDefault(descriptor, 17) || value.height != null)
            enc.encodeNullableSerializableElement(descriptor, 17, Int.serializer(), value.height)
        if (enc.shouldEncodeElementDefault(descriptor, 18) || value.width != null)
            enc.encodeNullableSerializableElement(descriptor, 18, Int.serializer(), value.width)
        if (enc.shouldEncodeElementDefault(descriptor, 19) || value.orientation != null)
            enc.encodeNullableSerializableElement(descriptor, 19, Int.serializer(), value.orientation)
        // analyzed follows the same rule as ignored: 0 is omitted, while null and any other number
        // are written.
        if (enc.shouldEncodeElementDefault(descriptor, 20) || value.analyzed == null || value.analyzed != 0)
            enc.encodeNullableSerializableElement(descriptor, 20, Int.serializer(), value.analyzed)
        if (enc.shouldEncodeElementDefault(descriptor, 21) || value.location != null)
            enc.encodeNullableSerializableElement(descriptor, 21, String.serializer(), value.location)
        if (enc.shouldEncodeElementDefault(descriptor, 22) || value.dominantColor != null)
            enc.encodeNullableSerializableElement(descriptor, 22, Int.serializer(), value.dominantColor)
        // Closes the structure begun at the top, once every element has been either written or
        // skipped.
        enc.endStructure(descriptor)
    }
}
