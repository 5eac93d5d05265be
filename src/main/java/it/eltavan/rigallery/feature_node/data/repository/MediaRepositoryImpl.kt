/*
 * Serves MediaRepository from two stores: the app's database (vault, pinned and blacklist DAOs)
 * and MediaStore through the ContentResolver. Vault methods move bytes between MediaStore and
 * files in a vault's folder. KeychainHolder encrypts and decrypts those files, and the database
 * keeps one EncryptedMedia2 row per file. Every device query passes through mediaFlow, which
 * re-runs queryMedia whenever MediaStore reports a change and maps each row with toUriMedia.
 * getAlbums and getMedia then combine that list with the pin and blacklist flows. Blocking file
 * and resolver work runs on Dispatchers.IO.
 */
package it.eltavan.rigallery.feature_node.data.repository

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns
import android.provider.MediaStore.MediaColumns
import android.provider.OpenableColumns
import androidx.work.WorkManager
import it.eltavan.rigallery.feature_node.data.data_source.InternalDatabase
import it.eltavan.rigallery.feature_node.data.data_source.KeychainHolder
import it.eltavan.rigallery.feature_node.domain.model.Album
import it.eltavan.rigallery.feature_node.domain.model.IgnoredAlbum
import it.eltavan.rigallery.feature_node.domain.model.Media
import it.eltavan.rigallery.feature_node.domain.model.Media.EncryptedMedia2
import it.eltavan.rigallery.feature_node.domain.model.PinnedAlbum
import it.eltavan.rigallery.feature_node.domain.model.Vault
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.io.File
import java.text.DateFormat
import java.util.Date

