/*
 * Builds the full body of a media grid by running three stages in order on the same interval
 * content: topContent, then one item per entry of mediaItems, then bottomContent. classId 0
 * targets a regular lazy grid, and any other value targets a staggered one. The factories for key,
 * span and content type each capture the list itself, so they look entries up by index when the
 * grid asks for them. MediaGridContentWithHeadersItemsLambda receives the selection, feedback,
 * scope and click callbacks needed to draw each cell and react to it.
 */
package it.eltavan.rigallery.feature_node.presentation.common.components

import androidx.compose.foundation.`CanvasKt$Canvas$1`
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridInterval
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.composables.core.`SheetDetent$$ExternalSyntheticLambda0`
import it.eltavan.rigallery.feature_node.data.data_source.MediaDaoImplLambda2
import it.eltavan.rigallery.feature_node.presentation.albums.AlbumMediaGridItemsLambda
import it.eltavan.rigallery.feature_node.presentation.exif.CopyMediaSheetItemsLambda
import it.eltavan.rigallery.feature_node.presentation.util.FeedbackManager
import kotlinx.coroutines.CoroutineScope

@Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "AssignedValueIsNeverRead", "FunctionName",
    "UNUSED_ANONYMOUS_PARAMETER"
)
// Grid body: top content, one item per media entry, then bottom content
class MediaGridLambda11(
    val topContent: Function1<Any?, Any?>,
    val mediaItems: SnapshotStateList<Any?>,
    val bottomContent: Function1<Any?, Any?>,
    val selectionEnabled: Boolean,
    val selectionState: MutableState<*>,
    val selectedMedia: SnapshotStateList<Any?>,
    val feedbackManager: FeedbackManager,
    val scope: CoroutineScope,
    val observedState: State<*>,
    val headersEnabled: Boolean,
    val onItemClick: Function1<Any?, Any?>,
    val onItemLongClick: Function1<Any?, Any?>,
    val classId: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> {
                val content = p1 as LazyGridIntervalContent
                // This runs before the items, so whatever it adds sits above the media entries.
                topContent.invoke(content)
                val keyLambda = MediaDaoImplLambda2(20)
                val spanLambda = `SheetDetent$$ExternalSyntheticLambda0`(11)
                val contentTypeLambda = MediaDaoImplLambda2(21)
                val list = mediaItems
                // The count is read once here. For 30 entries, one block of 30 items is
                // registered, and the factories resolve indexes 0 to 29 against the list they
                // captured.
                val size = list.size
                val keyFactory = CopyMediaSheetItemsLambda(2, list, keyLambda)
                val spanFactory = `CanvasKt$Canvas$1`(24, spanLambda, list)
                val contentTypeFactory = CopyMediaSheetItemsLambda(3, list, contentTypeLambda)
                val itemContent = MediaGridContentWithHeadersItemsLambda(list, selectionEnabled, selectionState,
                    selectedMedia, feedbackManager, scope, observedState, headersEnabled, onItemClick,
                    onItemLongClick, 0)
                content.items(size, keyFactory, spanFactory, contentTypeFactory,
                    ComposableLambdaImpl(699646206, itemContent, true))
                // This runs last, so its items follow every media entry.
                bottomContent.invoke(content)
            }
            else -> {
                val content = p1 as LazyStaggeredGridIntervalContent
                topContent.invoke(content)
                val keyLambda = MediaDaoImplLambda2(27)
                val spanLambda = MediaDaoImplLambda2(28)
                val list = mediaItems
                val size = list.size
                val keyFactory = CopyMediaSheetItemsLambda(5, list, keyLambda)
                // The content type factory is built from the list alone, whereas in the regular
                // grid branch it wraps a separate lambda.
                val typeFactory = AlbumMediaGridItemsLambda(list, 4)
                val spanFactory = CopyMediaSheetItemsLambda(6, list, spanLambda)
                val itemContent = MediaGridContentWithHeadersItemsLambda(list, selectionEnabled, selectionState,
                    selectedMedia, feedbackManager, scope, observedState, headersEnabled, onItemClick,
                    onItemLongClick, 1)
                val impl = ComposableLambdaImpl(-886456479, itemContent, true)
                // The interval is assembled by hand and added directly to content.intervals. This
                // gives one interval of size entries, with the same key, type, span and content
                // roles as the items call in the regular grid branch.
                val interval = LazyStaggeredGridInterval(keyFactory, typeFactory, spanFactory, impl)
                content.intervals.addInterval(size, interval)
                bottomContent.invoke(content)
            }
        }
    }
}
