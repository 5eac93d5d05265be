/*
 * Suspends until the sheet state's hide call returns, so it needs a coroutine.
 */
package it.eltavan.rigallery.feature_node.presentation.vault.components

import it.eltavan.rigallery.feature_node.presentation.util.AppBottomSheetState

internal suspend fun deleteVaultSheetHide(state: AppBottomSheetState) {
    state.hide()
}
