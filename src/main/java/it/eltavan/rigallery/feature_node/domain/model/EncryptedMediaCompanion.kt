/*
 * Routes EncryptedMedia.Companion.serializer() to the hand-written EncryptedMediaSerializer object
 * below.
 */
package it.eltavan.rigallery.feature_node.domain.model

import it.eltavan.rigallery.feature_node.domain.model.Media.EncryptedMedia
import kotlinx.serialization.KSerializer

fun EncryptedMedia.Companion.serializer(): KSerializer<EncryptedMedia> = EncryptedMediaSerializer
