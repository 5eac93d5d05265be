package it.eltavan.rigallery.feature_node.domain.model

/** A list of media as a screen shows it, loading until the first answer. */
data class MediaState(
    val media: List<Media> = emptyList(),
    val isLoading: Boolean = true,
)
