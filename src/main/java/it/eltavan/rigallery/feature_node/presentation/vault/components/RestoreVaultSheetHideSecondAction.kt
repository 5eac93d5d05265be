/*
 * Suspends until the given sheet state's hide call finishes; callers need a coroutine scope.
 */
package it.eltavan.rigallery.feature_node.presentation.vault.components

import it.eltavan.rigallery.feature_node.presentation.util.AppBottomSheetState

internal suspend fun restoreVaultSheetHideSecondAction(state: AppBottomSheetState) {
    state.hide()
}