/**
 * The context's ContentResolver serves every MediaStore call, and keychainHolder both locates a
 * vault's folder and encrypts or decrypts its files.
 */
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
    // The row goes first, then the folder with every encrypted file in it; deleteRecursively is
    // blocking file work, so it runs on IO.
    withContext(Dispatchers.IO) { keychainHolder.vaultFolder(vault).deleteRecursively() }
  }

  /**
   * Counts only the Uris that were read and stored. A Uri the resolver can't open makes count's
   * lambda return false and is skipped. An exception while reading, encrypting or writing ends the
   * whole call, and media handled before it stay in the vault.
   */
  override suspend fun addMediaToVault(vault: Vault, media: List<Uri>): Int = withContext(Dispatchers.IO) {
    // mkdirs does nothing on an existing folder, so repeated adds reuse the same folder.
    val folder = keychainHolder.vaultFolder(vault).apply { mkdirs() }
    media.count { uri ->
      val resolver = context.contentResolver
      // The whole file is read into memory at once, and the encrypted copy is built from this
      // array.
      val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: return@count false
      // The name comes from the provider's DISPLAY_NAME column. With no row or no cursor it falls
      // back to the Uri's last segment, or to an empty string.
      val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
        if (it.moveToFirst()) it.getString(0) else null
      } ?: uri.lastPathSegment.orEmpty()
      // A medium keeps its MediaStore id; anything else is numbered by its Uri.
      val id = uri.lastPathSegment?.toLongOrNull() ?: uri.toString().hashCode().toLong()
      val file = File(folder, "$id.enc").apply { writeBytes(keychainHolder.encrypt(bytes)) }
      // Both timestamp and fullDate use the moment of adding, not the medium's own dates; size is
      // the plaintext size.
      val now = System.currentTimeMillis()
      // albumID is always -1 and albumLabel is the vault's name; the MIME type falls back to
      // application/octet-stream when the resolver reports none.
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

  /**
   * Returns a one-time snapshot; restoreVault iterates this list.
   */
  override suspend fun getEncryptedMedia(vault: Vault): List<EncryptedMedia2> =
    database.vaultDao.getMediaFromVault(vault.uuid)

  override suspend fun deleteEncryptedMedia(media: EncryptedMedia2) {
    database.vaultDao.deleteMediaFromVault(media)
    // File.delete returns false for a missing file, and that result is not checked, so the row is
    // removed either way.
    withContext(Dispatchers.IO) { File(media.path).delete() }
  }

  /**
   * Restores one medium at a time and counts the successes; restored media leave the vault, and
   * failed ones stay in it.
   */
  override suspend fun restoreVault(vault: Vault): Int = withContext(Dispatchers.IO) {
    getEncryptedMedia(vault).count { media ->
      val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, media.label)
        put(MediaStore.MediaColumns.MIME_TYPE, media.mimeType)
        // For example, a vault named Trip is restored into Pictures/Trip, and each medium keeps
        // its stored display name and MIME type.
        put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/${vault.name}")
      }
      val resolver = context.contentResolver
      // Inserts on the primary external volume. A null Uri from insert counts as a failure and
      // leaves the encrypted copy in place.
      val uri = resolver.insert(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values) ?: return@count false
      // The decrypted bytes are written before the vault copy is deleted, so a null stream or an
      // exception here leaves this medium's encrypted file and row untouched.
      resolver.openOutputStream(uri)?.use { it.write(keychainHolder.decrypt(File(media.path).readBytes())) } ?: return@count false
      // Reached only after a successful write; removes both the row and the .enc file.
      deleteEncryptedMedia(media)
      true
    }
  }

  override fun getBlacklistedAlbums(): Flow<List<IgnoredAlbum>> = database.blacklistDao.getBlacklistedAlbums()

  override suspend fun addBlacklistedAlbum(ignoredAlbum: IgnoredAlbum) = database.blacklistDao.addBlacklistedAlbum(ignoredAlbum)

  override suspend fun removeBlacklistedAlbum(ignoredAlbum: IgnoredAlbum) = database.blacklistDao.removeBlacklistedAlbum(ignoredAlbum)

  // Albums and favorites: MediaStore through the ContentResolver, re-read on every change it reports.
  private val files = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
  /**
   * Has one placeholder, which every caller fills with MEDIA_TYPE_IMAGE, so only images are read.
   */
  private val mediaTypeSelection = "${FileColumns.MEDIA_TYPE} = ?"

  /**
   * Emits the whole current query result at start and after each change, never a diff. conflate
   * keeps only the latest pending signal, so a burst of changes during a query leads to one more
   * query, not one per change. flowOn(IO) runs the queries off the collector's thread.
   */
  private fun mediaFlow(selection: String, args: Array<String>): Flow<List<Media.UriMedia>> = callbackFlow {
    // With a null Handler, onChange runs directly on the thread that delivers the notification.
    // trySend never suspends, and a send into a closed channel is dropped.
    val observer = object : ContentObserver(null) {
      override fun onChange(selfChange: Boolean) { trySend(Unit) }
    }
    // With notifyForDescendants set to true, any change under the Files Uri triggers a requery,
    // image or not.
    context.contentResolver.registerContentObserver(files, true, observer)
    // This first signal gives collectors a list before any change occurs.
    trySend(Unit)
    // The observer stays registered exactly as long as the flow is collected.
    awaitClose { context.contentResolver.unregisterContentObserver(observer) }
  }.conflate().map { queryMedia(selection, args) }.flowOn(Dispatchers.IO)

  /**
   * Reads all columns (null projection) with the most recently modified first. A null cursor gives
   * an empty list, and the sequence ends at the first moveToNext that returns false.
   */
  private fun queryMedia(selection: String, args: Array<String>): List<Media.UriMedia> =
    context.contentResolver.query(files, null, selection, args, "${MediaColumns.DATE_MODIFIED} DESC")?.use { cursor ->
      generateSequence { if (cursor.moveToNext()) cursor.toUriMedia() else null }.toList()
    }.orEmpty()

  /**
   * Reads the row the cursor is on. getColumnIndexOrThrow throws IllegalArgumentException for a
   * missing column, so every column named here must be in the result.
   */
  private fun Cursor.toUriMedia(): Media.UriMedia {
    fun long(column: String) = getLong(getColumnIndexOrThrow(column))
    fun int(column: String) = getInt(getColumnIndexOrThrow(column))
    fun string(column: String) = getString(getColumnIndexOrThrow(column))
    // DATE_MODIFIED is in seconds. timestamp keeps seconds, while fullDate multiplies by 1000 for
    // Date's milliseconds, so 1000 s becomes 1000000 ms.
    val timestamp = long(MediaColumns.DATE_MODIFIED)
    // The item Uri is the Files Uri with _ID appended; setFavorite later updates through it.
    return Media.UriMedia(
      id = long(FileColumns._ID), label = string(MediaColumns.DISPLAY_NAME),
      uri = ContentUris.withAppendedId(files, long(FileColumns._ID)), path = string(MediaColumns.DATA),
      relativePath = string(MediaColumns.RELATIVE_PATH), albumID = long(MediaColumns.BUCKET_ID),
      albumLabel = string(MediaColumns.BUCKET_DISPLAY_NAME), timestamp = timestamp,
      takenTimestamp = long(MediaColumns.DATE_TAKEN), fullDate = DateFormat.getDateInstance().format(Date(timestamp * 1000)),
      mimeType = string(MediaColumns.MIME_TYPE), favorite = int(MediaColumns.IS_FAVORITE),
      trashed = int(MediaColumns.IS_TRASHED), size = long(MediaColumns.SIZE), height = int(MediaColumns.HEIGHT),
      width = int(MediaColumns.WIDTH), orientation = int(MediaColumns.ORIENTATION),
    )
  }

  /**
   * combine re-emits whenever MediaStore, the pinned table or the blacklist emits, but only after
   * each of them has emitted once.
   */
  override fun getAlbums(withIgnored: Boolean): Flow<List<Album>> =
    combine(mediaFlow(mediaTypeSelection, arrayOf("${FileColumns.MEDIA_TYPE_IMAGE}")), database.pinnedDao.getPinnedAlbums(), getBlacklistedAlbums()) { media, pinned, ignored ->
      val pinnedIds = pinned.map { it.id }.toSet()
      // groupBy keeps first-seen order, and the list is newest first. So list[0] is each album's
      // newest image, and albums are ordered by their newest image. For example, images in buckets
      // 5, 7, 5 give album 5 (count 2), then album 7 (count 1).
      media.groupBy { it.albumID }.map { (id, list) -> Album(id, list[0].albumLabel, list[0], list.size.toLong(), id in pinnedIds) }
        .filter { album -> withIgnored || ignored.none { it.hides(album.id, album.label, timeline = false) } }
    }

  override fun getFavorites(): Flow<List<Media.UriMedia>> =
    mediaFlow("$mediaTypeSelection AND ${MediaColumns.IS_FAVORITE} = ?", arrayOf("${FileColumns.MEDIA_TYPE_IMAGE}", "1"))

  override suspend fun insertPinnedAlbum(pinnedAlbum: PinnedAlbum) = database.pinnedDao.insertPinnedAlbum(pinnedAlbum)

  override suspend fun removePinnedAlbum(pinnedAlbum: PinnedAlbum) = database.pinnedDao.removePinnedAlbum(pinnedAlbum)

  /**
   * Issues one update per item, each through that item's own Uri, and reuses the same
   * ContentValues for all of them.
   */
  override suspend fun setFavorite(media: List<Media.UriMedia>, favorite: Boolean) = withContext(Dispatchers.IO) {
    val values = ContentValues().apply { put(MediaColumns.IS_FAVORITE, if (favorite) 1 else 0) }
    media.forEach { context.contentResolver.update(it.uri, values, null, null) }
  }

  // Viewer: a Uri's medium is the MediaStore row with its last segment as id.
  override fun getMedia(): Flow<List<Media.UriMedia>> =
    combine(mediaFlow(mediaTypeSelection, arrayOf("${FileColumns.MEDIA_TYPE_IMAGE}")), getBlacklistedAlbums()) { media, ignored ->
      media.filter { medium -> ignored.none { it.hides(medium.albumID, medium.albumLabel, timeline = true) } }
    }

  /**
   * Starts one mediaFlow, with its own observer, per Uri. A Uri whose last segment isn't a number
   * matches no _ID. The flattened list follows the order of uris and first appears once every
   * query has answered.
   */
  override fun getMediaListByUris(uris: List<Uri>): Flow<List<Media.UriMedia>> =
    combine(uris.map { mediaFlow("${FileColumns._ID} = ?", arrayOf(it.lastPathSegment.orEmpty())) }) { it.toList().flatten() }

  /**
   * Follows the same pattern as setFavorite, but writes through the Uris as given.
   */
  override suspend fun setTrashed(uris: List<Uri>, trashed: Boolean) = withContext(Dispatchers.IO) {
    val values = ContentValues().apply { put(MediaColumns.IS_TRASHED, if (trashed) 1 else 0) }
    uris.forEach { context.contentResolver.update(it, values, null, null) }
  }
}
