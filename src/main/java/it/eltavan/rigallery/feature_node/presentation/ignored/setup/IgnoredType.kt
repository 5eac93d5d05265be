/*
 * Models the two kinds of ignore rule as a sealed class, so a when over it needs no else branch.
 */
package it.eltavan.rigallery.feature_node.presentation.ignored.setup

import it.eltavan.rigallery.feature_node.domain.model.Album

/** How an ignore rule picks its albums: one chosen album, or every album whose label matches a regex. */
sealed class IgnoredType {
    /**
     * The album is null until one is picked from the sheet.
     */
    data class SELECTION(val selectedAlbum: Album? = null) : IgnoredType()

    data class REGEX(val regex: String = "") : IgnoredType()
}
