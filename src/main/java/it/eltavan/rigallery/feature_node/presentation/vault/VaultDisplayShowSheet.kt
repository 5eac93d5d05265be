/*
 * Opens the given app bottom sheet by calling its show from a coroutine.
 */
package it.eltavan.rigallery.feature_node.presentation.vault

import it.eltavan.rigallery.feature_node.presentation.util.AppBottomSheetState

suspend fun showSheet(
        sheetState: AppBottomSheetState,
    ) {
            sheetState.show()
    }
