package it.eltavan.rigallery.feature_node.data.repository

import android.content.Context
import android.provider.MediaStore
import androidx.work.WorkManager
import it.eltavan.rigallery.feature_node.data.data_source.InternalDatabase
import it.eltavan.rigallery.feature_node.data.data_source.KeychainHolder
import it.eltavan.rigallery.feature_node.domain.model.Album
import it.eltavan.rigallery.feature_node.domain.model.IgnoredAlbum
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MediaRepositoryImpl(
  private val context: Context,
  private val workManager: WorkManager,
  private val database: InternalDatabase,
  private val keychainHolder: KeychainHolder,
) : MediaRepository {
  /** One Album per bucket of the images and videos in MediaStore; none when no provider answers. */
  override fun getAlbums(): Flow<List<Album>> = flow {
    val albums = mutableMapOf<Long, Album>()
    context.contentResolver.query(
      MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL),
      arrayOf(MediaStore.MediaColumns.BUCKET_ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME),
      "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (?, ?)",
      arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(), MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()),
      null,
    )?.use { cursor ->
      while (cursor.moveToNext()) {
        val id = cursor.getLong(0)
        albums.getOrPut(id) { Album(id, cursor.getString(1).orEmpty()) }
      }
    }
    emit(albums.values.sortedBy { it.label })
  }.flowOn(Dispatchers.IO)

  override fun getBlacklistedAlbums(): Flow<List<IgnoredAlbum>> = database.blacklistDao.getBlacklistedAlbums()

  override suspend fun addBlacklistedAlbum(ignoredAlbum: IgnoredAlbum) = database.blacklistDao.addBlacklistedAlbum(ignoredAlbum)

  override suspend fun removeBlacklistedAlbum(ignoredAlbum: IgnoredAlbum) = database.blacklistDao.removeBlacklistedAlbum(ignoredAlbum)
}
