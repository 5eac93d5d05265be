package it.eltavan.rigallery.feature_node.presentation.common

import androidx.lifecycle.ViewModel
import android.content.Context
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository
import it.eltavan.rigallery.feature_node.domain.use_case.MediaHandleUseCase

class MediaViewModel(private val context: Context, private val repository: MediaRepository, private val mediaHandleUseCase: MediaHandleUseCase) : ViewModel()
