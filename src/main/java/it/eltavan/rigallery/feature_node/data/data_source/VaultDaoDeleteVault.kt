package it.eltavan.rigallery.feature_node.data.data_source

import it.eltavan.rigallery.feature_node.domain.model.Vault

/** Default body of VaultDao.deleteVault: the vault's media first, then the vault row. */
internal suspend fun VaultDao.deleteVaultWithMedia(vault: Vault) {
    deleteMediaFromVault(vault.uuid)
    deleteVaultInfo(vault)
}
