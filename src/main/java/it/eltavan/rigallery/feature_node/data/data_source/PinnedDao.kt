package it.eltavan.rigallery.feature_node.data.data_source

import it.eltavan.rigallery.feature_node.domain.model.PinnedAlbum
import kotlinx.coroutines.flow.Flow

interface PinnedDao {
    suspend fun insertPinnedAlbum(pinnedAlbum: PinnedAlbum)

    suspend fun removePinnedAlbum(pinnedAlbum: PinnedAlbum)

    fun getPinnedAlbums(): Flow<List<PinnedAlbum>>
}
