/*
 * Declares a ViewModel that takes a media repository, a WorkManager, the media handle use case and
 * the internal database as plain constructor parameters. It defines no members of its own.
 */
package it.eltavan.rigallery.feature_node.presentation.analysis

import androidx.lifecycle.ViewModel
import androidx.work.WorkManager
import it.eltavan.rigallery.feature_node.data.data_source.InternalDatabase
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository
import it.eltavan.rigallery.feature_node.domain.use_case.MediaHandleUseCase

class AnalysisViewModel(repository: MediaRepository, workManager: WorkManager, mediaHandleUseCase: MediaHandleUseCase, database: InternalDatabase) : ViewModel()
