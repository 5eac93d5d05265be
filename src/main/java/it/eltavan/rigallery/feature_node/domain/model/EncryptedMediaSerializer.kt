/*
 * Reads and writes Media.EncryptedMedia through kotlinx.serialization as a 23-element structure
 * whose element order is fixed by the descriptor built in init. childSerializers, deserialize and
 * serialize all address elements by that same index order, so adding, removing or moving a field
 * means changing the descriptor, the serializer array and both methods together. deserialize
 * accepts elements in any order, keeps a bitmask of which ones arrived, and passes that mask plus
 * the collected values to the EncryptedMedia constructor. serialize always writes the required
 * elements. It skips the optional ones when they hold their usual empty value, unless the format
 * asks for defaults.
 */
package it.eltavan.rigallery.feature_node.domain.model

import it.eltavan.rigallery.feature_node.domain.model.Media.EncryptedMedia
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import it.eltavan.rigallery.feature_node.domain.util.UnknownFieldException
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import it.eltavan.rigallery.feature_node.domain.util.PluginGeneratedSerialDescriptor

/**
 * GeneratedSerializer and the internal builtins used here are marked as internal serialization
 * API, so this opt-in is needed for the object to compile.
 */
@OptIn(InternalSerializationApi::class)
object EncryptedMediaSerializer : GeneratedSerializer<EncryptedMedia> {

    /**
     * The string is the serial name formats use to identify the type, and 23 is the element count;
     * it must equal the number of addElement calls below and the size of the childSerializers
     * array.
     */
    private val serialDesc = PluginGeneratedSerialDescriptor("it.eltavan.rigallery.feature_node.domain.model.Media.EncryptedMedia", EncryptedMediaSerializer, 23)

