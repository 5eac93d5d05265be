package it.eltavan.rigallery.feature_node.domain.use_case

import android.content.Context
import it.eltavan.rigallery.feature_node.domain.model.Media
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository

class MediaHandleUseCase(
  private val repository: MediaRepository,
  private val context: Context,
) {
  /** Marks the media favorite, or no longer favorite when every one of them already is. */
  suspend fun toggleFavorite(media: List<Media.UriMedia>) =
    repository.setFavorite(media, favorite = media.any { it.favorite == 0 })
}
