/*
 * Restarts one of two grid composables with the arguments captured at construction: MediaGrid when
 * classId is 0, and MediaStaggeredGrid for any other value. Both branches forward the same fields
 * in the same order. They differ only in the target function and in the concrete type that
 * scrollableState is cast to. The changed constructor argument is not stored, and the flags are
 * recomputed on each call.
 */
package it.eltavan.rigallery.feature_node.presentation.common.components

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.collections.SetsKt
import kotlin.ranges.RangesKt

@Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "AssignedValueIsNeverRead", "FunctionName",
    "UNUSED_ANONYMOUS_PARAMETER"
)
// Recomposition entry point for MediaGrid (classId 0) or MediaStaggeredGrid (other)
class MediaGridLambda2(
    val scrollableState: ScrollableState,
    val mediaState: MutableState<*>,
    val mediaItems: SnapshotStateList<Any?>,
    val contentPadding: PaddingValues,
    val selectionEnabled: Boolean,
    val selectionState: MutableState<*>,
    val selectedMedia: SnapshotStateList<Any?>,
    val onItemClick: Function1<Any?, Any?>,
    val headersEnabled: Boolean,
    val scrollEnabled: Boolean,
    val aboveGridContent: Function2<Any?, Any?, Any?>?,
    val settingsState: MutableState<*>,
    val emptyContent: Function2<Any?, Any?, Any?>?,
    val onItemLongClick: Function1<Any?, Any?>,
    changed: Int,
    val classId: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (classId) {
            0 -> {
                // Only p1 is read; p2 is ignored in both branches.
                val composer = p1 as Composer
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                // When classId is 0, scrollableState must be a LazyGridState, otherwise this cast
                // throws ClassCastException.
                SetsKt.MediaGrid(scrollableState as LazyGridState, mediaState, mediaItems, contentPadding,
                    selectionEnabled, selectionState, selectedMedia, onItemClick, headersEnabled, scrollEnabled,
                    aboveGridContent, settingsState, emptyContent, onItemLongClick, composer, updateChangedFlags)
            }
            else -> {
                val composer = p1 as Composer
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                // In this branch scrollableState must be a LazyStaggeredGridState. The nullable
                // aboveGridContent and emptyContent are passed through without checks.
                RangesKt.MediaStaggeredGrid(scrollableState as LazyStaggeredGridState, mediaState, mediaItems,
                    contentPadding, selectionEnabled, selectionState, selectedMedia, onItemClick, headersEnabled,
                    scrollEnabled, aboveGridContent, settingsState, emptyContent, onItemLongClick, composer,
                    updateChangedFlags)
            }
        }
    }
}
