package it.eltavan.rigallery.core.presentation.components

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp

/**
 * The viewer's unstyled bottom sheet (the API of the unstyled sheet library, which the registry doesn't serve):
 * it shows the top part of its content, as tall as its current detent says, and a vertical drag moves it
 * to the next detent up or down.
 */
class SheetDetent(val identifier: String, val calculateDetentHeight: (containerHeight: Dp, sheetHeight: Dp) -> Dp) {
    companion object {
        val FullyExpanded = SheetDetent("fully-expanded") { _, sheetHeight -> sheetHeight }
    }
}

class BottomSheetState(initialDetent: SheetDetent, val detents: List<SheetDetent>) {
    var currentDetent by mutableStateOf(initialDetent)
        private set

    suspend fun animateTo(detent: SheetDetent) {
        currentDetent = detent
    }
}

@Composable
fun rememberBottomSheetState(initialDetent: SheetDetent, detents: List<SheetDetent>) =
    remember { BottomSheetState(initialDetent, detents) }

class BottomSheetScope(val state: BottomSheetState)

@Composable
fun BottomSheet(
    state: BottomSheetState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable BottomSheetScope.() -> Unit
) {
    var dragged = 0f
    val drag = rememberDraggableState { dragged += it }
    Layout(
        content = { BottomSheetScope(state).content() },
        modifier = modifier.clipToBounds().draggable(drag, Orientation.Vertical, enabled, onDragStarted = { dragged = 0f }, onDragStopped = {
            val index = state.detents.indexOf(state.currentDetent) + if (dragged < 0) 1 else -1
            state.detents.getOrNull(index)?.let { state.animateTo(it) }
        })
    ) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints.copy(minHeight = 0)) }
        val sheetHeight = placeables.maxOfOrNull { it.height } ?: 0
        val shown = state.currentDetent.calculateDetentHeight(constraints.maxHeight.toDp(), sheetHeight.toDp()).roundToPx()
        layout(placeables.maxOfOrNull { it.width } ?: 0, shown.coerceIn(0, sheetHeight)) { placeables.forEach { it.place(0, 0) } }
    }
}
