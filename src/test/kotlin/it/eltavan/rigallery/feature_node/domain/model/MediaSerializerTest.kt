/*
 * Checks the JSON serializers of the media models. UriMedia must round-trip with both defaults and
 * nulls and write its Uri as a string. It leaves out default-valued fields unless encodeDefaults
 * is on, and refuses unknown or missing keys. EncryptedMedia must round-trip with its byte array
 * intact. The UriMedia serializer is taken from `Media$UriMedia$Companion`, while EncryptedMedia's
 * comes from its serializer() directly.
 */
package it.eltavan.rigallery.feature_node.domain.model

import android.net.Uri
import it.eltavan.rigallery.feature_node.domain.model.Media.EncryptedMedia
import it.eltavan.rigallery.feature_node.domain.model.Media.UriMedia
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaSerializerTest {
    private val uriSerializer = `Media$UriMedia$Companion`().serializer()
    private val plain = UriMedia(label = "a.jpg", uri = Uri.parse("content://media/1"), path = "/p/a.jpg",
        relativePath = "p/", albumID = 2L, albumLabel = "P", timestamp = 10L, fullDate = "d", mimeType = "image/jpeg",
        favorite = 1, trashed = 0, size = 3L)
    /**
     * Every optional field is set away from its default, so nothing is left out when full is
     * encoded.
     */
    private val full = plain.copy(id = 1L, expiryTimestamp = 1L, takenTimestamp = 2L, duration = "0:01", ignored = 1,
        height = 4, width = 5, orientation = 90, analyzed = 1, location = "here", dominantColor = -1)

    @Test
    fun uriMediaRoundTripsWithNullsAndDefaults() {
        // The third case sets two fields to null, checking that a null survives the round trip
        // instead of coming back as the default.
        for (media in listOf(plain, full, plain.copy(ignored = null, analyzed = null))) {
            assertEquals(media, Json.decodeFromString(uriSerializer, Json.encodeToString(uriSerializer, media)))
        }
        val json = Json.parseToJsonElement(Json.encodeToString(uriSerializer, plain)) as JsonObject
        assertEquals(JsonPrimitive("content://media/1"), json["uri"])
        // These keys hold their defaults in plain, so the default Json leaves them out of the
        // output.
        assertFalse(listOf("id", "ignored", "analyzed", "expiryTimestamp", "location").any { it in json })
        // A null ignored is written out, so it does not come back as the default 0.
        assertEquals("null", (Json.parseToJsonElement(Json.encodeToString(uriSerializer, plain.copy(ignored = null))) as JsonObject)["ignored"].toString())
        // With encodeDefaults every property is written, giving 23 keys for UriMedia.
        assertEquals(23, (Json { encodeDefaults = true }.parseToJsonElement(Json { encodeDefaults = true }.encodeToString(uriSerializer, plain)) as JsonObject).size)
    }

    @Test
    fun unknownAndMissingFieldsAreRejected() {
        val text = Json.encodeToString(uriSerializer, plain)
        // Dropping the closing brace and adding ",\"extra\":1}" adds an unknown key, which the
        // default Json rejects.
        assertThrows(SerializationException::class.java) { Json.decodeFromString(uriSerializer, text.dropLast(1) + ",\"extra\":1}") }
        // label and albumID have no default, so removing either one makes decoding fail.
        assertThrows(SerializationException::class.java) { Json.decodeFromString(uriSerializer, text.replace("\"label\":\"a.jpg\",", "")) }
        assertThrows(SerializationException::class.java) { Json.decodeFromString(uriSerializer, text.replace("\"albumID\":2,", "")) }
    }

    @Test
    fun encryptedMediaRoundTrips() {
        val media = EncryptedMedia(5L, "b.mp4", byteArrayOf(1, 2, 3), "/v/b", "v/", 2L, "V", 20L, null, 7L, "d",
            "video/mp4", 0, 1, 9L, "0:10", null, null, 8, null, 0, null, 3)
        val back = Json.decodeFromString(EncryptedMedia.serializer(), Json.encodeToString(EncryptedMedia.serializer(), media))
        // Array properties compare by reference in a data class's equals, so the bytes are checked
        // by content here and the original array is copied into the decoded value before the
        // remaining fields are compared.
        assertArrayEquals(media.bytes, back.bytes)
        assertEquals(media, back.copy(bytes = media.bytes))
        val text = Json.encodeToString(EncryptedMedia.serializer(), media)
        // uuid is not part of EncryptedMedia's serial form, so it is rejected like any other
        // unknown key.
        assertThrows(SerializationException::class.java) { Json.decodeFromString(EncryptedMedia.serializer(), text.dropLast(1) + ",\"uuid\":\"x\"}") }
    }
}
