package it.eltavan.rigallery.feature_node.domain.model

/** The albums screen's state: every album, split into pinned and unpinned ones. */
data class AlbumState(
    val albums: List<Album> = emptyList(),
    val albumsPinned: List<Album> = emptyList(),
    val albumsUnpinned: List<Album> = emptyList(),
    val isLoading: Boolean = true,
)
