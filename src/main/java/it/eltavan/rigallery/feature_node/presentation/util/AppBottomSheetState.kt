package it.eltavan.rigallery.feature_node.presentation.util

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/** A bottom sheet's state: ModalSheet composes the sheet only while [isVisible]. */
@OptIn(ExperimentalMaterial3Api::class)
class AppBottomSheetState(val sheetState: SheetState) {
    var isVisible by mutableStateOf(false)
        private set

    suspend fun show() {
        isVisible = true
    }

    suspend fun hide() {
        sheetState.hide()
        isVisible = false
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberAppBottomSheetState(): AppBottomSheetState {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    return remember(sheetState) { AppBottomSheetState(sheetState) }
}
