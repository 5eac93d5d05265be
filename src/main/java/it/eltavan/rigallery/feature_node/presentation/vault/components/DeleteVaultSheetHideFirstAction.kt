/*
 * Suspends on the given sheet state's hide call, so callers need a coroutine scope.
 */
package it.eltavan.rigallery.feature_node.presentation.vault.components

import it.eltavan.rigallery.feature_node.presentation.util.AppBottomSheetState

internal suspend fun deleteVaultSheetHideFirstAction(state: AppBottomSheetState) {
    state.hide()
}
