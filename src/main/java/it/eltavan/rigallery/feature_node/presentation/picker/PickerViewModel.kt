package it.eltavan.rigallery.feature_node.presentation.picker

import androidx.lifecycle.ViewModel
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository

class PickerViewModel(repository: MediaRepository) : ViewModel()
