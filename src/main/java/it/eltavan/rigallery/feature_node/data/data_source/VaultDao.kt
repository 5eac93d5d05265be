package it.eltavan.rigallery.feature_node.data.data_source

import it.eltavan.rigallery.feature_node.domain.model.Media.EncryptedMedia2
import it.eltavan.rigallery.feature_node.domain.model.Vault
import kotlinx.coroutines.flow.Flow
import java.util.UUID

interface VaultDao {
    /** Deletes the vault and all its media; VaultDao_Impl runs it in one transaction. */
    suspend fun deleteVault(vault: Vault): Unit = deleteVaultWithMedia(vault)

    suspend fun deleteVaultInfo(vault: Vault)

    suspend fun upsertVault(vault: Vault)

    fun getVaults(): Flow<List<Vault>>

    suspend fun upsertMediaInVault(media: EncryptedMedia2)

    /** Deletes one media of its vault and returns the number of rows removed. */
    suspend fun deleteMediaFromVault(media: EncryptedMedia2): Long = deleteOneMediaFromVault(media)

    suspend fun deleteMediaFromVault(uuid: UUID, id: Long): Int

    suspend fun deleteMediaFromVault(uuid: UUID)

    suspend fun updateMediaPath(id: Long, newPath: String)

    suspend fun getMediaFromVault(uuid: UUID?): List<EncryptedMedia2>
}
