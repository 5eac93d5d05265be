package it.eltavan.rigallery.feature_node.data.repository

import android.content.Context
import androidx.work.WorkManager
import it.eltavan.rigallery.feature_node.data.data_source.InternalDatabase
import it.eltavan.rigallery.feature_node.data.data_source.KeychainHolder
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository

class MediaRepositoryImpl(
  private val context: Context,
  private val workManager: WorkManager,
  private val database: InternalDatabase,
  private val keychainHolder: KeychainHolder,
) : MediaRepository
