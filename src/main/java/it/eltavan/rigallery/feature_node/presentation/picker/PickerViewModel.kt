/*
 * Exposes the repository's media as a StateFlow that collects from the moment the view model is
 * built until viewModelScope is cleared, starting from an empty list.
 */
package it.eltavan.rigallery.feature_node.presentation.picker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class PickerViewModel(repository: MediaRepository) : ViewModel() {
  /** The device's pictures to pick from. */
  val media = repository.getMedia().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
