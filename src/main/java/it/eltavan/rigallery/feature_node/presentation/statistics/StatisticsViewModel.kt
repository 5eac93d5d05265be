package it.eltavan.rigallery.feature_node.presentation.statistics

import androidx.lifecycle.ViewModel
import it.eltavan.rigallery.feature_node.data.data_source.InternalDatabase

class StatisticsViewModel(private val database: InternalDatabase) : ViewModel()
