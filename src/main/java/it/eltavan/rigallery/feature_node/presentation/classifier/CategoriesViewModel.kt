/*
 * Declares a ViewModel that takes a media repository, a WorkManager and the media handle use case
 * as plain constructor parameters, with no members of its own.
 */
package it.eltavan.rigallery.feature_node.presentation.classifier

import androidx.lifecycle.ViewModel
import androidx.work.WorkManager
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository
import it.eltavan.rigallery.feature_node.domain.use_case.MediaHandleUseCase

class CategoriesViewModel(repository: MediaRepository, workManager: WorkManager, mediaHandleUseCase: MediaHandleUseCase) : ViewModel()
