/*
 * Passes the given vault unchanged to the supplied callback.
 */
package it.eltavan.rigallery.feature_node.presentation.vault

import it.eltavan.rigallery.feature_node.domain.model.Vault

suspend fun setVault(onSetVault: (Vault) -> Unit, vault: Vault) {
    onSetVault(vault)
}
