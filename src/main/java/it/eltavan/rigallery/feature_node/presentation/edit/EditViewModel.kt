package it.eltavan.rigallery.feature_node.presentation.edit

import androidx.lifecycle.ViewModel
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository
import it.eltavan.rigallery.feature_node.domain.use_case.MediaHandleUseCase

class EditViewModel(private val repository: MediaRepository, private val mediaHandleUseCase: MediaHandleUseCase) : ViewModel()
