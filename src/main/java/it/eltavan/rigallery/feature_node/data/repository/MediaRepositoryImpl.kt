package it.eltavan.rigallery.feature_node.data.repository

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.work.WorkManager
import it.eltavan.rigallery.feature_node.data.data_source.InternalDatabase
import it.eltavan.rigallery.feature_node.data.data_source.KeychainHolder
import it.eltavan.rigallery.feature_node.domain.model.Media.EncryptedMedia2
import it.eltavan.rigallery.feature_node.domain.model.Vault
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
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
}
