package it.eltavan.rigallery.feature_node.data.data_source

import it.eltavan.rigallery.feature_node.domain.model.Media.EncryptedMedia2

/** Default body of VaultDao.deleteMediaFromVault(media): removes the row of that vault and id. */
internal suspend fun VaultDao.deleteOneMediaFromVault(media: EncryptedMedia2): Long =
    deleteMediaFromVault(media.uuid, media.id).toLong()
