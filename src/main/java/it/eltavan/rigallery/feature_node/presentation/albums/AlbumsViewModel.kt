package it.eltavan.rigallery.feature_node.presentation.albums

import androidx.lifecycle.ViewModel
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository
import it.eltavan.rigallery.feature_node.domain.use_case.MediaHandleUseCase

class AlbumsViewModel(private val repository: MediaRepository, private val mediaHandleUseCase: MediaHandleUseCase) : ViewModel()
