/*
 * Two confirmation sheets for a vault: one before it is deleted and one before its media are
 * decrypted back. Both are built on ModalSheet and show the vault's name above a cancel and
 * confirm row. Every click launches its work in a coroutine scope tied to the sheet's composition.
 * Cancel only hides the sheet. Confirm first runs its own hide step and calls onConfirm only after
 * that step returns.
 */
package it.eltavan.rigallery.feature_node.presentation.vault.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import it.eltavan.rigallery.R
import it.eltavan.rigallery.core.presentation.components.ModalSheet
import it.eltavan.rigallery.feature_node.domain.model.Vault
import it.eltavan.rigallery.feature_node.presentation.util.AppBottomSheetState
import it.eltavan.rigallery.feature_node.presentation.vault.`ComposableSingletons$VaultDisplayKt`
import kotlinx.coroutines.launch

/** Asks before the vault and its media are deleted. */
@Composable
fun DeleteVaultSheet(sheetState: AppBottomSheetState, vault: Vault, onConfirm: () -> Unit) {
    // Remembered across recompositions so a launched hide keeps running; its coroutines are
    // cancelled once the sheet leaves the composition.
    val scope = rememberCoroutineScope()
    ModalSheet(sheetState = sheetState, title = stringResource(R.string.delete_vault), content = {
        Text(text = vault.name)
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            OutlinedButton(onClick = { scope.launch { deleteVaultSheetHide(sheetState) } }) { CancelButtonText() }
            // onConfirm runs in the same coroutine after the suspending hide returns, so it is
            // skipped if the hide throws or the scope is cancelled first.
            Button(onClick = { scope.launch { deleteVaultSheetHideFirstAction(sheetState); onConfirm() } }) { YesButtonText() }
        }
    })
}

/** Asks before the vault's media are decrypted back into the gallery. */
@Composable
fun RestoreVaultSheet(sheetState: AppBottomSheetState, vault: Vault, onConfirm: () -> Unit) {
    val scope = rememberCoroutineScope()
    ModalSheet(sheetState = sheetState, title = stringResource(R.string.decrypt_vault), content = {
        Text(text = vault.name)
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            OutlinedButton(
                onClick = { scope.launch { restoreVaultSheetHide(sheetState) } },
                content = `ComposableSingletons$VaultDisplayKt`.cancelText
            )
            Button(onClick = { scope.launch { restoreVaultSheetHideFirstAction(sheetState); onConfirm() } }) { YesButtonText() }
        }
    })
}
