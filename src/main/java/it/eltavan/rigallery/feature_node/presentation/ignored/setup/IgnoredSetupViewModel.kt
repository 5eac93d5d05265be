/*
 * Supplies the album list for the setup wizard, validates a draft rule into an IgnoredAlbum row,
 * and writes a finished row through the repository.
 */
package it.eltavan.rigallery.feature_node.presentation.ignored.setup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.eltavan.rigallery.feature_node.domain.model.Album
import it.eltavan.rigallery.feature_node.domain.model.IgnoredAlbum
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Read eagerly from construction and starting as an empty list, so a regex rule matches nothing
 * until the first list arrives.
 */
class IgnoredSetupViewModel(private val repository: MediaRepository) : ViewModel() {
    /** The albums a rule can choose from, hidden ones too. */
    val albums: StateFlow<List<Album>> = repository.getAlbums(withIgnored = true).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The blacklist row for a rule, or null while it is incomplete (blank label, no album chosen,
     * invalid regex). A chosen album keeps its own id; a regex rule is keyed by the regex and
     * matches the labels of the albums known now.
     */
    fun ignoredAlbum(label: String, type: IgnoredType, location: Int, albums: List<Album> = this.albums.value): IgnoredAlbum? {
        // A blank label rejects both kinds; for example, "   " returns null.
        if (label.isBlank()) return null
        return when (type) {
            is IgnoredType.SELECTION -> type.selectedAlbum?.let { IgnoredAlbum(it.id, label, null, location, listOf(it.label)) }
            is IgnoredType.REGEX -> {
                // An empty pattern is rejected before compiling, because Regex("") would compile
                // and match only empty labels.
                if (type.regex.isEmpty()) return null
                // A malformed pattern such as "[a" throws while compiling; runCatching turns that
                // into null.
                val regex = runCatching { Regex(type.regex) }.getOrNull() ?: return null
                // matches requires the whole label to fit: "Cam" misses Camera, while "Cam.*"
                // matches it.
                val matched = albums.map { it.label }.filter { regex.matches(it) }
                // The id is derived from the pattern text, so two rules with the same regex get
                // the same id.
                IgnoredAlbum(type.regex.hashCode().toLong(), label, type.regex, location, matched)
            }
        }
    }

    /**
     * Suspends until the repository call returns, which lets the caller navigate only after the
     * write.
     */
    suspend fun addToIgnored(ignoredAlbum: IgnoredAlbum) = repository.addBlacklistedAlbum(ignoredAlbum)
}
