package it.eltavan.rigallery.feature_node.domain.repository

import it.eltavan.rigallery.feature_node.domain.model.Album
import it.eltavan.rigallery.feature_node.domain.model.IgnoredAlbum
import kotlinx.coroutines.flow.Flow

/** The app's access to media, albums and vaults; MediaRepositoryImpl serves it. */
interface MediaRepository {
  /** The device's albums (MediaStore buckets), by label. */
  fun getAlbums(): Flow<List<Album>>

  fun getBlacklistedAlbums(): Flow<List<IgnoredAlbum>>

  suspend fun addBlacklistedAlbum(ignoredAlbum: IgnoredAlbum)

  suspend fun removeBlacklistedAlbum(ignoredAlbum: IgnoredAlbum)
}
