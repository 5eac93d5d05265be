package it.eltavan.rigallery.feature_node.data.repository

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.work.WorkManager
import it.eltavan.rigallery.feature_node.data.data_source.InternalDatabase
import it.eltavan.rigallery.feature_node.data.data_source.KeychainHolder
import it.eltavan.rigallery.feature_node.domain.model.Album
import it.eltavan.rigallery.feature_node.domain.model.IgnoredAlbum
import it.eltavan.rigallery.feature_node.domain.model.Media.EncryptedMedia2
import it.eltavan.rigallery.feature_node.domain.model.Vault
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import java.io.File
import java.text.DateFormat
import java.util.Date

class MediaRepositoryImpl(
  private val context: Context,
  private val workManager: WorkManager,
  private val database: InternalDatabase,
  private val keychainHolder: KeychainHolder,
) : MediaRepository {
  override fun getVaults(): Flow<List<Vault>> = database.vaultDao.getVaults()

  override suspend fun createVault(vault: Vault) {
    database.vaultDao.upsertVault(vault)
  }

  override suspend fun deleteVault(vault: Vault) {
    database.vaultDao.deleteVault(vault)
    withContext(Dispatchers.IO) { keychainHolder.vaultFolder(vault).deleteRecursively() }
  }

  override suspend fun addMediaToVault(vault: Vault, media: List<Uri>): Int = withContext(Dispatchers.IO) {
    val folder = keychainHolder.vaultFolder(vault).apply { mkdirs() }
    media.count { uri ->
      val resolver = context.contentResolver
      val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: return@count false
      val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
        if (it.moveToFirst()) it.getString(0) else null
      } ?: uri.lastPathSegment.orEmpty()
      // A medium keeps its MediaStore id; anything else is numbered by its Uri.
      val id = uri.lastPathSegment?.toLongOrNull() ?: uri.toString().hashCode().toLong()
      val file = File(folder, "$id.enc").apply { writeBytes(keychainHolder.encrypt(bytes)) }
      val now = System.currentTimeMillis()
      database.vaultDao.upsertMediaInVault(
        EncryptedMedia2(
          id = id, label = name, uuid = vault.uuid, path = file.path, relativePath = folder.path,
          albumID = -1, albumLabel = vault.name, timestamp = now, expiryTimestamp = null, takenTimestamp = null,
          fullDate = DateFormat.getDateInstance().format(Date(now)),
          mimeType = resolver.getType(uri) ?: "application/octet-stream", favorite = 0, trashed = 0,
          size = bytes.size.toLong(), duration = null, ignored = 0, height = null, width = null,
          orientation = null, analyzed = 0, location = null, dominantColor = null,
        )
      )
      true
    }
  }

  override suspend fun getEncryptedMedia(vault: Vault): List<EncryptedMedia2> =
    database.vaultDao.getMediaFromVault(vault.uuid)

  override suspend fun deleteEncryptedMedia(media: EncryptedMedia2) {
    database.vaultDao.deleteMediaFromVault(media)
    withContext(Dispatchers.IO) { File(media.path).delete() }
  }

  override suspend fun restoreVault(vault: Vault): Int = withContext(Dispatchers.IO) {
    getEncryptedMedia(vault).count { media ->
      val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, media.label)
        put(MediaStore.MediaColumns.MIME_TYPE, media.mimeType)
        put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/${vault.name}")
      }
      val resolver = context.contentResolver
      val uri = resolver.insert(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values) ?: return@count false
      resolver.openOutputStream(uri)?.use { it.write(keychainHolder.decrypt(File(media.path).readBytes())) } ?: return@count false
      deleteEncryptedMedia(media)
      true
    }
  }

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
