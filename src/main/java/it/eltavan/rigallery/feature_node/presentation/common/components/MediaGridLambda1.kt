/*
 * Appends the three status items that follow the media entries: to a regular lazy grid when
 * classId is 0, and to a staggered grid otherwise. Every item's content lambda receives the same
 * state object, so all three read one shared status value. The empty item also gets
 * rememberPreference and the optional function. Items appear in the order they are registered, so
 * loading, then empty, then error sit at the end of the grid.
 */
package it.eltavan.rigallery.feature_node.presentation.common.components

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import it.eltavan.rigallery.core.util.RememberPreferenceLambda
import it.eltavan.rigallery.feature_node.data.data_source.MediaDaoImplLambda2
import it.eltavan.rigallery.feature_node.presentation.albums.AlbumMediaGridLambda
import it.eltavan.rigallery.feature_node.presentation.vault.VaultSetupLambda

@Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "AssignedValueIsNeverRead", "FunctionName",
    "UNUSED_ANONYMOUS_PARAMETER"
)
// Adds the "loading", "empty" and "error" items below the grid
class MediaGridLambda1(
    val state: MutableState<*>,
    val rememberPreference: RememberPreferenceLambda,
    val function: Function2<Any?, Any?, Any?>?,
    val classId: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The keys are fixed strings, and lazy grids require unique keys, so this should run at
        // most once per grid content; a second call would add the same keys again.
        when (classId) {
            0 -> {
                val content = p1 as LazyGridIntervalContent
                val lambda = MediaDaoImplLambda2(22)
                val loadingContent = AlbumMediaGridLambda(state, rememberPreference, 2)
                LazyGridIntervalContent.`item$default`(content, "loading", lambda,
                    ComposableLambdaImpl(-1294377024, loadingContent, true), 4)
                val lambda1 = MediaDaoImplLambda2(23)
                // function may be null and is passed on as is; nothing here checks it.
                val emptyContent = MediaGridBottomContentLambda(state, rememberPreference, function, 0)
                LazyGridIntervalContent.`item$default`(content, "empty", lambda1,
                    ComposableLambdaImpl(-1437946249, emptyContent, true), 4)
                val lambda2 = MediaDaoImplLambda2(24)
                val errorContent = VaultSetupLambda(state, 5)
                LazyGridIntervalContent.`item$default`(content, "error", lambda2,
                    ComposableLambdaImpl(479429176, errorContent, true), 4)
            }
            else -> {
                // Any classId other than 0 reaches this branch, and a p1 that is not staggered
                // grid content fails this cast with ClassCastException.
                val content = p1 as LazyStaggeredGridIntervalContent
                val loadingContent = AlbumMediaGridLambda(state, rememberPreference, 3)
                LazyStaggeredGridIntervalContent.`item$default`(content, "loading",
                    ComposableLambdaImpl(-408559518, loadingContent, true))
                val emptyContent = MediaGridBottomContentLambda(state, rememberPreference, function, 1)
                LazyStaggeredGridIntervalContent.`item$default`(content, "empty",
                    ComposableLambdaImpl(-2078688871, emptyContent, true))
                val errorContent = VaultSetupLambda(state, 8)
                LazyStaggeredGridIntervalContent.`item$default`(content, "error",
                    ComposableLambdaImpl(-1757708070, errorContent, true))
            }
        }
    }
}
