/*
 * Exposes the blacklist as a StateFlow for the ignored screen and removes entries through the
 * repository.
 */
package it.eltavan.rigallery.feature_node.presentation.ignored

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.eltavan.rigallery.feature_node.domain.model.IgnoredAlbum
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Because of SharingStarted.Eagerly, the blacklist starts being read as soon as this ViewModel is
 * built, before any screen collects it.
 */
class IgnoredViewModel(private val repository: MediaRepository) : ViewModel() {
    /** The blacklist table; null until it is first read. */
    val blacklistedAlbums: StateFlow<List<IgnoredAlbum>?> =
        repository.getBlacklistedAlbums().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Returns at once; the delete runs in viewModelScope and is cancelled if the ViewModel is
     * cleared first.
     */
    fun removeFromBlacklist(ignoredAlbum: IgnoredAlbum) {
        viewModelScope.launch { repository.removeBlacklistedAlbum(ignoredAlbum) }
    }
}
