/*
 * Defines three media forms as data classes under one sealed parent, so a when over Media can
 * cover them exhaustively. Two of them have an extra constructor for their serializer. It takes
 * every field as nullable, together with a bitmask of the elements actually read. It checks that
 * mask with checkSeen, unwraps the required values and puts defaults in place of optional ones
 * missing from the input.
 */
package it.eltavan.rigallery.feature_node.domain.model

import android.net.Uri
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import java.util.UUID

/**
 * A media item: one on the device (UriMedia, table media), one held in a vault (EncryptedMedia2,
 * table encrypted_media) or its decrypted form with the file bytes (EncryptedMedia).
 */
sealed class Media : java.io.Serializable {
    /**
     * These are shared by all three forms, so a list of Media can be sorted or keyed without
     * knowing which form each item is.
     */
    abstract val id: Long
    abstract val timestamp: Long
    abstract val mimeType: String

    /**
     * Element indexes follow parameter order, from id at 0 to dominantColor at 22. In the
     * serializer constructor, bit 16 (0x10000) stands for ignored and bit 20 (0x100000) for
     * analyzed, so a missing ignored or analyzed reads as 0, matching the defaults.
     */
    data class UriMedia(
        override val id: Long = 0L,
        val label: String,
        val uri: Uri,
        val path: String,
        val relativePath: String,
        val albumID: Long,
        val albumLabel: String,
        override val timestamp: Long,
        val expiryTimestamp: Long? = null,
        val takenTimestamp: Long? = null,
        val fullDate: String,
        override val mimeType: String,
        val favorite: Int,
        val trashed: Int,
        val size: Long,
        val duration: String? = null,
        val ignored: Int? = 0,
        val height: Int? = null,
        val width: Int? = null,
        val orientation: Int? = null,
        val analyzed: Int? = 0,
        val location: String? = null,
        val dominantColor: Int? = null,
    ) : Media() {
        // No companion object here: its JVM name would clash with the class in UriMediaCompanion.kt.

        /** Used by the serializer: bit n of bitMask0 is set when element n was read. */
        constructor(
            bitMask0: Int, id: Long, label: String?, uri: Uri?, path: String?, relativePath: String?,
            albumID: Long, albumLabel: String?, timestamp: Long, expiryTimestamp: Long?,
            takenTimestamp: Long?, fullDate: String?, mimeType: String?, favorite: Int, trashed: Int,
            size: Long, duration: String?, ignored: Int?, height: Int?, width: Int?, orientation: Int?,
            analyzed: Int?, location: String?, dominantColor: Int?,
        ) : this(
            checkSeen(bitMask0, `Media$UriMedia$$serializer`.descriptor, id), label!!, uri!!, path!!,
            relativePath!!, albumID, albumLabel!!, timestamp, expiryTimestamp, takenTimestamp,
            fullDate!!, mimeType!!, favorite, trashed, size, duration,
            if (bitMask0 and 0x10000 == 0) 0 else ignored, height, width, orientation,
            if (bitMask0 and 0x100000 == 0) 0 else analyzed, location, dominantColor,
        )
    }

    /**
     * Because bytes is a ByteArray, the generated equals and hashCode compare it by reference, so
     * two copies holding equal bytes are not equal. Its serializer constructor follows the same
     * bitmask rules as UriMedia's.
     */
    data class EncryptedMedia(
        override val id: Long = 0L,
        val label: String,
        val bytes: ByteArray,
        val path: String,
        val relativePath: String,
        val albumID: Long,
        val albumLabel: String,
        override val timestamp: Long,
        val expiryTimestamp: Long? = null,
        val takenTimestamp: Long? = null,
        val fullDate: String,
        override val mimeType: String,
        val favorite: Int,
        val trashed: Int,
        val size: Long,
        val duration: String? = null,
        val ignored: Int? = 0,
        val height: Int? = null,
        val width: Int? = null,
        val orientation: Int? = null,
        val analyzed: Int? = 0,
        val location: String? = null,
        val dominantColor: Int? = null,
    ) : Media() {
        /** Used by the serializer: bit n of seen is set when element n was read. */
        constructor(
            seen: Int, id: Long, label: String?, bytes: ByteArray?, path: String?, relativePath: String?,
            albumID: Long, albumLabel: String?, timestamp: Long, expiryTimestamp: Long?,
            takenTimestamp: Long?, fullDate: String?, mimeType: String?, favorite: Int, trashed: Int,
            size: Long, duration: String?, ignored: Int?, height: Int?, width: Int?, orientation: Int?,
            analyzed: Int?, location: String?, dominantColor: Int?,
        ) : this(
            checkSeen(seen, EncryptedMediaSerializer.descriptor, id), label!!, bytes!!, path!!,
            relativePath!!, albumID, albumLabel!!, timestamp, expiryTimestamp, takenTimestamp,
            fullDate!!, mimeType!!, favorite, trashed, size, duration,
            if (seen and 0x10000 == 0) 0 else ignored, height, width, orientation,
            if (seen and 0x100000 == 0) 0 else analyzed, location, dominantColor,
        )

        companion object
    }

    /**
     * Holds one vault row: uuid is the owning vault's, and path points to the encrypted file. No
     * field has a default, so every caller passes all 23 values.
     */
    data class EncryptedMedia2(
        override val id: Long,
        val label: String,
        val uuid: UUID,
        val path: String,
        val relativePath: String,
        val albumID: Long,
        val albumLabel: String,
        override val timestamp: Long,
        val expiryTimestamp: Long?,
        val takenTimestamp: Long?,
        val fullDate: String,
        override val mimeType: String,
        val favorite: Int,
        val trashed: Int,
        val size: Long,
        val duration: String?,
        val ignored: Int?,
        val height: Int?,
        val width: Int?,
        val orientation: Int?,
        val analyzed: Int?,
        val location: String?,
        val dominantColor: Int?,
    ) : Media()
}

/** Elements 1 to 7 and 10 to 14 have no default and must be present. */
private const val REQUIRED_ELEMENTS = 0x7CFE

/**
 * Runs as the first argument of the primary-constructor call, so it runs before the !! unwraps. A
 * missing label therefore gives a MissingFieldException naming it, not a NullPointerException. It
 * returns id unchanged so it fits in that argument slot.
 */
@OptIn(InternalSerializationApi::class)
private fun checkSeen(seen: Int, descriptor: SerialDescriptor, id: Long): Long {
    // Every required bit must be set. A mask of 0x7CFF passes, since the extra bit 0 for id does
    // no harm. 0x7CFC lacks bit 1 (label) and throws.
    if (seen and REQUIRED_ELEMENTS != REQUIRED_ELEMENTS)
        throwMissingFieldException(seen, REQUIRED_ELEMENTS, descriptor)
    return id
}
