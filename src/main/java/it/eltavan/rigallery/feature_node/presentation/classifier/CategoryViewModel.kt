/*
 * Declares a ViewModel that takes a media repository and the media handle use case as plain
 * constructor parameters, with no members.
 */
package it.eltavan.rigallery.feature_node.presentation.classifier

import androidx.lifecycle.ViewModel
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository
import it.eltavan.rigallery.feature_node.domain.use_case.MediaHandleUseCase

class CategoryViewModel(repository: MediaRepository, mediaHandleUseCase: MediaHandleUseCase) : ViewModel()
