// Stand-in for the device's MediaStore provider, which Robolectric, the host here, lacks (README, "Stand-ins").
package it.eltavan.rigallery.stubs

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import android.provider.MediaStore.Files.FileColumns
import android.webkit.MimeTypeMap
import org.robolectric.shadows.ShadowContentResolver
import java.io.File

/**
 * Stand-in for the device's MediaStore provider (authority "media"), which Robolectric does not
 * have: it serves the image files under [folder] as MediaStore rows, read from the files themselves
 * (id, bucket = parent folder, name, dates, mime type from the extension, size, width and height
 * from the bitmap bounds), opens them for reading, or for writing when the mode asks for it, creates
 * the file <folder>/<relative_path>/<display_name> on insert, and keeps is_favorite and is_trashed
 * updates in memory; trashed rows are left out of query results, as the device's default query leaves them.
 * Only "column = ?" selections joined by AND are understood.
 */
open class MediaStoreStandIn(private val folder: File) : ContentProvider() {
  private val favorites = mutableSetOf<Long>()
  private val trashed = mutableSetOf<Long>()

  /** A file's id: stable while the file keeps its path. */
  private fun id(file: File) = (file.path.hashCode() and Int.MAX_VALUE).toLong()

  private fun files(): List<File> = folder.walk().filter { it.isFile && mimeType(it).startsWith("image/") }
    .sortedBy { it.path }.toList()

  private fun mimeType(file: File) =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "application/octet-stream"

  private fun row(file: File): Map<String, Any?> {
    val id = id(file)
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(file.path, bounds)
    val parent = file.parentFile!!
    return mapOf(
      FileColumns._ID to id, MediaColumns.DATA to file.path, MediaColumns.DISPLAY_NAME to file.name,
      MediaColumns.RELATIVE_PATH to parent.relativeTo(folder).path + "/",
      MediaColumns.BUCKET_ID to parent.path.lowercase().hashCode().toLong(),
      MediaColumns.BUCKET_DISPLAY_NAME to parent.name,
      MediaColumns.DATE_MODIFIED to file.lastModified() / 1000, MediaColumns.DATE_ADDED to file.lastModified() / 1000,
      MediaColumns.DATE_TAKEN to file.lastModified(), MediaColumns.MIME_TYPE to mimeType(file),
      MediaColumns.SIZE to file.length(), MediaColumns.WIDTH to bounds.outWidth, MediaColumns.HEIGHT to bounds.outHeight,
      MediaColumns.ORIENTATION to 0, MediaColumns.DURATION to null, FileColumns.MEDIA_TYPE to FileColumns.MEDIA_TYPE_IMAGE,
      MediaColumns.IS_FAVORITE to if (id in favorites) 1 else 0, MediaColumns.IS_TRASHED to if (id in trashed) 1 else 0,
    )
  }

  private fun rows(uri: Uri, selection: String?, args: Array<out String>?): List<Map<String, Any?>> {
    val id = uri.lastPathSegment?.toLongOrNull()
    val terms = selection?.split(Regex("(?i) AND "))?.map { it.substringBefore("=").trim() }.orEmpty()
    return files().map(::row)
      .filter { r -> (id == null || r[FileColumns._ID] == id) && terms.withIndex().all { (i, c) -> "${r[c]}" == args!![i] } }
  }

  override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor {
    // sortOrder is ignored and rows always come newest DATE_MODIFIED first, unlike the MediaStore
    // provider, which applies the given sort order.
    val rows = rows(uri, selection, args).filter { it[MediaColumns.IS_TRASHED] == 0 }.sortedByDescending { it[MediaColumns.DATE_MODIFIED] as Long }
    val columns = projection ?: rows.firstOrNull()?.keys?.toTypedArray() ?: arrayOf(FileColumns._ID)
    return MatrixCursor(columns).apply { rows.forEach { r -> addRow(columns.map { r[it] }) } }
  }

  /**
   * Only is_favorite and is_trashed are applied, and any other values return 0, whereas
   * MediaStore's update writes other columns too.
   */
  override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
    val (set, value) = listOf(favorites to MediaColumns.IS_FAVORITE, trashed to MediaColumns.IS_TRASHED)
      .firstNotNullOfOrNull { (set, column) -> values?.getAsInteger(column)?.let { set to it } } ?: return 0
    val ids = rows(uri, selection, args).map { it[FileColumns._ID] as Long }
    if (value == 1) set += ids else set -= ids.toSet()
    context?.contentResolver?.notifyChange(uri, null)
    return ids.size
  }

  override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
    ParcelFileDescriptor.open(files().first { id(it) == uri.lastPathSegment!!.toLong() }, ParcelFileDescriptor.parseMode(mode))

  override fun getType(uri: Uri): String? = rows(uri, null, null).singleOrNull()?.get(MediaColumns.MIME_TYPE) as String?
  override fun onCreate() = true
  override fun insert(uri: Uri, values: ContentValues?): Uri? {
    val file = File(folder, "${values!!.getAsString(MediaColumns.RELATIVE_PATH)}/${values.getAsString(MediaColumns.DISPLAY_NAME)}")
    file.parentFile!!.mkdirs()
    file.createNewFile()
    context?.contentResolver?.notifyChange(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), null)
    return ContentUris.withAppendedId(uri, id(file))
  }
  /**
   * Deletes nothing and always returns 0, whereas MediaStore's delete removes the matching rows
   * and their files.
   */
  override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

  /** Attaches this provider to [context] and registers it for authority "media". */
  fun register(context: Context): MediaStoreStandIn = apply {
    attachInfo(context, ProviderInfo().apply { authority = "media" })
    ShadowContentResolver.registerProviderInternal("media", this)
  }
}
