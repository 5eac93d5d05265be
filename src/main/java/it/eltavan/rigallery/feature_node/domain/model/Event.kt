package it.eltavan.rigallery.feature_node.domain.model

/** A row of events_table; id 0 lets the database assign the next id. */
data class Event(
    val id: Long = 0L,
    val mediaId: Long,
    val timestamp: Long,
)
