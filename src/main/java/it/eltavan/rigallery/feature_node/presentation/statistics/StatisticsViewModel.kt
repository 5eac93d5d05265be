package it.eltavan.rigallery.feature_node.presentation.statistics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.eltavan.rigallery.feature_node.data.data_source.InternalDatabase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class StatisticsViewModel(private val database: InternalDatabase) : ViewModel() {
    /** The ten media ids with the most events, most first. */
    val topMediaIds: StateFlow<List<Long>> =
        database.eventDao.getTopMediaIds().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
