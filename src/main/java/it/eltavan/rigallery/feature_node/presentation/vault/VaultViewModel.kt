package it.eltavan.rigallery.feature_node.presentation.vault

import androidx.lifecycle.ViewModel
import androidx.work.WorkManager
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository

class VaultViewModel(private val repository: MediaRepository, private val workManager: WorkManager) : ViewModel()
