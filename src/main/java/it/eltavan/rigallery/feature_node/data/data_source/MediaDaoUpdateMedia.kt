package it.eltavan.rigallery.feature_node.data.data_source

import it.eltavan.rigallery.feature_node.domain.model.Media.UriMedia

/** Default body of MediaDao.updateMedia: drops every cached row, then writes the new list. */
internal suspend fun MediaDao.replaceMedia(media: List<UriMedia>) {
    deleteAllMedia()
    addMediaList(media)
}
