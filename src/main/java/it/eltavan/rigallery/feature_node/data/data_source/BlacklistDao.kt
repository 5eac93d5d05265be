package it.eltavan.rigallery.feature_node.data.data_source

import it.eltavan.rigallery.feature_node.domain.model.IgnoredAlbum
import kotlinx.coroutines.flow.Flow

interface BlacklistDao {
    suspend fun addBlacklistedAlbum(ignoredAlbum: IgnoredAlbum)

    suspend fun removeBlacklistedAlbum(ignoredAlbum: IgnoredAlbum)

    fun getBlacklistedAlbums(): Flow<List<IgnoredAlbum>>
}
