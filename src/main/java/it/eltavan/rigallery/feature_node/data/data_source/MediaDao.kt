package it.eltavan.rigallery.feature_node.data.data_source

import it.eltavan.rigallery.feature_node.domain.model.Media.UriMedia

interface MediaDao {
    /** Replaces the cached media with the given list; MediaDao_Impl runs it in one transaction. */
    suspend fun updateMedia(media: List<UriMedia>): Unit = replaceMedia(media)

    suspend fun deleteAllMedia()

    suspend fun addMediaList(media: List<UriMedia>)
}
