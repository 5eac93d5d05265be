/*
 * Declares a ViewModel with no members of its own, built from a MediaRepository and a WorkManager.
 */
package it.eltavan.rigallery.feature_node.presentation.library

import androidx.lifecycle.ViewModel
import androidx.work.WorkManager
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository

class LibraryViewModel(repository: MediaRepository, workManager: WorkManager) : ViewModel()
