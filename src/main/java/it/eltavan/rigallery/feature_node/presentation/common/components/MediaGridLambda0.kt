/*
 * Configures the slot above a media grid, either on a regular lazy grid or on a staggered one, or
 * relays a string to a callback, depending on classId. In the grid branches the optional
 * composable in function is wrapped first in MediaGridTopContentLambda and then in
 * ComposableLambdaImpl. The result is registered as a single item on the interval content passed
 * in.
 */
package it.eltavan.rigallery.feature_node.presentation.common.components

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl
import it.eltavan.rigallery.feature_node.data.data_source.MediaDaoImplLambda2

@Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "AssignedValueIsNeverRead", "FunctionName",
    "UNUSED_ANONYMOUS_PARAMETER"
)
// Shared lambda: adds the optional "aboveGrid" item, or forwards a string with `true` to the callback
class MediaGridLambda0(
    val function: Function2<Any?, Any?, Any?>?,
    val classId: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> {
                val content = p1 as LazyGridIntervalContent
                val function = function
                // A null function adds no item at all, so the grid starts directly with whatever
                // is added after this.
                if (function != null) {
                    val lambda = MediaDaoImplLambda2(25)
                    val topContent = MediaGridTopContentLambda(function, 0)
                    LazyGridIntervalContent.`item$default`(content, "aboveGrid", lambda,
                        ComposableLambdaImpl(-313532056, topContent, true), 4)
                }
            }
            1 -> {
                val content = p1 as LazyStaggeredGridIntervalContent
                val function = function
                if (function != null) {
                    val topContent = MediaGridTopContentLambda(function, 3)
                    LazyStaggeredGridIntervalContent.`item$default`(content, "aboveGrid",
                        ComposableLambdaImpl(-380359820, topContent, true))
                }
            }
            else -> {
                val s = p1 as String
                // Unlike the grid branches, which skip a null function, this throws
                // NullPointerException when function is null.
                function!!.invoke(s, true)
            }
        }
    }
}
