package it.eltavan.rigallery.feature_node.domain.model

/** A device album (a MediaStore bucket): its newest medium is the cover. */
data class Album(
    val id: Long,
    val label: String,
    val cover: Media.UriMedia,
    val count: Long,
    val isPinned: Boolean = false,
)
