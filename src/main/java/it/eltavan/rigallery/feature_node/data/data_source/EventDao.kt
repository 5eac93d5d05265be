package it.eltavan.rigallery.feature_node.data.data_source

import it.eltavan.rigallery.feature_node.domain.model.Event
import kotlinx.coroutines.flow.Flow

interface EventDao {
    suspend fun addEvent(event: Event)

    /** The ten media ids with the most events, most first. */
    fun getTopMediaIds(): Flow<List<Long>>
}
