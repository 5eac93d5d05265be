package it.eltavan.rigallery.feature_node.domain.model

/** A media album: a MediaStore bucket (id and display name). */
data class Album(
    val id: Long,
    val label: String,
)
