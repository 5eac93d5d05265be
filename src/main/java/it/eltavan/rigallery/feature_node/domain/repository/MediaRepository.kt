/*
 * Declares the operations that view models and use cases call, in three groups: vaults and their
 * encrypted media, blacklist rules, and device media with pins and favorites. Flow methods deliver
 * lists to collect, and the MediaStore-backed ones re-query on every change MediaStore reports.
 * Suspend methods make one change or read and then return.
 */
package it.eltavan.rigallery.feature_node.domain.repository

import android.net.Uri
import it.eltavan.rigallery.feature_node.domain.model.Album
import it.eltavan.rigallery.feature_node.domain.model.IgnoredAlbum
import it.eltavan.rigallery.feature_node.domain.model.Media
import it.eltavan.rigallery.feature_node.domain.model.Media.EncryptedMedia2
import it.eltavan.rigallery.feature_node.domain.model.PinnedAlbum
import it.eltavan.rigallery.feature_node.domain.model.Vault
import kotlinx.coroutines.flow.Flow

/** The app's access to media, albums and vaults; MediaRepositoryImpl serves it. */
interface MediaRepository {
  fun getVaults(): Flow<List<Vault>>

  /**
   * Records the vault only; its folder is created by the first addMediaToVault.
   */
  suspend fun createVault(vault: Vault)

  /** Deletes the vault, its media rows and its encrypted files. */
  suspend fun deleteVault(vault: Vault)

  /** Copies each medium into the vault, encrypted; returns how many were added. */
  suspend fun addMediaToVault(vault: Vault, media: List<Uri>): Int

  /**
   * Returns a one-shot list, not a Flow, so it does not follow later changes.
   */
  suspend fun getEncryptedMedia(vault: Vault): List<EncryptedMedia2>

  suspend fun deleteEncryptedMedia(media: EncryptedMedia2)

  /** Decrypts the vault's media into MediaStore (Pictures/<vault name>), taking out each one restored; returns how many. */
  suspend fun restoreVault(vault: Vault): Int
  /**
   * These rules are applied by getAlbums and getMedia through IgnoredAlbum.hides.
   */
  fun getBlacklistedAlbums(): Flow<List<IgnoredAlbum>>

  suspend fun addBlacklistedAlbum(ignoredAlbum: IgnoredAlbum)

  suspend fun removeBlacklistedAlbum(ignoredAlbum: IgnoredAlbum)

  // Albums and favorites: the device's media from MediaStore, pins from the database.
  /** The albums, less those a blacklist rule hides from the Albums route unless [withIgnored]. */
  fun getAlbums(withIgnored: Boolean = false): Flow<List<Album>>
  fun getFavorites(): Flow<List<Media.UriMedia>>
  suspend fun insertPinnedAlbum(pinnedAlbum: PinnedAlbum)
  suspend fun removePinnedAlbum(pinnedAlbum: PinnedAlbum)
  /**
   * Sets IS_FAVORITE to the same value on every item.
   */
  suspend fun setFavorite(media: List<Media.UriMedia>, favorite: Boolean)

  // Viewer: every image (less the albums a blacklist rule hides from the timeline), the media at given Uris, trash.
  fun getMedia(): Flow<List<Media.UriMedia>>
  /**
   * Returns one medium per Uri whose last segment is a MediaStore id, in the order given.
   */
  fun getMediaListByUris(uris: List<Uri>): Flow<List<Media.UriMedia>>
  /**
   * Sets IS_TRASHED through each Uri as given.
   */
  suspend fun setTrashed(uris: List<Uri>, trashed: Boolean)
}
