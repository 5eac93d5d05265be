package it.eltavan.rigallery.feature_node.domain.model

/** A row of pinned_table: the id of a pinned album. */
data class PinnedAlbum(
    val id: Long,
)
