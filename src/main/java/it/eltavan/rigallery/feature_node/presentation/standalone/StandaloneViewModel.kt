/*
 * Feeds the standalone viewer. mediaState loads the media behind the Uris the activity sets,
 * albums and vaults are collected from the repository from construction on, and addMedia copies
 * media into a vault picked by its uuid string.
 */
package it.eltavan.rigallery.feature_node.presentation.standalone

import androidx.lifecycle.ViewModel
import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import it.eltavan.rigallery.feature_node.domain.model.Media
import it.eltavan.rigallery.feature_node.domain.model.MediaState
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository
import it.eltavan.rigallery.feature_node.domain.use_case.MediaHandleUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class StandaloneViewModel(private val context: Context, private val repository: MediaRepository, private val mediaHandleUseCase: MediaHandleUseCase) : ViewModel() {
  // The media the activity was opened with, and the albums and vaults the viewer's details list.
  var dataList: List<Uri> = emptyList()
  val handler get() = mediaHandleUseCase
  /**
   * lazy captures dataList on first read, so later assignments are ignored. Until the first list
   * arrives the initial MediaState() is exposed, and every list after that is marked not loading.
   */
  val mediaState: StateFlow<MediaState> by lazy {
    repository.getMediaListByUris(dataList).map { MediaState(it, isLoading = false) }.stateIn(viewModelScope, SharingStarted.Eagerly, MediaState())
  }
  val albums = repository.getAlbums().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
  val vaults = repository.getVaults().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

  /** Adds the media to the vault whose uuid is [vaultId]. */
  fun addMedia(media: List<Media.UriMedia>, vaultId: String) = viewModelScope.launch {
    // Searches only the vaults already collected: if none matches vaultId, or vaults has not
    // emitted yet, nothing is added.
    vaults.value.find { it.uuid.toString() == vaultId }?.let { repository.addMediaToVault(it, media.map(Media.UriMedia::uri)) }
  }
}
