/*
 * Reads and writes view events in the app database: topMediaIds mirrors the DAO's ranked query
 * from construction on, and addEvent inserts a new event.
 */
package it.eltavan.rigallery.feature_node.presentation.statistics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.eltavan.rigallery.feature_node.data.data_source.InternalDatabase
import it.eltavan.rigallery.feature_node.domain.model.Event
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class StatisticsViewModel(private val database: InternalDatabase) : ViewModel() {
    /** The ten media ids with the most events, most first. */
    val topMediaIds: StateFlow<List<Long>> =
        database.eventDao.getTopMediaIds().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Records a view of the medium [mediaId], now (the viewer's pages call it). */
    fun addEvent(mediaId: Long) {
        // The insert runs in viewModelScope and nothing waits for it, so it is dropped if the view
        // model is cleared first. The timestamp is taken when the coroutine runs.
        viewModelScope.launch { database.eventDao.addEvent(Event(mediaId = mediaId, timestamp = System.currentTimeMillis())) }
    }
}
