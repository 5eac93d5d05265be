/*
 * Provides the companion-style entry point that returns the UriMedia serializer object declared
 * alongside it.
 */
package it.eltavan.rigallery.feature_node.domain.model

import it.eltavan.rigallery.feature_node.domain.model.Media.UriMedia
import kotlinx.serialization.KSerializer

class `Media$UriMedia$Companion` {
    fun serializer(): KSerializer<UriMedia> = `Media$UriMedia$$serializer`
}
