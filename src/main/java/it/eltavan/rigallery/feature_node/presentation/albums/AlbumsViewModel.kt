/*
 * Turns the repository's album and favorite flows into screen states and writes pin changes.
 */
package it.eltavan.rigallery.feature_node.presentation.albums

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.eltavan.rigallery.feature_node.domain.model.Album
import it.eltavan.rigallery.feature_node.domain.model.AlbumState
import it.eltavan.rigallery.feature_node.domain.model.MediaState
import it.eltavan.rigallery.feature_node.domain.model.PinnedAlbum
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository
import it.eltavan.rigallery.feature_node.domain.use_case.MediaHandleUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Both states start as loading defaults and switch to loaded with the first list. WhileSubscribed
 * stops the upstream MediaStore observers when no screen collects and restarts them for the next
 * collector, while the last value stays readable.
 */
class AlbumsViewModel(private val repository: MediaRepository, private val mediaHandleUseCase: MediaHandleUseCase) : ViewModel() {
  /** The albums, pinned ones apart; loading until MediaStore first answers. */
  val albumsState: StateFlow<AlbumState> = repository.getAlbums().map { albums ->
    AlbumState(albums, albums.filter { it.isPinned }, albums.filterNot { it.isPinned }, isLoading = false)
  }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), AlbumState())

  /** The favorite media, newest first. */
  val favoritesState: StateFlow<MediaState> = repository.getFavorites().map { MediaState(it, isLoading = false) }
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), MediaState())

  /**
   * Decides from the album's isPinned as the screen showed it and writes the pinned table. The
   * change reaches the screen through getAlbums, which combines that table.
   */
  fun toggleAlbumPin(album: Album) = viewModelScope.launch {
    if (album.isPinned) repository.removePinnedAlbum(PinnedAlbum(album.id)) else repository.insertPinnedAlbum(PinnedAlbum(album.id))
  }
}
