/*
 * Hides the sheet and waits for that to finish, and only then runs the dismiss callback.
 */
package it.eltavan.rigallery.core.presentation.components

import it.eltavan.rigallery.feature_node.presentation.util.AppBottomSheetState

internal suspend fun hideThenDismiss(
    sheetState: AppBottomSheetState,
    onDismissRequest: suspend () -> Unit,
) {
    sheetState.hide()
    onDismissRequest.invoke()
}
