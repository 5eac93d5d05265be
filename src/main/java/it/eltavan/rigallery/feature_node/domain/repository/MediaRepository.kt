package it.eltavan.rigallery.feature_node.domain.repository

import it.eltavan.rigallery.feature_node.domain.model.Album
import it.eltavan.rigallery.feature_node.domain.model.Media
import it.eltavan.rigallery.feature_node.domain.model.PinnedAlbum
import kotlinx.coroutines.flow.Flow

/** The app's access to media, albums and vaults; MediaRepositoryImpl serves it. */
interface MediaRepository {
    // Albums and favorites: the device's media from MediaStore, pins from the database.
    fun getAlbums(): Flow<List<Album>>
    fun getFavorites(): Flow<List<Media.UriMedia>>
    suspend fun insertPinnedAlbum(pinnedAlbum: PinnedAlbum)
    suspend fun removePinnedAlbum(pinnedAlbum: PinnedAlbum)
    suspend fun setFavorite(media: List<Media.UriMedia>, favorite: Boolean)
}
