package it.eltavan.rigallery.feature_node.domain.model

/** A row of blacklist; matchedAlbums is stored as a JSON array of album labels. */
data class IgnoredAlbum(
    val id: Long,
    val label: String,
    val wildcard: String? = null,
    val location: Int = 0,
    val matchedAlbums: List<String> = emptyList(),
)
