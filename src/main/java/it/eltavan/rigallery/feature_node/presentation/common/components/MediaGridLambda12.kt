/*
 * Restarts the MediaGridContentWithHeaders composable with the exact arguments captured at
 * construction. Compose calls invoke with a Composer and a second value. The stored fields are
 * forwarded unchanged, in declaration order, to SetsKt.MediaGridContentWithHeaders.
 */
package it.eltavan.rigallery.feature_node.presentation.common.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.collections.SetsKt

@Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "AssignedValueIsNeverRead", "FunctionName",
    "UNUSED_ANONYMOUS_PARAMETER"
)
// Recomposition entry point for MediaGridContentWithHeaders
class MediaGridLambda12(
    val observedState: State<*>,
    val lazyGridState: LazyGridState,
    val mediaItems: SnapshotStateList<Any?>,
    val columns: GridCells.Fixed,
    val contentPadding: PaddingValues,
    val selectionEnabled: Boolean,
    val selectionState: MutableState<*>,
    val selectedMedia: SnapshotStateList<Any?>,
    val topContent: Function1<Any?, Any?>,
    val headersEnabled: Boolean,
    val bottomContent: Function1<Any?, Any?>,
    val onItemClick: Function1<Any?, Any?>,
    val onItemLongClick: Function1<Any?, Any?>,
    val countValue: Int,
    val offsetValue: Int,
    val sizeValue: Int,
    val onHeaderClick: Function1<Any?, Any?>,
    defaults: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        // Only the Composer is used; the second argument is never read.
        val composer = p1 as Composer
        // The flags are computed from the constant 1 on every call rather than read from stored
        // state, so each restart passes the same value.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
        // Field order must match the target's parameter list exactly. Several neighbouring
        // parameters share types such as Boolean and Function1, so swapping two of them would
        // still compile.
        SetsKt.MediaGridContentWithHeaders(observedState, lazyGridState, mediaItems, columns, contentPadding,
            selectionEnabled, selectionState, selectedMedia, topContent, headersEnabled, bottomContent,
            onItemClick, onItemLongClick, countValue, offsetValue, sizeValue, onHeaderClick, composer,
            updateChangedFlags)
    }
}
