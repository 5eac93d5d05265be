/*
 * Wraps repository writes for favorites and trash, and saves edited bitmaps back to their Uri.
 * Toggling one favorite and one non-favorite makes both favorites; toggling two favorites clears
 * both.
 */
package it.eltavan.rigallery.feature_node.domain.use_case

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import it.eltavan.rigallery.feature_node.domain.model.Media
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository

class MediaHandleUseCase(
  private val repository: MediaRepository,
  private val context: Context,
) {
  /** Marks the media favorite, or no longer favorite when every one of them already is. */
  suspend fun toggleFavorite(media: List<Media.UriMedia>) =
    repository.setFavorite(media, favorite = media.any { it.favorite == 0 })

  /** Moves the media to the trash, or with [trash] false back out of it. */
  suspend fun trashMedia(uris: List<Uri>, trash: Boolean) = repository.setTrashed(uris, trash)

  /** Writes [bitmap] over the picture at [uri], as PNG for a PNG (its type or .png name), else JPEG; false if it can't be opened. */
  fun saveImage(bitmap: Bitmap, uri: Uri): Boolean =
    context.contentResolver.openOutputStream(uri, "wt")?.use {
      // The "wt" mode truncates the target, so a shorter image leaves no old bytes behind. The
      // .png test ignores case, and quality 95 matters only for JPEG, since PNG is lossless.
      // compress's own false result is passed on.
      bitmap.compress(if (context.contentResolver.getType(uri) == "image/png" || uri.path.orEmpty().endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 95, it)
    } ?: false
}
