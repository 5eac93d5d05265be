package it.eltavan.rigallery.feature_node.domain.use_case

import android.content.Context
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository

class MediaHandleUseCase(
  private val repository: MediaRepository,
  private val context: Context,
)
