package it.eltavan.rigallery.feature_node.presentation.ignored.setup

import androidx.lifecycle.ViewModel
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository

class IgnoredSetupViewModel(private val repository: MediaRepository) : ViewModel()