    init {
        with(serialDesc) {
            // The second argument is true for exactly the elements serialize may leave out (0, 8,
            // 9 and 15 to 22) and false for those it always writes; keep the two in step when
            // changing either.
            addElement("id", true)
            addElement("label", false)
            addElement("bytes", false)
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
    }

    /**
     * Returns the same descriptor instance every time, so deserialize and serialize compare
     * indices against one shared element list.
     */
    override val descriptor: SerialDescriptor
        get() = serialDesc

    /**
     * Position n holds the serializer of element n, in the same order as the addElement calls. The
     * nullable wrappers sit exactly at the fields declared with a ? type in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Long.serializer(), String.serializer(), ByteArraySerializer(),
            String.serializer(), String.serializer(), Long.serializer(), String.serializer(),
            Long.serializer(), Long.serializer().nullable, Long.serializer().nullable,
            String.serializer(), String.serializer(), Int.serializer(), Int.serializer(),
            Long.serializer(), String.serializer().nullable, Int.serializer().nullable,
            Int.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable,
            Int.serializer().nullable, String.serializer().nullable, Int.serializer().nullable,
        )
    }

    /**
     * Loops over whatever elements the decoder reports and stores each into its local, then builds
     * the object once the decoder signals the end.
     */
    override fun deserialize(decoder: Decoder): EncryptedMedia {
        val dec = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read
        var seen = 0
        // Elements missing from the input keep these starting values, 0 for numbers and null for
        // the rest, and their bit in seen stays clear; the constructor receives both the values
        // and the mask.
        var id: Long = 0
        var label: String? = null
        var bytes: ByteArray? = null
        var path: String? = null
        var relativePath: String? = null
        var albumID: Long = 0
        var albumLabel: String? = null
        var timestamp: Long = 0
        var expiryTimestamp: Long? = null
        var takenTimestamp: Long? = null
        var fullDate: String? = null
        var mimeType: String? = null
        var favorite = 0
        var trashed = 0
        var size: Long = 0
        var duration: String? = null
        var ignored: Int? = null
        var height: Int? = null
        var width: Int? = null
        var orientation: Int? = null
        var analyzed: Int? = null
        var location: String? = null
        var dominantColor: Int? = null

        // Formats may report elements in any order. A key that appears twice overwrites the
        // earlier primitive value and sets its bit again.
        loop@ while (true) {
            // Any index outside 0 to 22, other than DECODE_DONE, falls to the else branch and
            // throws UnknownFieldException with that index, so no object is built.
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                // DECODE_DONE marks the end of the structure; breaking here is the only way out of
                // the loop without an exception.
                CompositeDecoder.DECODE_DONE -> break@loop
                // Each branch sets bit n for element n, that is 1 shl n: element 0 sets 0x1,
                // element 12 sets 0x1000 (4096), element 22 sets 0x400000. An input holding only
                // id and label leaves seen at 0x3.
                0 -> {
                    id = dec.decodeLongElement(serialDesc, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    label = dec.decodeStringElement(serialDesc, 1)
                    seen = seen or 0x2
                }
                // The byte array goes through ByteArraySerializer rather than a primitive decode
                // call, and the value decoded so far is passed along as the previous value.
                2 -> {
                    bytes = dec.decodeSerializableElement(
                        serialDesc,
                        2,
                        ByteArraySerializer(),
                        bytes
                    )
                    seen = seen or 0x4
                }
                3 -> {
                    path = dec.decodeStringElement(serialDesc, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    relativePath = dec.decodeStringElement(serialDesc, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    albumID = dec.decodeLongElement(serialDesc, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    albumLabel = dec.decodeStringElement(serialDesc, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    timestamp = dec.decodeLongElement(serialDesc, 7)
                    seen = seen or 0x80
                }
                // Nullable elements use decodeNullableSerializableElement so that an explicit null
                // in the input is stored as null instead of being handed to Long.serializer().
                8 -> {
                    expiryTimestamp = dec.decodeNullableSerializableElement(
                        serialDesc,
                        8,
                        Long.serializer(),
                        expiryTimestamp
                    )
                    seen = seen or 0x100
                }
                9 -> {
                    takenTimestamp = dec.decodeNullableSerializableElement(
                        serialDesc,
                        9,
                        Long.serializer(),
                        takenTimestamp
                    )
                    seen = seen or 0x200
                }
                10 -> {
                    fullDate = dec.decodeStringElement(serialDesc, 10)
                    seen = seen or 0x400
                }
                11 -> {
                    mimeType = dec.decodeStringElement(serialDesc, 11)
                    seen = seen or 0x800
                }
                12 -> {
                    favorite = dec.decodeIntElement(serialDesc, 12)
                    seen = seen or 0x1000
                }
                13 -> {
                    trashed = dec.decodeIntElement(serialDesc, 13)
                    seen = seen or 0x2000
                }
                14 -> {
                    size = dec.decodeLongElement(serialDesc, 14)
                    seen = seen or 0x4000
                }
                15 -> {
                    duration = dec.decodeNullableSerializableElement(
                        serialDesc,
                        15,
                        String.serializer(),
                        duration
                    )
                    seen = seen or 0x8000
                }

                // ignored starts as null here, while serialize omits it when it is 0. So an
                // ignored of 0 written by serialize is absent on read: ignored stays null and bit
                // 0x10000 stays clear when passed to the constructor.
                16 -> {
                    ignored = dec.decodeNullableSerializableElement(
                        serialDesc,
                        16,
                        Int.serializer(),
                        ignored
                    )
                    seen = seen or 0x10000
                }

                17 -> {
                    height = dec.decodeNullableSerializableElement(
                        serialDesc,
                        17,
                        Int.serializer(),
                        height
                    )
                    seen = seen or 0x20000
                }

                18 -> {
                    width = dec.decodeNullableSerializableElement(
                        serialDesc,
                        18,
                        Int.serializer(),
                        width
                    )
                    seen = seen or 0x40000
                }

                19 -> {
                    orientation = dec.decodeNullableSerializableElement(
                        serialDesc,
                        19,
                        Int.serializer(),
                        orientation
                    )
                    seen = seen or 0x80000
                }

                20 -> {
                    analyzed = dec.decodeNullableSerializableElement(
                        serialDesc,
                        20,
                        Int.serializer(),
                        analyzed
                    )
                    seen = seen or 0x100000
                }

                21 -> {
                    location = dec.decodeNullableSerializableElement(
                        serialDesc,
                        21,
                        String.serializer(),
                        location
                    )
                    seen = seen or 0x200000
                }

                22 -> {
                    dominantColor = dec.decodeNullableSerializableElement(
                        serialDesc,
                        22,
                        Int.serializer(),
                        dominantColor
                    )
                    seen = seen or 0x400000
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure. It must run after the loop and before
        // returning so the decoder ends positioned past this object.
        dec.endStructure(descriptor)

        // Arguments follow element order with seen first. Many neighbouring parameters share a
        // type, so a reordered constructor would still compile with values swapped unless this
        // list is changed to match.
        return EncryptedMedia(
            seen, id, label, bytes, path,
            relativePath, albumID, albumLabel, timestamp,
            expiryTimestamp, takenTimestamp, fullDate,
            mimeType, favorite, trashed, size,
            duration, ignored, height, width, orientation, analyzed, location, dominantColor
        )
    }

    /**
     * Opens one structure, writes elements in index order, and closes it. Elements 1 to 7 and 10
     * to 14 are written every time; the rest are written only under the conditions below.
     */
    override fun serialize(encoder: Encoder, value: EncryptedMedia) {
        val output = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault lets the format force optional elements out. Otherwise id is
        // written only when it is not 0, so an id of 0 disappears from the output and decodes back
        // as 0 with bit 0x1 clear.
        if(output.shouldEncodeElementDefault(serialDesc, 0) || value.id != 0L) output.encodeLongElement(serialDesc, 0, value.id)
        // encodeStringElement takes a non-null String, matching the non-null String serializers at
        // positions 1, 3, 4, 6, 10 and 11; these properties therefore cannot be written as null.
        output.encodeStringElement(serialDesc, 1, value.label)
        output.encodeSerializableElement(serialDesc, 2, ByteArraySerializer(), value.bytes)
        output.encodeStringElement(serialDesc, 3, value.path)
        output.encodeStringElement(serialDesc, 4, value.relativePath)
        output.encodeLongElement(serialDesc, 5, value.albumID)
        output.encodeStringElement(serialDesc, 6, value.albumLabel)
        output.encodeLongElement(serialDesc, 7, value.timestamp)
        // The nullable optional elements from here on are skipped when null; when the format
        // forces defaults, encodeNullableSerializableElement writes a null value instead.
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.expiryTimestamp != null)
            output.encodeNullableSerializableElement(
                serialDesc,
                8,
                Long.serializer(),
                value.expiryTimestamp
            )
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.takenTimestamp != null)
            output.encodeNullableSerializableElement(
                serialDesc,
                9,
                Long.serializer(),
                value.takenTimestamp
            )
        output.encodeStringElement(serialDesc, 10, value.fullDate)
        output.encodeStringElement(serialDesc, 11, value.mimeType)
        output.encodeIntElement(serialDesc, 12, value.favorite)
        output.encodeIntElement(serialDesc, 13, value.trashed)
        output.encodeLongElement(serialDesc, 14, value.size)
        if (output.shouldEncodeElementDefault(serialDesc, 15) || value.duration != null)
            output.encodeNullableSerializableElement(
                serialDesc,
                15,
                String.serializer(),
                value.duration
            )
        // Unlike the other optional elements, ignored is skipped only when it equals 0. For
        // example, null is written as an explicit null and 1 is written as 1, while 0 is omitted
        // unless the format asks for defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 16) || (value.ignored == null || value.ignored != 0))
            output.encodeNullableSerializableElement(
                serialDesc,
                16,
                Int.serializer(),
                value.ignored
            )
        if (output.shouldEncodeElementDefault(serialDesc, 17) || value.height != null)
            output.encodeNullableSerializableElement(
                serialDesc,
                17,
                Int.serializer(),
                value.height
            )
        if (output.shouldEncodeElementDefault(serialDesc, 18) || value.width != null)
            output.encodeNullableSerializableElement(
                serialDesc,
                18,
                Int.serializer(),
                value.width
            )
        if (output.shouldEncodeElementDefault(serialDesc, 19) || value.orientation != null)
            output.encodeNullableSerializableElement(
                serialDesc,
                19,
                Int.serializer(),
                value.orientation
            )
        // analyzed follows the same rule as ignored: it is omitted only at 0 and written when null
        // or any other value.
        if (output.shouldEncodeElementDefault(serialDesc, 20) || (value.analyzed == null || value.analyzed != 0))
            output.encodeNullableSerializableElement(
                serialDesc,
                20,
                Int.serializer(),
                value.analyzed
            )
        if (output.shouldEncodeElementDefault(serialDesc, 21) || value.location != null)
            output.encodeNullableSerializableElement(
                serialDesc,
                21,
                String.serializer(),
                value.location
            )
        // dominantColor, like the other null-skipped elements, reads back as null whether it was
        // omitted or written as an explicit null; the two cases differ only in bit 0x400000 of
        // seen.
        if (output.shouldEncodeElementDefault(serialDesc, 22) || value.dominantColor != null)
            output.encodeNullableSerializableElement(
                serialDesc,
                22,
                Int.serializer(),
                value.dominantColor
            )
        // Ends the structure opened at the top; formats that emit a closing token for the object
        // need this call.
        output.endStructure(descriptor)
    }
}
