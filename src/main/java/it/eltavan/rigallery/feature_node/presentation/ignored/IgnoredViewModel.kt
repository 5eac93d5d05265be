package it.eltavan.rigallery.feature_node.presentation.ignored

import androidx.lifecycle.ViewModel
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository

class IgnoredViewModel(private val repository: MediaRepository) : ViewModel()
